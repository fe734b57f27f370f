/*
 * Concrete binding for the agent settlement layout: at construction it walks the inflated
 * hierarchy once, puts the root and each view listed in the id table into a slot array, and passes
 * the slots to the parent constructor as typed fields. The layout has no variables or observable
 * fields, so the dirty flags only record whether a rebind was requested, and executing bindings
 * just clears them.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mitavel.mdabali.R;

public class ActivityAgentSettlementBindingImpl extends ActivityAgentSettlementBinding {

    /**
     * Null because the layout has no include tags, so no nested bindings are created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
        // and slots 1 to 35 the identified views. Each index here must match the cast in the
        // private constructor, for instance agent_bank_acc_edit at 17 becomes agentBankAccEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView5, 1);
        sViewsWithIds.put(R.id.settlement_back_btn, 2);
        sViewsWithIds.put(R.id.textView161, 3);
        sViewsWithIds.put(R.id.buttonSettlementHistory, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.textView140, 6);
        sViewsWithIds.put(R.id.materialCardView18, 7);
        sViewsWithIds.put(R.id.textView150, 8);
        sViewsWithIds.put(R.id.settlement_ac_spinner, 9);
        sViewsWithIds.put(R.id.textView151, 10);
        sViewsWithIds.put(R.id.settlement_ac_balance_edit, 11);
        sViewsWithIds.put(R.id.textView159, 12);
        sViewsWithIds.put(R.id.settlement_amount_edit, 13);
        sViewsWithIds.put(R.id.textView152, 14);
        sViewsWithIds.put(R.id.agent_bank_spinner, 15);
        sViewsWithIds.put(R.id.textView154, 16);
        sViewsWithIds.put(R.id.agent_bank_acc_edit, 17);
        sViewsWithIds.put(R.id.textView156, 18);
        sViewsWithIds.put(R.id.institutional_bank_spinner, 19);
        sViewsWithIds.put(R.id.textView157, 20);
        sViewsWithIds.put(R.id.institutional_bank_ac_edit, 21);
        sViewsWithIds.put(R.id.textView146, 22);
        sViewsWithIds.put(R.id.description_edt, 23);
        sViewsWithIds.put(R.id.upload_layout, 24);
        sViewsWithIds.put(R.id.req_mobile_banking_upload_btn, 25);
        sViewsWithIds.put(R.id.textUploadDocument, 26);
        sViewsWithIds.put(R.id.uploaded_image, 27);
        sViewsWithIds.put(R.id.close_btn, 28);
        sViewsWithIds.put(R.id.submit_btn, 29);
        sViewsWithIds.put(R.id.settlement_bottom_card, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.materialCardView10, 32);
        sViewsWithIds.put(R.id.constraintLayout6, 33);
        sViewsWithIds.put(R.id.imageView19, 34);
        sViewsWithIds.put(R.id.imageView26, 35);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAgentSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root at index 0 plus the 35 ids above, covering indexes 0 to
        // 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityAgentSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which has nothing to react to; the casts
        // follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.EditText) bindings[23]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.EditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it; setRootTag then stores this
        // binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all 64 bits, but Java runs it after super(...)
                // returns and before this constructor's own body. invalidateAll therefore narrows
                // the flags to 0x1L, the only bit this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method reports true whatever variableId is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so running the bindings only resets the flags to 0,
        // which makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
