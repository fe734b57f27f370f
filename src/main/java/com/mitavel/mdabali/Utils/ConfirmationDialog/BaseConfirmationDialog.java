/*
 * A confirmation sheet. The constructor takes the rows and the callback, onCreate sets the
 * bottom-sheet style, and onCreateView adds one title/value item per row in list order and then
 * wires the two buttons. Only Confirm calls back; Cancel just closes the sheet.
 */
package com.mitavel.mdabali.Utils.ConfirmationDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.BaseConfirmationListItemBinding;

import java.util.ArrayList;

/** Bottom sheet that shows the rows of a payment before it is made; Confirm hands on to the caller. */
public class BaseConfirmationDialog extends BottomSheetDialogFragment {

    private final OkayBtnInterface callback;
    /**
     * The list is kept as passed and read only when the view is built.
     */
    private final ArrayList<BaseSlipModel> rows;

    public BaseConfirmationDialog(OkayBtnInterface callback, ArrayList<BaseSlipModel> rows) {
        this.callback = callback;
        this.rows = rows;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_confirmation_dialog, container, false);
        LinearLayout list = view.findViewById(R.id.base_confirmation_list);
        for (BaseSlipModel row : rows) {
            // Attaching to the list inflates each item straight into it, so an empty rows list
            // leaves only the buttons.
            BaseConfirmationListItemBinding item = BaseConfirmationListItemBinding.inflate(inflater, list, true);
            item.title.setText(row.getTitle());
            item.value.setText(row.getValue());
        }
        view.findViewById(R.id.base_confirmation_confirm_btn).setOnClickListener(v -> {
            // The sheet is dismissed before confirm runs, so the caller's action starts with the
            // sheet already closing.
            dismiss();
            callback.confirm();
        });
        view.findViewById(R.id.base_confirmation_cancel_btn).setOnClickListener(v -> dismiss());
        return view;
    }

    public interface OkayBtnInterface {
        void confirm();
    }
}
