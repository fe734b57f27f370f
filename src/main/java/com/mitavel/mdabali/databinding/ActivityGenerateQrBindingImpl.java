/*
 * Binds this layout to its views: mapBindings walks the root's tree once into an array, and the
 * private constructor passes that array's slots to the parent in the parent's parameter order.
 * After construction, the class only keeps a one-bit dirty flag under its own lock. invalidateAll
 * sets the flag and schedules a pass, and executeBindings clears it. The layout has no variables
 * or observable fields, so binding writes nothing to the views.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityGenerateQrBindingImpl extends ActivityGenerateQrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots run from 1 to 27 with no
        // gaps, and 0 is kept for the root, which gives the array size of 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView5, 1);
        sViewsWithIds.put(R.id.generate_qr_back_btn, 2);
        sViewsWithIds.put(R.id.textView161, 3);
        sViewsWithIds.put(R.id.history_icon, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.constraintLayout16, 6);
        sViewsWithIds.put(R.id.qr_place_holder, 7);
        sViewsWithIds.put(R.id.qr_place_holder_text, 8);
        sViewsWithIds.put(R.id.qr_iv, 9);
        sViewsWithIds.put(R.id.materialCardView21, 10);
        sViewsWithIds.put(R.id.textView172, 11);
        // Example: account_num_edt lands in slot 12. The private constructor casts bindings[12] to
        // EditText and passes it as the parent's first view argument, accountNumEdt.
        sViewsWithIds.put(R.id.account_num_edt, 12);
        sViewsWithIds.put(R.id.textView176, 13);
        sViewsWithIds.put(R.id.source_of_fund_spinner, 14);
        sViewsWithIds.put(R.id.textView178, 15);
        sViewsWithIds.put(R.id.tran_type_chip_group, 16);
        sViewsWithIds.put(R.id.textView180, 17);
        sViewsWithIds.put(R.id.amount_til, 18);
        sViewsWithIds.put(R.id.amount_edt, 19);
        sViewsWithIds.put(R.id.textView181, 20);
        sViewsWithIds.put(R.id.description_til, 21);
        sViewsWithIds.put(R.id.fieldDescription, 22);
        sViewsWithIds.put(R.id.generate_qr_btn, 23);
        sViewsWithIds.put(R.id.materialCardView10, 24);
        sViewsWithIds.put(R.id.constraintLayout6, 25);
        sViewsWithIds.put(R.id.imageView19, 26);
        sViewsWithIds.put(R.id.imageView26, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGenerateQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 28 slots in one walk of the tree. The size must stay one more than the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast reads one slot, so argument order must follow the
        // parent constructor and indexes must follow sViewsWithIds, or a field gets the wrong view
        // or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[16]
            );
        // Slot 0 is the root; only this class holds a reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings matched the root by. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty with a pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and a nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the method returns true for any id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the pass; no view value is set.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
