package com.mitavel.mdabali.Activities.LoanPayment;

import androidx.appcompat.app.AppCompatActivity;

/** Loan payment screen (not built yet). */
public class LoanPaymentActivity extends AppCompatActivity {
}
