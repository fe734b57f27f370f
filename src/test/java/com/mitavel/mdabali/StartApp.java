/*
 * Builds the launcher activity and reads the intent it starts. It then builds that next screen
 * with the same intent and pumps the main looper for a few seconds so queued work and answers can
 * land before the screen is captured. The decor view is drawn into a bitmap and saved as a PNG.
 * The screen's class name is written first, then a depth-first walk of the same view tree writes
 * each visible text view that has text, with its resource entry name.
 */
package com.mitavel.mdabali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavel.mdabali.Activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The start command (see README): starts the stand-in server, then the app from its launcher as
 * the device would, and writes the screen it shows to target/screen.png and its texts to
 * target/screen.txt. Not a test; surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.server();
        // setup() runs the launcher through create, start and resume. The launcher must have
        // started another activity, because a null intent here would fail on the next line.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The class named by the intent's component is loaded by reflection and built with that
        // same intent, so any extras the launcher put on it reach the screen.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Three hundred rounds of idling, each followed by a 10 ms sleep, give about three seconds
        // of wall time for answers from other threads to be posted and run on the main thread.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        View root = screen.getWindow().getDecorView();
        // ARGB_8888 takes four bytes a pixel. The decor view must already have been laid out,
        // because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
            out.println(screen.getClass().getName());
            writeTexts(root, out);
        }
    }

    /**
     * A view that is invisible or gone is skipped together with its whole subtree, so text under a
     * hidden parent is never written. A view without an id prints an empty id, and the others
     * resolve their ids through the view's own resources.
     */
    private static void writeTexts(View view, PrintWriter out) throws IOException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            out.println(view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
