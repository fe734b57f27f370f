/*
 * Tests of the member's own ads list, opened by clicking the dashboard's offers counter and
 * building OffersAdsActivity from the intent that click started. status lays the RecyclerView out
 * by hand so its rows exist as children, and swipeLeft sends a quick down, move, up touch sequence
 * to one row. One test checks each row's status and that a swiped ad is deleted both on screen and
 * in StandInData. The other binds one view holder to two ads in turn, so a row reused for an ad
 * without a picture must drop the earlier picture.
 */
package com.mitavel.mdabali.Activities.OffersAds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInData;

/** J67: the member's own ads, reached from the dashboard's offers counter. */
@RunWith(RobolectricTestRunner.class)
public class MyOffersTest {

    private static final String MOBILE = "9801000003";

    private static String status(RecyclerView list, int row) {
        // Without a measure and layout pass the list has no child views and getChildAt returns
        // null; the 1000 by 2000 bounds leave room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.my_offers_status_tv)).getText().toString();
    }

    /** The finger moves quickly from right to left across the row. */
    private static void swipeLeft(View row) {
        // All three events share the down time t and come 20 ms apart; x falls from 600 to 400 to
        // 100, 500 px leftwards in 40 ms, while y drifts only 4 px, so the gesture reads as a fast
        // horizontal fling.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 22, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 24, 0));
    }

    /** Opens the signed-in member's ads from the dashboard's offers counter. */
    private static OffersAdsActivity openMyAds() {
        // The permission is granted before the dashboard's setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().get();
        dashboard.findViewById(R.id.offers_layout).performClick();
        return Robolectric.buildActivity(OffersAdsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    @Test
    public void adsShowTheirStatusAndASwipedAdIsDeleted() {
        StandInData data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        OffersAdsActivity screen = openMyAds();

        RecyclerView list = screen.findViewById(R.id.my_offers_rv);
        StandIn.idleUntil(() -> list.getAdapter() != null);
        // The member owns two ads in the data set: the first approved, the second new.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.approved), status(list, 0));
        assertEquals(screen.getString(R.string.text_new), status(list, 1));

        swipeLeft(list.getChildAt(1));
        // the row slides out over the next frames, then the ad is deleted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Ad deleted", StandIn.nextScreenOrToast(screen));
        StandIn.idleUntil(() -> status(list, 1).equals(screen.getString(R.string.deleted)));
        // The server now holds status 2 for ad 2, the ad in the swiped second row.
        assertEquals(2, data.ads.stream().filter(ad -> ad.id == 2).findFirst().get().status);
    }

    @Test
    public void anAdWithoutAPictureDoesNotShowTheOneBefore() {
        StandInData data = StandIn.server().data();
        StandIn.signIn(MOBILE);
        // Added before the screen opens, so the list loads it as the third row, position 2, with a
        // null picture.
        data.ads.add(new StandInData.Ad(4, MOBILE, 0, null, "http://shop.example/plain"));
        OffersAdsActivity screen = openMyAds();
        RecyclerView list = screen.findViewById(R.id.my_offers_rv);
        StandIn.idleUntil(() -> list.getAdapter() != null);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();

        // one row's view shows the first ad's picture, then the ad without one
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        ImageView image = row.itemView.findViewById(R.id.my_offers_item_image);
        adapter.bindViewHolder(row, 0);
        // Waits until the first ad's picture has loaded and replaced the placeholder, so the next
        // bind starts from a row showing a real picture.
        StandIn.idleUntil(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.img_na);
        adapter.bindViewHolder(row, 2);
        // Binding the ad without a picture must set img_na rather than leave the previous drawable
        // in place.
        assertEquals(R.drawable.img_na, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
