/*
 * Concrete binding for the activity_city_express_receive layout. A static table gives each view id
 * a slot index. mapBindings walks the inflated tree once into an array with that many slots, and
 * the constructor casts each slot to the widget type the parent class expects. The layout has no
 * variables or observed fields, so the only state is mDirtyFlags: invalidateAll marks a rebind as
 * pending and executeBindings just clears it. Reads and writes of the flag hold the instance lock,
 * so threads see a consistent value.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCityExpressReceiveBindingImpl extends ActivityCityExpressReceiveBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is kept for the root, so the 32 ids
     * take slots 1 through 32.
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
        sViewsWithIds.put(com.mitavel.mdabali.R.id.ac_no_spinner, 6);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView45, 7);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.reference_no_edt, 8);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView445, 9);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.remarks_edt, 10);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.layoutDetail, 11);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.view5, 12);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView189, 13);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textReferenceNo, 14);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView191, 15);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textSenderName, 16);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView192, 17);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textSenderAddress, 18);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView193, 19);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textReceiverName, 20);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView195, 21);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textReceiverAddress, 22);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textView196, 23);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.textPaymentAmount, 24);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.buttonProceed, 25);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.layoutConfirm, 26);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.buttonCancel, 27);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.buttonConfirm, 28);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.footer, 29);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.constraintLayout6, 30);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.imageView19, 31);
        sViewsWithIds.put(com.mitavel.mdabali.R.id.imageView26, 32);
    }
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 33 is the array size: one root slot plus 32 id slots. It must be larger than the largest
     * index in sViewsWithIds, or reading bindings[32] below would go out of bounds.
     */
    public ActivityCityExpressReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the matching parameter. For example, ac_no_spinner maps to 6, so
     * bindings[6] becomes acNoSpinner. The 0 local fields matches onFieldChange never reporting a
     * change.
     */
    private ActivityCityExpressReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done. setRootTag then records this
        // binding on the root view so later lookups on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings, outside the lock so it is not held while scheduling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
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
     * Accepts any variable id and reports it as set while storing nothing, because the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so no field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, because there are no expressions to push into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
