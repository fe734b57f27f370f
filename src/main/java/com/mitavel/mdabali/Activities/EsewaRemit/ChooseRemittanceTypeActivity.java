package com.mitavel.mdabali.Activities.EsewaRemit;

import androidx.appcompat.app.AppCompatActivity;

/** Remittance type chooser (not built yet). */
public class ChooseRemittanceTypeActivity extends AppCompatActivity {
}
