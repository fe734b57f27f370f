package com.mitavel.mdabali.Activities.digitalStatement;

import androidx.appcompat.app.AppCompatActivity;

/** Digital statement screen (not built yet). */
public class DigitalStatementActivity extends AppCompatActivity {
}
