package com.mitavel.mdabali.Activities.DepositStatement;

import androidx.appcompat.app.AppCompatActivity;

/** Deposit statement screen (not built yet; started with the extras account_number, pin, account_list and access_code). */
public class DepositStatementActivity extends AppCompatActivity {
}
