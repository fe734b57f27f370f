package com.mitavel.mdabali.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;

/** The app's start: a signed-in user goes to the PIN screen, anyone else to the welcome screen. */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks must pass: the flag must be exactly "true" and the stored user info must be
        // non-empty.
        boolean loggedIn = GlobalState.singleton.getPrefsIsLoggedIn().equals("true")
                && !GlobalState.singleton.getPREFS_VALID_USER_INFO().isEmpty();
        startActivity(new Intent(this, loggedIn ? StartActivity.class : MainActivity.class));
        // Finished so that Back from the next screen leaves the app instead of returning here.
        finish();
    }
}
