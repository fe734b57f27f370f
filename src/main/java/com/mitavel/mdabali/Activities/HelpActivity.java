package com.mitavel.mdabali.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Help screen (not built yet). */
public class HelpActivity extends AppCompatActivity {
}
