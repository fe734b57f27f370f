/*
 * Each of the four public methods only picks a background drawable and an icon drawable and hands
 * them to show. show inflates the toast layout, fills in the icon and message, and displays the
 * view as a long toast.
 */
package com.mitavel.mdabali.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavel.mdabali.R;

/**
 * Long toast with an icon and the message, coloured by kind: error, success, info or network.
 */
public class CustomToastNew {
    private Context context;

    public CustomToastNew(Context context) {
        this.context = context;
    }

    public void showErrorToast(String message) {
        show(message, R.drawable.bg_toast_error, R.drawable.ic_toast_error);
    }

    public void showSuccessToast(String message) {
        show(message, R.drawable.bg_toast_success, R.drawable.ic_toast_success);
    }

    public void showInfoToast(String message) {
        show(message, R.drawable.bg_toast_info, R.drawable.ic_toast_info);
    }

    public void showNetworkToast(String message) {
        show(message, R.drawable.bg_toast_network, R.drawable.ic_toast_network);
    }

    private void show(String message, int background, int icon) {
        // Inflated with no parent, since the view is handed to the toast rather than placed in a
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        view.setBackgroundResource(background);
        ImageView iconView = view.findViewById(R.id.custom_toast_icon);
        TextView messageView = view.findViewById(R.id.custom_toast_message);
        iconView.setImageResource(icon);
        messageView.setText(message);

        // The toast is built on the application context, while the layout was inflated with the
        // given context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
