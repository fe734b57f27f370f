package com.mitavel.mdabali.Helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.mitavel.mdabali.R;

/**
 * Busy indicator shown while a request runs: a spinner on a transparent, untitled window.
 * Back cancels it; a touch outside does not.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_transparent_progress_dialog);
        Window window = getWindow();
        // getWindow can return null; the default background then stays.
        if (window != null) {
            // The transparent background removes the default dialog frame, so only the spinner
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
