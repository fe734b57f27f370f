/*
 * Turns touches on a view into one left-swipe callback: onTouch passes every event to a
 * GestureDetector. The detector's listener accepts each down event and checks each fling, then
 * calls onSwipeLeft when the fling counts as a left swipe. Subclasses override onSwipeLeft; the
 * base version does nothing.
 */
package com.mitavel.mdabali.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports a left fling across the view to onSwipeLeft.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Both thresholds are raw values with no density scaling: distance is in pixels and velocity
     * in pixels per second.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouch return true for ACTION_DOWN, so the view
                // keeps getting the rest of the gesture and a fling can be detected.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // dx is negative for a leftward move, e.g. a start x of 300 and an end x of 150
                // give -150, which passes the 100 threshold as long as the vertical travel is
                // under 150 and the x speed is over 100.
                float dx = e2.getX() - e1.getX();
                if (-dx > SWIPE_DISTANCE && Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    onSwipeLeft();
                    return true;
                }
                // Right swipes and short, slow or mostly vertical flings are not consumed.
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }
}
