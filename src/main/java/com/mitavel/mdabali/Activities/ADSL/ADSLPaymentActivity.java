package com.mitavel.mdabali.Activities.ADSL;

import androidx.appcompat.app.AppCompatActivity;

/** ADSL payment screen (not built yet). */
public class ADSLPaymentActivity extends AppCompatActivity {
}
