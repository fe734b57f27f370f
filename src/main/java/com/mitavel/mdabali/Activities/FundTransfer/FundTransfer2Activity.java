package com.mitavel.mdabali.Activities.FundTransfer;

import androidx.appcompat.app.AppCompatActivity;

/** Fund transfer screen (not built yet). */
public class FundTransfer2Activity extends AppCompatActivity {
}
