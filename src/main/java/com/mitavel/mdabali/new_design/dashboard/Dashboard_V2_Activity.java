package com.mitavel.mdabali.new_design.dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitavel.mdabali.Activities.TransactionHistory.ui.TranFragmentMain;
import com.mitavel.mdabali.FonepayQR.QrScannerActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.more.MoreFragment;

/**
 * The dashboard host where sign-in lands: a bottom navigation switches between the home tab
 * (shown first), the transactions tab and the More tab. Once the dashboard has turned Fonepay on,
 * a scan item opens the QR scanner.
 */
public class Dashboard_V2_Activity extends AppCompatActivity {

    /** Kept as a field: the preferences hold their listeners weakly. */
    private SharedPreferences.OnSharedPreferenceChangeListener fonepayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);

        BottomNavigationView bottomNavigation = findViewById(R.id.dashboard_bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_scan) {
                startActivity(new Intent(this, QrScannerActivity.class));
                // Returning false keeps the current tab highlighted, because scanning opens a
                // separate screen rather than a tab.
                return false;
            } else if (item.getItemId() == R.id.navigation_transactions) {
                showTab(new TranFragmentMain());
            } else if (item.getItemId() == R.id.navigation_more) {
                showTab(new MoreFragment());
            } else {
                showTab(new DashboardFragment());
            }
            return true;
        });
        // Tapping the tab that is already shown keeps it as it is.
        bottomNavigation.setOnNavigationItemReselectedListener(item -> {
        });

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // This runs on a change to any key, and each time it re-reads fonepayEnabled. A missing
        // flag reads as false, which hides the scan item.
        fonepayListener = (p, key) -> bottomNavigation.getMenu().findItem(R.id.navigation_scan).setVisible(p.getBoolean("fonepayEnabled", false));
        // This is called once by hand so the scan item matches the stored flag at start.
        // Registering alone would only react to later writes.
        fonepayListener.onSharedPreferenceChanged(prefs, "fonepayEnabled");
        prefs.registerOnSharedPreferenceChangeListener(fonepayListener);

        // On recreation the fragment manager restores the tab that was shown, so adding a new home
        // tab here would replace it.
        if (savedInstanceState == null) {
            showTab(new DashboardFragment());
        }
    }

    /**
     * The tab is replaced, never added, so the container holds one tab at a time. Nothing goes on
     * the back stack, so Back leaves the activity instead of stepping through tabs.
     */
    private void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_fragment_container, fragment)
                .commit();
    }
}
