package com.mitavel.mdabali.Utils.SpotBankingBottomSheet;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Spot banking options sheet (not built yet). */
public class SpotBankingBottomSheet extends BottomSheetDialogFragment {

    public SpotBankingBottomSheet(Activity activity) {
    }
}
