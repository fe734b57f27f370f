package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import androidx.appcompat.app.AppCompatActivity;

/** Flight booking screen (not built yet). */
public class FlightNewActivity extends AppCompatActivity {
}
