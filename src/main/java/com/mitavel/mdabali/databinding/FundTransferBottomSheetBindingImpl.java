/*
 * Concrete binding for fund_transfer_bottom_sheet, with three view slots and one dirty flag. The
 * static table gives the two button ids slots 1 and 2, and mapBindings fills those with the root
 * LinearLayout in slot 0. The private constructor passes the buttons to the base fields, keeps the
 * root, retags it and schedules a rebind. invalidateAll, hasPendingBindings and executeBindings
 * set, read and clear the flag under the instance lock.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for fund_transfer_bottom_sheet; with no variables, binding reduces to clearing the dirty
 * flag.
 */
public class FundTransferBottomSheetBindingImpl extends FundTransferBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the constructor's indices: bank_transfer_btn is read from
        // bindings[1] and bank_to_coop_btn from bindings[2]. Swapping one side alone would store
        // each button in the other's field.
        sViewsWithIds.put(R.id.bank_transfer_btn, 1);
        sViewsWithIds.put(R.id.bank_to_coop_btn, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FundTransferBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FundTransferBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step: the flag moves from its all-ones initializer to 1 and a rebind is requested
        // on the finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist here, so the value is ignored and true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Binding amounts to zeroing the flag, so hasPendingBindings reports false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
