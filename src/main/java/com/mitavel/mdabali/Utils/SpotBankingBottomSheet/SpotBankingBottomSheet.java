/*
 * Bottom sheet with one settlement button: a tap closes the sheet and starts
 * AgentSettlementActivity from the activity passed to the constructor.
 */
package com.mitavel.mdabali.Utils.SpotBankingBottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.databinding.SpotBankingBottomSheetBinding;
import com.mitavel.mdabali.ui.AgentModule.AgentSettlementActivity;

/** Spot banking options of an agent: settlement. */
public class SpotBankingBottomSheet extends BottomSheetDialogFragment {

    /**
     * The creator supplies this activity, and it both builds and starts the settlement intent.
     */
    private final Activity activity;

    public SpotBankingBottomSheet(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        SpotBankingBottomSheetBinding binding = SpotBankingBottomSheetBinding.inflate(inflater, container, false);
        // The sheet is dismissed first, then the settlement screen is started.
        binding.settlementBtn.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, AgentSettlementActivity.class));
        });
        return binding.getRoot();
    }
}
