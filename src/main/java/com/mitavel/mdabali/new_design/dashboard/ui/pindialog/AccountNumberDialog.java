/*
 * Reads two JSON string lists from MyPrefs, keeps the pairs whose access code is non-empty and
 * shows them in a ListView. The kept numbers, codes and labels are built in step, so a tapped list
 * position maps straight to its pair. The close button, or a list with no rows, hands nothing to
 * the callback.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Bottom sheet listing the member's accounts that have an access code, as saved in MyPrefs by the
 * dashboard (accNumKey, accessCodeKey). Picking one hands its number and lower-cased access code
 * to the callback and closes the sheet.
 */
public class AccountNumberDialog extends BottomSheetDialogFragment {

    private final AccountNumberCallback callback;

    public AccountNumberDialog(AccountNumberCallback callback) {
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
        View view = inflater.inflate(R.layout.account_number_dialog, container, false);
        ListView accountsLv = view.findViewById(R.id.account_number_lv);
        TextView emptyTv = view.findViewById(R.id.account_number_empty_tv);
        ImageView closeBtn = view.findViewById(R.id.account_number_close_btn);

        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // A missing key passes null to Gson, which returns null; the loop below is then skipped
        // and the empty view shows.
        ArrayList<String> storedNumbers = new Gson().fromJson(sharedPreferences.getString("accNumKey", null), new TypeToken<ArrayList<String>>() {
        }.getType());
        ArrayList<String> storedCodes = new Gson().fromJson(sharedPreferences.getString("accessCodeKey", null), new TypeToken<ArrayList<String>>() {
        }.getType());

        // The two stored lists are index-aligned; accounts without an access code are left out.
        ArrayList<String> accountNumbers = new ArrayList<>();
        ArrayList<String> accessCodes = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (storedNumbers != null && storedCodes != null) {
            // Stops at the shorter list. Example: numbers [A1, A2, A3] with codes [X, "", y] give
            // rows "A1 (x)" and "A3 (y)", and tapping the second row passes A3 and y.
            for (int i = 0; i < storedCodes.size() && i < storedNumbers.size(); i++) {
                String code = storedCodes.get(i);
                if (code != null && !code.isEmpty()) {
                    accountNumbers.add(storedNumbers.get(i));
                    accessCodes.add(code.toLowerCase());
                    labels.add(storedNumbers.get(i) + " (" + code.toLowerCase() + ")");
                }
            }
        }

        accountsLv.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        // The empty text takes the list's place when no stored account has a code.
        accountsLv.setEmptyView(emptyTv);
        accountsLv.setOnItemClickListener((parent, itemView, position, id) -> {
            // The position indexes the filtered lists, not the stored ones; the callback runs
            // before the sheet closes.
            callback.passData(accountNumbers.get(position), accessCodes.get(position));
            dismiss();
        });
        closeBtn.setOnClickListener(v -> dismiss());
        return view;
    }

    public interface AccountNumberCallback {
        void passData(String accountNumber, String accessCode);
    }
}
