package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/** About the cooperative screen (not built yet). */
public class AboutCooperativeActivity extends AppCompatActivity {
}
