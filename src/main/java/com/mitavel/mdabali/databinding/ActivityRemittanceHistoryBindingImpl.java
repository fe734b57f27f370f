/*
 * Concrete binding for activity_remittance_history: it locates every bound view in one pass at
 * construction and keeps one dirty flag for the rebind cycle. sViewsWithIds maps fifteen view ids
 * to slots 2 through 16. Slot 0 is the root ConstraintLayout, and slot 1 is a RelativeLayout with
 * no id entry that mapBindings still fills, for 17 slots in all. With no variables and no
 * observable fields, the rebind methods only set and clear mDirtyFlags.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class ActivityRemittanceHistoryBindingImpl extends ActivityRemittanceHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is left out of this table because it belongs to mboundView1, so ids start at 2.
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.materialCardView5, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.materialCardView7, 5);
        sViewsWithIds.put(R.id.textView65, 6);
        sViewsWithIds.put(R.id.from_date_tv, 7);
        sViewsWithIds.put(R.id.textView66, 8);
        sViewsWithIds.put(R.id.to_date_tv, 9);
        sViewsWithIds.put(R.id.refresh_btn, 10);
        sViewsWithIds.put(R.id.filter_btn, 11);
        sViewsWithIds.put(R.id.remittance_rv, 12);
        sViewsWithIds.put(R.id.materialCardView10, 13);
        sViewsWithIds.put(R.id.constraintLayout6, 14);
        sViewsWithIds.put(R.id.imageView19, 15);
        sViewsWithIds.put(R.id.imageView26, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The RelativeLayout from slot 1, held privately because the parent exposes no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityRemittanceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 17 covers slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRemittanceHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field example: R.id.emptyLayout was put at slot 2, so bindings[2] arrives as the
        // emptyLayout argument and is cast only to View.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (View) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (MaterialCardView) bindings[13]
            , (MaterialCardView) bindings[3]
            , (MaterialCardView) bindings[5]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Both unnamed views get their tags cleared, leaving each tag free for application use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this resets it to 1 and
        // schedules the first rebind.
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
            // Nonzero until executeBindings runs, so a pending rebind reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view, since there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
