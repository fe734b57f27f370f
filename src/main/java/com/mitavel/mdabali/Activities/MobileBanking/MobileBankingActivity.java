package com.mitavel.mdabali.Activities.MobileBanking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.Fragment.OnlineMobileBankingFragment;

/** Other mobile banking services: hosts the services menu. */
public class MobileBankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation. After a restore, the fragment manager brings the menu back
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new OnlineMobileBankingFragment())
                    .commit();
        }
    }

    /** The menu asks for the phone state through this activity, so the answer is handed on to it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment gets the result, not only the menu, so each must check the
        // request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
