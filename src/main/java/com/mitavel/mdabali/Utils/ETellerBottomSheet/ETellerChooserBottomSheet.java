/*
 * A bottom sheet with two buttons, each of which starts its own screen through the activity passed
 * in and then closes the sheet.
 */
package com.mitavel.mdabali.Utils.ETellerBottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.ETellerBottomSheetBinding;
import com.mitavel.mdabali.ui.ETeller.ETellerPaymentRequestActivity;
import com.mitavel.mdabali.ui.ETeller.ETellerScannerActivity;

/** e-Teller options: scan a branch's QR for a withdraw or deposit request, or make a payment request. */
public class ETellerChooserBottomSheet extends BottomSheetDialogFragment {

    /**
     * Screens are started from this activity, not from the fragment's own context.
     */
    private final Activity activity;

    public ETellerChooserBottomSheet(Activity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ETellerBottomSheetBinding binding = ETellerBottomSheetBinding.inflate(inflater, container, false);
        // The scan and payment-request buttons differ only in the screen class passed to open.
        binding.scanQrBtn.setOnClickListener(v -> open(ETellerScannerActivity.class));
        binding.paymentRequestBtn.setOnClickListener(v -> open(ETellerPaymentRequestActivity.class));
        return binding.getRoot();
    }

    private void open(Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen));
        // Dismissed after the start, so the chooser is no longer shown when the user comes back
        // from the new screen.
        dismiss();
    }
}
