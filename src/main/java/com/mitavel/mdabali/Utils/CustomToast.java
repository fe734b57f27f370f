package com.mitavel.mdabali.Utils;

import android.content.Context;

/** Error toast of the history screens; it looks like {@link CustomToastNew}'s error toast. */
public class CustomToast {
    private final Context context;

    public CustomToast(Context context) {
        this.context = context;
    }

    public void showErrorToast(String message) {
        // Builds a fresh CustomToastNew on each call; nothing is kept between toasts.
        new CustomToastNew(context).showErrorToast(message);
    }
}
