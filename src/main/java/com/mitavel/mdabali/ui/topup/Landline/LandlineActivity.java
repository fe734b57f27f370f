package com.mitavel.mdabali.ui.topup.Landline;

import androidx.appcompat.app.AppCompatActivity;

/** Landline payment screen (not built yet). */
public class LandlineActivity extends AppCompatActivity {
}
