package com.mitavel.mdabali.Helper;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base of the screens that talk to the older "data" endpoints: a busy indicator and the Base64
 * step of their request encoding.
 */
public class BaseActivity extends com.mitavel.mdabali.BaseActivity {
    private TransparentProgressDialog progressDialog;

    public void showProgressDialog(Context context) {
        // The dialog is built once, on the first call, and then reused; a context passed in a
        // later call is ignored.
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(context);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * NO_WRAP keeps the output on one line with no trailing newline; text must not be null.
     */
    public String base64Encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
