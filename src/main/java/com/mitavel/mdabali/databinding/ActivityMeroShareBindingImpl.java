/*
 * Builds the concrete binding for activity_mero_share in one pass over the inflated views, then
 * hands each one to the parent constructor. sViewsWithIds gives each view ID a slot number, and
 * mapBindings fills an array of that many slots plus the root. The private constructor picks slots
 * by index in the parent's parameter order. A single dirty-flag word marks a pending rebind:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class ActivityMeroShareBindingImpl extends ActivityMeroShareBinding  {

    /**
     * Null, so mapBindings treats no part of the tree as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in this table starting at 1, with 0 kept for the
        // root. For example, R.id.scrollView maps to 3, so bindings[3] becomes the scrollView
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView5, 1);
        sViewsWithIds.put(R.id.meroShare_backBtn, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.fund_transfer_fl, 4);
        sViewsWithIds.put(R.id.meroshare_logo, 5);
        sViewsWithIds.put(R.id.meroshare_activity_depository_participants_text, 6);
        sViewsWithIds.put(R.id.meroshare_activity_depository_participants_spinner, 7);
        sViewsWithIds.put(R.id.meroshare_activity_payment_type, 8);
        sViewsWithIds.put(R.id.meroshare_activity_payment_type_spinner, 9);
        sViewsWithIds.put(R.id.meroshare_activity_userId_text, 10);
        sViewsWithIds.put(R.id.meroshare_activity_userId_edit, 11);
        sViewsWithIds.put(R.id.meroshare_activity_proceed_btn, 12);
        sViewsWithIds.put(R.id.meroshare_activity_meroshare_details, 13);
        sViewsWithIds.put(R.id.meroshare_dp_name, 14);
        sViewsWithIds.put(R.id.meroshare_dp_name_text, 15);
        sViewsWithIds.put(R.id.meroshare_exp_date, 16);
        sViewsWithIds.put(R.id.meroshare_exp_date_text, 17);
        sViewsWithIds.put(R.id.demat_exp_date, 18);
        sViewsWithIds.put(R.id.demat_exp_date_text, 19);
        sViewsWithIds.put(R.id.meroshare_activity_user_name, 20);
        sViewsWithIds.put(R.id.meroshare_activity_user_name_text, 21);
        sViewsWithIds.put(R.id.number_of_years, 22);
        sViewsWithIds.put(R.id.number_of_years_spinner, 23);
        sViewsWithIds.put(R.id.meroShare_view, 24);
        sViewsWithIds.put(R.id.meroshare_amount, 25);
        sViewsWithIds.put(R.id.meroshare_amount_text, 26);
        sViewsWithIds.put(R.id.demat_amount, 27);
        sViewsWithIds.put(R.id.demat_amount_text, 28);
        sViewsWithIds.put(R.id.meroShare_view2, 29);
        sViewsWithIds.put(R.id.total_amount, 30);
        sViewsWithIds.put(R.id.total_amount_text, 31);
        sViewsWithIds.put(R.id.meroshare_activity_cancel_btn, 32);
        sViewsWithIds.put(R.id.meroshare_activity_done_btn, 33);
        sViewsWithIds.put(R.id.materialCardView10, 34);
        sViewsWithIds.put(R.id.constraintLayout6, 35);
        sViewsWithIds.put(R.id.imageView19, 36);
        sViewsWithIds.put(R.id.imageView26, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeroShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length: 37 ID slots plus the root at index 0. It must stay greater than
        // the largest slot in sViewsWithIds, which is 37 for imageView26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMeroShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // constraintLayout6 comes first and reads bindings[35]. Each cast must match the view
        // class in the layout, or construction fails with ClassCastException. The 0 registers no
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[29]
            , (android.widget.Button) bindings[32]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the layout's root ConstraintLayout, which mapBindings stores apart from the ID
        // slots.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapping used on the root. setRootTag then records this binding on the
        // root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding so that setting the flag and clearing it in executeBindings cannot
        // interleave across threads.
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept for any id, and true is returned for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever acted on and false is returned
        // every time.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a rebind is resetting the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
