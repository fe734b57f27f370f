/*
 * Binds the layout to its views by running mapBindings once over the root's tree. The resulting
 * array is handed slot by slot to the parent constructor in that constructor's parameter order.
 * After that, the class only manages a one-bit dirty flag. The static sViewsWithIds table decides
 * which slot each ID'd view lands in, and slot 0 holds the root ConstraintLayout. The layout
 * declares no variables or observable fields, so setVariable, onFieldChange and executeBindings
 * touch no views. The flag only records whether a rebind is pending until executeBindings clears
 * it.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityEsewaRemitReceiveBindingImpl extends ActivityEsewaRemitReceiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts; mapBindings receives it as is.
        sIncludes = null;
        // Keys are view IDs and values are indexes into the array mapBindings returns. The indexes
        // run from 1 to 37 with no gaps, and 0 is left for the root, which gives the array size of
        // 38 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView5, 1);
        sViewsWithIds.put(R.id.esewa_remit_back_btn, 2);
        sViewsWithIds.put(R.id.textView115, 3);
        sViewsWithIds.put(R.id.esewa_remit_scroll_view, 4);
        sViewsWithIds.put(R.id.transaction_cv, 5);
        sViewsWithIds.put(R.id.textView44, 6);
        // Example: this entry puts the view with ID ac_no_spinner at bindings[7]. The private
        // constructor casts that slot to AppCompatSpinner and passes it as the parent's first view
        // argument, acNoSpinner.
        sViewsWithIds.put(R.id.ac_no_spinner, 7);
        sViewsWithIds.put(R.id.textView45, 8);
        sViewsWithIds.put(R.id.fieldPinNo, 9);
        sViewsWithIds.put(R.id.textView444, 10);
        sViewsWithIds.put(R.id.district_spinner, 11);
        sViewsWithIds.put(R.id.textView445, 12);
        sViewsWithIds.put(R.id.fieldRemarks, 13);
        sViewsWithIds.put(R.id.layoutDetail, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.textView189, 16);
        sViewsWithIds.put(R.id.textReferenceNo, 17);
        sViewsWithIds.put(R.id.textView191, 18);
        sViewsWithIds.put(R.id.textSenderName, 19);
        sViewsWithIds.put(R.id.textView192, 20);
        sViewsWithIds.put(R.id.textSenderAddress, 21);
        sViewsWithIds.put(R.id.textView193, 22);
        sViewsWithIds.put(R.id.textReceiverName, 23);
        sViewsWithIds.put(R.id.textView195, 24);
        sViewsWithIds.put(R.id.textReceiverAddress, 25);
        sViewsWithIds.put(R.id.textView196, 26);
        sViewsWithIds.put(R.id.textPaymentAmount, 27);
        sViewsWithIds.put(R.id.textView197, 28);
        sViewsWithIds.put(R.id.textPaymentType, 29);
        sViewsWithIds.put(R.id.buttonProceed, 30);
        sViewsWithIds.put(R.id.layoutConfirm, 31);
        sViewsWithIds.put(R.id.buttonCancel, 32);
        sViewsWithIds.put(R.id.buttonConfirm, 33);
        sViewsWithIds.put(R.id.footer, 34);
        sViewsWithIds.put(R.id.constraintLayout6, 35);
        sViewsWithIds.put(R.id.imageView19, 36);
        sViewsWithIds.put(R.id.imageView26, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEsewaRemitReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's tree once and collects views into 38 slots, one more than the highest
        // index, 37. The private constructor then consumes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityEsewaRemitReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Each cast reads one slot, so every index must agree with
        // sViewsWithIds and every position with the parent's parameter list. A mismatch shows up
        // either as a ClassCastException or as the wrong view in a field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the layout root; no public field exposes it, so only this class keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then records this
        // binding on the root view so it can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines, and any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is written, so the scheduled pass sees the binding as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the method returns true for any id and discards the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view property is written.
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
