package com.mitavel.mdabali.Activities.RequestMobileBanking;

import androidx.appcompat.app.AppCompatActivity;

/** The apply-online screen of the welcome page. */
public class RequestMobileBankingActivity extends AppCompatActivity {
}
