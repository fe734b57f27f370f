/*
 * Robolectric test of the sign-in path from the launcher: with nobody signed in it leads to
 * MainActivity, then to login and the dashboard. A second launch in the same test, with the
 * sign-in now saved, leads to the PIN screen and then the dashboard again. Each step follows the
 * intent the current screen started.
 */
package com.mitavel.mdabali;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mitavel.mdabali.Activities.LauncherActivity;
import com.mitavel.mdabali.Activities.LoginActivity;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInData;

/** From the launcher: sign in, land on the dashboard; start again: the PIN screen, then the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    private static Activity follow(Intent intent) throws ClassNotFoundException {
        // The class name from the intent is loaded and built with that intent, so extras arrive;
        // asSubclass throws if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Activity launch() throws ClassNotFoundException {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher is built and whatever it started is followed; if it started nothing, the
        // null intent makes follow fail.
        return follow(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void signInThenUnlockWithThePin() throws Exception {
        StandInData.User user = StandIn.server().data().user("9801000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // The first launch must land on the welcome screen.
        Activity welcome = launch();
        assertEquals(MainActivity.class, welcome.getClass());
        welcome.findViewById(R.id.activity_login_login_button).performClick();
        Activity login = follow(shadowOf(welcome).getNextStartedActivity());
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.mobile_num_edt)).setText(user.mobile);
        ((EditText) login.findViewById(R.id.pin_edt)).setText(user.pin);
        login.findViewById(R.id.login_btn).performClick();
        // nextScreenOrToast returns the toast text when login fails, so a failing assertion shows
        // the app's message.
        assertEquals(Dashboard_V2_Activity.class.getName(), StandIn.nextScreenOrToast(login));

        // A second launch in the same test sees the sign-in the login screen saved, so it lands on
        // the PIN screen.
        Activity pinScreen = launch();
        assertEquals(StartActivity.class, pinScreen.getClass());
        ((EditText) pinScreen.findViewById(R.id.pin_edt)).setText(user.pin);
        pinScreen.findViewById(R.id.confirm_btn).performClick();
        assertEquals(Dashboard_V2_Activity.class.getName(), StandIn.nextScreenOrToast(pinScreen));
    }
}
