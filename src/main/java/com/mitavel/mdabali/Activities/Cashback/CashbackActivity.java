package com.mitavel.mdabali.Activities.Cashback;

import androidx.appcompat.app.AppCompatActivity;

/** Cashback details screen (not built yet). */
public class CashbackActivity extends AppCompatActivity {
}
