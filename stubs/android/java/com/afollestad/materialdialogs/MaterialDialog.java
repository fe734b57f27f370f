// Stand-in for MaterialDialog of the afollestad material-dialogs library, whose served builds are support-library code that cannot run beside AndroidX.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

/** A dialog that shows one custom view, built by {@link Builder}. */
public class MaterialDialog extends Dialog {

    private final View customView;

    MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        if (builder.wrapInScrollView) {
            ScrollView scroll = new ScrollView(builder.context);
            scroll.addView(customView);
            setContentView(scroll);
        } else {
            setContentView(customView);
        }
    }

    /** The view inflated from the layout given to {@link Builder#customView}. */
    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        final Context context;
        int customViewRes;
        boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
