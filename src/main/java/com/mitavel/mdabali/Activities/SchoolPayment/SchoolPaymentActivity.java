package com.mitavel.mdabali.Activities.SchoolPayment;

import androidx.appcompat.app.AppCompatActivity;

/** School fee payment screen (not built yet). */
public class SchoolPaymentActivity extends AppCompatActivity {
}
