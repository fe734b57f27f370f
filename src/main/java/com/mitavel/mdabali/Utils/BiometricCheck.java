/*
 * Constructing a BiometricCheck shows the prompt at once. The constructor builds a BiometricPrompt
 * on the activity's main executor and calls authenticate, so the listener's callbacks arrive on
 * the main thread.
 */
package com.mitavel.mdabali.Utils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.mitavel.mdabali.R;

/** Shows the system fingerprint prompt as soon as it is created and reports the outcome. */
public class BiometricCheck {

    public interface BiometricListener {
        void onSuccess();

        void onFailed();
    }

    public BiometricCheck(AppCompatActivity activity, final BiometricListener listener) {
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // Every error, including a cancel and a press of the "enter PIN" negative
                        // button, reports onFailed. A rejected fingerprint on its own does not,
                        // since onAuthenticationFailed is not overridden.
                        listener.onFailed();
                    }
                });
        // PromptInfo requires negative button text when device credentials are not allowed, as
        // here; the button is labelled as the fall-back to the PIN.
        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.enter_fingerprint))
                .setNegativeButtonText(activity.getString(R.string.enter_pin))
                .build());
    }
}
