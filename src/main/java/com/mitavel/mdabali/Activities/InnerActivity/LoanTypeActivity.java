package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/** Loan enquiry screen (not built yet). */
public class LoanTypeActivity extends AppCompatActivity {
}
