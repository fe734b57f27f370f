/*
 * Concrete binding for activity_scan_qr_by_agent: one pass over the view tree at construction
 * fills a 9-slot array, and the parent constructor receives the views cast to their types. Slot 0
 * is the root ConstraintLayout, and slots 1 to 8 are the views listed in sViewsWithIds. With no
 * variables or observable fields, rebinding only sets and clears mDirtyFlags.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ActivityScanQrByAgentBindingImpl extends ActivityScanQrByAgentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.agent_scanner sits at slot 3, so bindings[3] becomes the first
        // constructor argument, agentScanner, cast to ZXingScannerView.
        sViewsWithIds.put(R.id.materialCardView5, 1);
        sViewsWithIds.put(R.id.agent_scanner_back_btn, 2);
        sViewsWithIds.put(R.id.agent_scanner, 3);
        sViewsWithIds.put(R.id.view_history_btn, 4);
        sViewsWithIds.put(R.id.materialCardView10, 5);
        sViewsWithIds.put(R.id.constraintLayout6, 6);
        sViewsWithIds.put(R.id.imageView19, 7);
        sViewsWithIds.put(R.id.imageView26, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityScanQrByAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrByAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ZXingScannerView) bindings[3]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[1]
            , (Button) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so it is free after binding; setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flag to 1 and schedules the first executeBindings.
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
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports as set; there are no variable fields to hold a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
