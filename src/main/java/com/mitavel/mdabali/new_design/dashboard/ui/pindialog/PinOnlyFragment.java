/*
 * Shows a PIN field with confirm and cancel buttons; confirm passes the trimmed text to
 * PinDialogCallback and closes the sheet, while cancel only closes it.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;

/**
 * Bottom sheet that asks for the PIN alone and hands what was typed, possibly empty, to the
 * callback; the caller decides what an empty PIN means.
 */
public class PinOnlyFragment extends BottomSheetDialogFragment {

    private final PinDialogCallback callback;

    public PinOnlyFragment(PinDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_only_dialog, container, false);
        EditText pinEt = view.findViewById(R.id.pin_only_code_et);
        Button confirmBtn = view.findViewById(R.id.pin_only_confirm_btn);
        Button cancelBtn = view.findViewById(R.id.pin_only_cancel_btn);

        confirmBtn.setOnClickListener(v -> {
            // Nothing is checked here, so a field of only spaces arrives as an empty string.
            callback.onPinEntered(pinEt.getText().toString().trim());
            dismiss();
        });
        // Cancel, like back or a tap outside, closes the sheet with no callback, so the caller
        // hears nothing.
        cancelBtn.setOnClickListener(v -> dismiss());
        return view;
    }

    public interface PinDialogCallback {
        void onPinEntered(String pin);
    }
}
