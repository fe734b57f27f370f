/*
 * Shows access codes as radio rows and keeps one chosen position, reset to the first row whenever
 * data is set. setData stores the lists and reports the first row at once, so the caller hears a
 * choice from the constructor and from each updateData call before any tap. Rows are labelled
 * through accountNumberAt; a tap moves the choice, rebinds every row and reports the new pair.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Lists access codes, each with its account number when one is known, as a single choice. The
 * first row starts chosen, and every choice is reported through AccessCodeInterface.
 */
public class AccessCodeAdapter extends RecyclerView.Adapter<AccessCodeAdapter.ViewHolder> {

    private final Context context;
    private ArrayList<String> accessCodes;
    private ArrayList<String> accountNumbers;
    private final AccessCodeInterface accessCodeInterface;
    /**
     * Index of the checked row; 0 after each setData, even when the list is empty.
     */
    private int selectedPosition;

    public AccessCodeAdapter(Context context, ArrayList<String> accessCodes, ArrayList<String> accountNumbers, AccessCodeInterface accessCodeInterface) {
        this.context = context;
        this.accessCodeInterface = accessCodeInterface;
        setData(accessCodes, accountNumbers);
    }

    /** Replaces the rows; accountNumbers may be null, and then only the codes are shown. */
    public void updateData(ArrayList<String> accessCodes, ArrayList<String> accountNumbers) {
        setData(accessCodes, accountNumbers);
        notifyDataSetChanged();
    }

    private void setData(ArrayList<String> accessCodes, ArrayList<String> accountNumbers) {
        this.accessCodes = accessCodes;
        this.accountNumbers = accountNumbers;
        selectedPosition = 0;
        if (getItemCount() > 0) {
            // This also fires during construction, so the AccessCodeInterface must be ready before
            // the adapter is built.
            accessCodeInterface.passAccessCode(accessCodes.get(0), accountNumberAt(0));
        }
    }

    private String accountNumberAt(int position) {
        // Lists are matched by index: with codes [a, b, c] and numbers [1, 2], position 2 yields
        // null and that row shows c alone.
        return accountNumbers == null || position >= accountNumbers.size() ? null : accountNumbers.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.access_code_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String accountNumber = accountNumberAt(position);
        String code = accessCodes.get(position);
        // Two spaces separate code and number, so code a with number 1 reads "a  1".
        holder.accessCodeRb.setText(accountNumber == null ? code : code + "  " + accountNumber);
        holder.accessCodeRb.setChecked(position == selectedPosition);
        holder.accessCodeRb.setOnClickListener(view -> {
            // Reads the holder's current position, since the bound one may be stale after changes;
            // NO_POSITION means the row is being laid out or removed, so the tap is ignored.
            int chosen = holder.getAdapterPosition();
            if (chosen == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = chosen;
            // Rebinding every row unchecks the previous choice; tapping the checked row again
            // still reports it.
            notifyDataSetChanged();
            accessCodeInterface.passAccessCode(accessCodes.get(chosen), accountNumberAt(chosen));
        });
    }

    @Override
    public int getItemCount() {
        return accessCodes == null ? 0 : accessCodes.size();
    }

    /** One row: a radio button labelled with the code and its account number. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton accessCodeRb;

        ViewHolder(View itemView) {
            super(itemView);
            accessCodeRb = itemView.findViewById(R.id.access_code_rb);
        }
    }

    public interface AccessCodeInterface {
        void passAccessCode(String accessCode, String accNum);
    }
}
