/*
 * Concrete binding for the settlement history layout: its constructor maps the inflated hierarchy
 * into 23 slots, where slots 2 and 3 hold nested bindings built from the included item layout and
 * the rest hold views, then hands them to the parent constructor. The nested bindings are watched
 * as local fields 0 and 1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to both of them.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitavel.mdabali.BR;
import com.mitavel.mdabali.R;

public class ActivityAgentSettlementHistoryBindingImpl extends ActivityAgentSettlementHistoryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root at 0, the include container at 1, the two includes at 2 and 3, and
        // ids at 4 to 22. setIncludes states that the view in slot 1 holds two
        // item_settlement_history includes whose bindings go into slots 2 and 3.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[] {"item_settlement_history", "item_settlement_history"},
            new int[] {2, 3},
            new int[] {R.layout.item_settlement_history,
                R.layout.item_settlement_history});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppbar, 4);
        sViewsWithIds.put(R.id.settlement_back_btn, 5);
        sViewsWithIds.put(R.id.textView161, 6);
        sViewsWithIds.put(R.id.itemCount, 7);
        sViewsWithIds.put(R.id.buttonFilter, 8);
        sViewsWithIds.put(R.id.linearLayout17, 9);
        sViewsWithIds.put(R.id.textOpening, 10);
        sViewsWithIds.put(R.id.textOpeningAmount, 11);
        sViewsWithIds.put(R.id.textClosing, 12);
        sViewsWithIds.put(R.id.textClosingAmount, 13);
        sViewsWithIds.put(R.id.layoutNoData, 14);
        sViewsWithIds.put(R.id.imageView24, 15);
        sViewsWithIds.put(R.id.emptyHeadingTV, 16);
        sViewsWithIds.put(R.id.emptyDescriptionTV, 17);
        sViewsWithIds.put(R.id.settlement_request_rv, 18);
        sViewsWithIds.put(R.id.materialCardView10, 19);
        sViewsWithIds.put(R.id.constraintLayout6, 20);
        sViewsWithIds.put(R.id.imageView19, 21);
        sViewsWithIds.put(R.id.imageView26, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityAgentSettlementHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 here equals the IncludedLayouts size and covers the highest slot index, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAgentSettlementHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 is one observed slot per nested binding; slots 2 and 3 are cast to
        // ItemSettlementHistoryBinding because mapBindings stores each include's binding there,
        // not a view.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) bindings[2]
            , (com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the container of the two includes; like the root, its tag is cleared
        // after mapping, and it has no public field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the general invalidate bit; 0x1L and 0x2L are reserved for
                // dummy2 and dummy1 changes, so a full invalidation sets only 0x4L.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings keep their own dirty flags, so they are invalidated as well;
        // otherwise only this binding would rebind.
        dummy1.invalidateAll();
        dummy2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here, even when this binding's own
        // flags are 0.
        if (dummy1.hasPendingBindings()) {
            return true;
        }
        if (dummy2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware observation inside the includes follows the same owner as
        // the outer binding.
        dummy1.setLifecycleOwner(lifecycleOwner);
        dummy2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is dummy2 and field 1 is dummy1, the reverse of their declaration order,
        // matching the 0x1L and 0x2L flag bits.
        switch (localFieldId) {
            case 0 :
                return onChangeDummy2((com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) object, fieldId);
            case 1 :
                return onChangeDummy1((com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDummy2(com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding Dummy2, int fieldId) {
        // Only a whole-binding change (BR._all) on dummy2 marks it, by setting bit 0x1L; any other
        // field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDummy1(com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding Dummy1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, and dummy1 executes before dummy2; there are
        // no outer expressions, so the flag values are never read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dummy1);
        executeBindingsOn(dummy2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dummy2
        flag 1 (0x2L): dummy1
        flag 2 (0x4L): null
    flag mapping end*/
}
