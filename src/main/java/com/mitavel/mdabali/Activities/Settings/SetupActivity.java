package com.mitavel.mdabali.Activities.Settings;

import androidx.appcompat.app.AppCompatActivity;

/** Language settings screen (not built yet). */
public class SetupActivity extends AppCompatActivity {
}
