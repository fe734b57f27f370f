package com.mitavel.mdabali.Utils.ETellerBottomSheet;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** e-Teller options sheet (not built yet). */
public class ETellerChooserBottomSheet extends BottomSheetDialogFragment {

    public ETellerChooserBottomSheet(Activity activity) {
    }
}
