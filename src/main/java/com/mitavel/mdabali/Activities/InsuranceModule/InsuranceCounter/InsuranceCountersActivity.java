package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter;

import androidx.appcompat.app.AppCompatActivity;

/** Insurance payment screen (not built yet). */
public class InsuranceCountersActivity extends AppCompatActivity {
}
