package com.mitavel.mdabali.new_design.dashboard;

import androidx.appcompat.app.AppCompatActivity;

/** The dashboard host where sign-in lands. */
public class Dashboard_V2_Activity extends AppCompatActivity {
}
