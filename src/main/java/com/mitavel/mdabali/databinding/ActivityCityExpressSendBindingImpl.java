/*
 * Concrete binding for the activity_city_express_send layout. sViewsWithIds gives each view id a
 * slot, mapBindings fills a 26-slot array from the inflated tree, and the private constructor
 * casts the slots into the parent's fields. mDirtyFlags is the only mutable state, changed under
 * the instance lock: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without touching any view, because the layout has no variables.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCityExpressSendBindingImpl extends ActivityCityExpressSendBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. Slot 0 is the root, and the 25 ids fill slots 1 through 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitavel.mdabali.R.id.materialCardView5, 1);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.back_btn, 2);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView115, 3);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.transaction_cv, 4);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView44, 5);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.district_spinner, 6);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView45, 7);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.amount_edt, 8);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView100, 9);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.ac_no_spinner, 10);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView150, 11);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.receiver_name_edt, 12);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView151, 13);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.mobile_num_receiver_edt, 14);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView152, 15);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.address_receiver_edt, 16);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView156, 17);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.purpose_of_remit_spinner, 18);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView157, 19);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.remarks_edt, 20);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.proceed_btn, 21);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.footer, 22);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.constraintLayout6, 23);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.imageView19, 24);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.imageView26, 25);
    }
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout, read from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 26 equals one root slot plus 25 id slots, and it must be larger than the top index 25, which
     * is read below as bindings[25].
     */
    public ActivityCityExpressSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map to parameters through the table. For example, district_spinner is slot 6, cast to
     * SearchableSpinner as districtSpinner, and ac_no_spinner is slot 10. The 0 matches the
     * absence of observed fields.
     */
    private ActivityCityExpressSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.Button) bindings[21]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag after mapping. setRootTag then stores this binding on the
        // root for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind runs on a complete binding.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, and requests the rebind after releasing the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has run after the last invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variable id as set without storing it, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags: there are no bound expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
