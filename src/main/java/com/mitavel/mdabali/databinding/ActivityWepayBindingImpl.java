/*
 * Builds the activity_wepay binding from an inflated view tree. mapBindings fills a four-slot
 * array using sViewsWithIds. The private constructor casts slots 1 to 3 into the parent's amount,
 * remarks and button fields and keeps slot 0 as the root ConstraintLayout. The binding starts
 * dirty and asks for a rebind, and hasPendingBindings reports true until executeBindings zeroes
 * the flags. After that, only invalidateAll sets them again, because setVariable and onFieldChange
 * leave them alone.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for activity_wepay; with no variables, binding reduces to clearing the dirty
 * flag.
 */
public class ActivityWepayBindingImpl extends ActivityWepayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the root at 0: amount 1, remarks 2, proceed button 3.
        sViewsWithIds.put(R.id.wepay_amount_edt, 1);
        sViewsWithIds.put(R.id.wepay_remarks_edt, 2);
        sViewsWithIds.put(R.id.wepay_proceed_btn, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWepayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWepayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view's class in the layout; changing a view type means changing
        // its cast here.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (Button) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag now that the view has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
