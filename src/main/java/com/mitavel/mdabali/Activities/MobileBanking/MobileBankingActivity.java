package com.mitavel.mdabali.Activities.MobileBanking;

import androidx.appcompat.app.AppCompatActivity;

/** Other mobile banking services screen (not built yet). */
public class MobileBankingActivity extends AppCompatActivity {
}
