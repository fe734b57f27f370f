package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J03–J08: the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logInLandsOnTheDashboard() {
        StandIn.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile_num_edt)).setText("9801000003");
        ((EditText) activity.findViewById(R.id.pin_edt)).setText("11223");
        activity.findViewById(R.id.login_btn).performClick();
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || StandIn.latestToast() != null);
        System.out.println("TOAST " + StandIn.latestToast() + " " + shadowOf(activity).peekNextStartedActivity());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard_V2_Activity.class.getName(), next.getComponent().getClassName());
    }
}
