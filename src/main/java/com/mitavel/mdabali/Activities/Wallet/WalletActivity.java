package com.mitavel.mdabali.Activities.Wallet;

import androidx.appcompat.app.AppCompatActivity;

/** Load wallet screen (not built yet). */
public class WalletActivity extends AppCompatActivity {
}
