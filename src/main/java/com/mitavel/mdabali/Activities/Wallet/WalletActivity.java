/*
 * Shows the load-wallet layout and opens the WePay form when the WePay button is tapped.
 */
package com.mitavel.mdabali.Activities.Wallet;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Activities.wepay.WePayActivity;
import com.mitavel.mdabali.R;

/** Load wallet screen: the wallets the member can load, WePay among them. */
public class WalletActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // finish is not called, so the wallet screen stays on the back stack beneath WePay.
        findViewById(R.id.wepay_btn).setOnClickListener(v -> startActivity(new Intent(this, WePayActivity.class)));
    }
}
