/*
 * A fund transfer chooser. Bank transfer replaces this sheet with another bottom sheet, while
 * bank-to-cooperative starts a screen. The bank-to-cooperative button is made visible only when a
 * saved flag allows it.
 */
package com.mitavel.mdabali.Utils.FundTransferBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.FundTransferBottomSheetBinding;
import com.mitavel.mdabali.ui.BankFundTransfer.BankTransferBottomSheetDialogFragment;
import com.mitavel.mdabali.ui.BankToCooperative.BankToCooperativeActivity;

/** Fund transfer options: to a bank, and from a bank to the cooperative when the dashboard turned it on. */
public class FundTransferBottomSheet extends BottomSheetDialogFragment {

    private final Activity activity;

    public FundTransferBottomSheet(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FundTransferBottomSheetBinding binding = FundTransferBottomSheetBinding.inflate(inflater, container, false);
        binding.bankTransferBtn.setOnClickListener(v -> {
            dismiss();
            BankTransferBottomSheetDialogFragment bankTransfer = new BankTransferBottomSheetDialogFragment();
            // Opened through the parent fragment manager, the one that shows this sheet, after
            // this sheet is dismissed.
            bankTransfer.show(getParentFragmentManager(), bankTransfer.getTag());
        });
        // The flag "bank_to_coop_enabled" in the private "MyPrefs" store defaults to false; when
        // it is false, the button keeps the visibility its layout gives it.
        if (activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("bank_to_coop_enabled", false)) {
            binding.bankToCoopBtn.setVisibility(View.VISIBLE);
        }
        // The listener is set whether or not the button is visible.
        binding.bankToCoopBtn.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, BankToCooperativeActivity.class));
        });
        return binding.getRoot();
    }
}
