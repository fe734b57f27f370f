/*
 * Builds a screen with a user name field and two buttons. One button opens WorldLinkActivity with
 * the typed name as the "username" extra; the other opens SubscriptionActivity with no extras.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Activities.SubscriptionActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.DataUtil;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.WorldLinkActivity;

/** Internet bill payment: asks for the WorldLink user name, or opens the subscription payments. */
public class InternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
        EditText username = findViewById(R.id.internet_username_edt);
        Button worldLink = findViewById(R.id.internet_wlink_btn);
        // The icon goes on the left; the 0 values leave the top, right and bottom without a
        // drawable.
        worldLink.setCompoundDrawablesWithIntrinsicBounds(DataUtil.getDrawableIcon("WLINK"), 0, 0, 0);
        // The field is read when the button is clicked, so the latest text is sent; an empty field
        // sends an empty string, not a missing extra.
        worldLink.setOnClickListener(v -> startActivity(new Intent(this, WorldLinkActivity.class)
                .putExtra("username", username.getText().toString())));
        findViewById(R.id.internet_subscription_btn).setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
    }
}
