/*
 * Bottom sheet fragment that keeps the text and type passed to its constructor. When its view is
 * built, it puts the matching title and the text into the layout and wires the close button to
 * dismiss it. The style is set in onCreate, which runs before the dialog and its view are created.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet showing the text a balance inquiry ("bal") or a mini statement (any other type)
 * returned; the type picks the title.
 */
public class MiniStatementDialog extends BottomSheetDialogFragment {

    private final String data;
    private final String bankingType;

    public MiniStatementDialog(Context context, String data, String bankingType) {
        this.data = data;
        this.bankingType = bankingType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mini_statement_dialog, container, false);
        TextView titleTv = view.findViewById(R.id.mini_statement_title_tv);
        TextView dataTv = view.findViewById(R.id.mini_statement_data_tv);
        Button closeBtn = view.findViewById(R.id.mini_statement_close_btn);

        // Only the exact lowercase "bal" selects the balance title. Null or any other value shows
        // the mini statement title, and calling equals on the literal means a null type cannot
        // throw.
        titleTv.setText("bal".equals(bankingType) ? R.string.lbl_balance_inquiry : R.string.lbl_mini_statement);
        dataTv.setText(data);
        closeBtn.setOnClickListener(v -> dismiss());
        return view;
    }
}
