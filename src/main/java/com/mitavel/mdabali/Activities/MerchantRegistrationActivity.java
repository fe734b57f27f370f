package com.mitavel.mdabali.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Merchant registration screen (not built yet). */
public class MerchantRegistrationActivity extends AppCompatActivity {
}
