/*
 * Tests the welcome screen that the launcher opens, using Robolectric. Each test opens
 * MainActivity and then checks its view pager or its entry buttons. Some tests open it through the
 * intent the launcher starts, and one builds it directly. The slider tests compare the adapter's
 * page count and page text with the server's slider items. When the server list is empty or no
 * network is active, they compare against three built-in slides instead. The timer test counts
 * live threads named "Timer-" to check that the slider's timer starts with the screen and ends
 * once the screen is destroyed.
 */
package com.mitavel.mdabali.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.RequestMobileBanking.RequestMobileBankingActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import standin.StandInData;
import standin.StandInServer;

/** J01 the welcome slider and J02 the welcome entries, on the screen the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    private MainActivity openWelcome() {
        // The launcher is fully set up first, and the intent it started becomes MainActivity's
        // intent, so the welcome screen gets whatever that intent carries.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.main_v2_view_pager);
    }

    private static String pageText(ViewPager pager, int position) {
        // instantiateItem builds the view for any position, not only the page on screen. The cast
        // to View holds only while the slider adapter returns its page view as the item.
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        return ((TextView) page.findViewById(R.id.main_slider_text)).getText().toString();
    }

    @Test
    public void sliderShowsTheServersItems() {
        List<StandInData.SliderItem> items = StandIn.server().data().sliderItems;
        MainActivity activity = openWelcome();
        ViewPager pager = pager(activity);
        // The adapter may not be set straight after setup, so the test idles until it exists
        // before counting pages.
        StandIn.idleUntil(() -> pager.getAdapter() != null);

        assertEquals(items.size(), pager.getAdapter().getCount());
        // Reading position 1 rather than 0 checks that each page shows its own item. This needs
        // the server list to hold at least two items.
        assertEquals(items.get(1).text, pageText(pager, 1));
    }

    @Test
    public void sliderFallsBackToBuiltInSlidesWhenTheServerHasNone() {
        StandInServer server = StandIn.server();
        // The list is cleared before the screen opens, so the screen's request gets no items and
        // has to use its built-in slides.
        server.data().sliderItems.clear();
        MainActivity activity = openWelcome();
        ViewPager pager = pager(activity);
        StandIn.idleUntil(() -> pager.getAdapter() != null);

        assertEquals(3, pager.getAdapter().getCount());
        // Position 2 is the third and last of the three built-in slides.
        assertEquals(activity.getString(R.string.onboarding_slider_3), pageText(pager, 2));
    }

    @Test
    public void sliderShowsBuiltInSlidesOffline() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen should not ask the server. No idling follows, so the
        // built-in adapter must already be set by the end of setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        PagerAdapter adapter = pager(openWelcome()).getAdapter();

        assertEquals(3, adapter.getCount());
    }

    @Test
    public void sliderTimerEndsWithTheScreen() {
        StandIn.server();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Timers left by earlier tests in the same JVM may still be alive, so the check is
        // relative to this count.
        long before = timerThreads();

        ActivityController<MainActivity> welcome = Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one new timer thread must exist after setup. For example, if before is 2, the
        // count must be 3.
        assertEquals(before + 1, timerThreads());
        welcome.pause().stop().destroy();
        // A cancelled Timer's thread can end a little after destroy returns, so the test idles
        // until the count is back to before.
        StandIn.idleUntil(() -> timerThreads() == before);
    }

    /** The threads of the java.util.Timers alive in this JVM. */
    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-0", "Timer-1" and so on by default. Filtering
        // on isAlive drops threads that have already ended.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void eachEntryStartsItsScreen() {
        MainActivity activity = openWelcome();
        // Buttons and screens are paired by index, so both lists must keep the same length and
        // order.
        List<Integer> buttons = Arrays.asList(R.id.activity_login_login_button, R.id.activity_login_register_button,
                R.id.activity_login_re_register_textview, R.id.btn_applyOnline);
        List<Class<?>> screens = Arrays.asList(LoginActivity.class, RegisterActivity.class,
                ReRegisterActivity.class, RequestMobileBankingActivity.class);
        for (int i = 0; i < buttons.size(); i++) {
            activity.findViewById(buttons.get(i)).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent from its own click.
            assertEquals(screens.get(i).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
