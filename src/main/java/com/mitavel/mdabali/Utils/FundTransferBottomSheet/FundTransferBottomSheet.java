package com.mitavel.mdabali.Utils.FundTransferBottomSheet;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Fund transfer options sheet (not built yet). */
public class FundTransferBottomSheet extends BottomSheetDialogFragment {

    public FundTransferBottomSheet(Activity activity) {
    }
}
