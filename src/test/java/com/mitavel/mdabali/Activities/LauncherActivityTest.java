/*
 * Tests which screen LauncherActivity starts, given the user info and logged-in flag saved in
 * GlobalState. The PIN screen appears only when a user is saved and the flag is exactly "true";
 * any other combination leads to the welcome screen.
 */
package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the PIN screen only for a saved, signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Builds a fresh launcher on each call and returns the class of the screen it started.
     */
    private String startedScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedInUserGetsThePinScreen() {
        GlobalState.singleton.setPrefsValidUserInfo("{\"mobile\":\"9801000003\"}", 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);

        assertEquals(StartActivity.class.getName(), startedScreen());
    }

    @Test
    public void anyoneElseGetsTheWelcomeScreen() {
        assertEquals(MainActivity.class.getName(), startedScreen());

        // Registration saves the PIN text as the flag until the PIN is confirmed.
        GlobalState.singleton.setPrefsValidUserInfo("{\"mobile\":\"9801000003\"}", 1);
        GlobalState.singleton.setPrefsIsLoggedIn("12345", 1);
        assertEquals(MainActivity.class.getName(), startedScreen());

        // After logout, setting the flag alone is not enough; the saved user is needed too.
        GlobalState.singleton.logoutUser();
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
        assertEquals(MainActivity.class.getName(), startedScreen());
    }
}
