/*
 * Concrete binding that resolves the upload dialog's views by id into a nine-slot array and hands
 * them to the parent's fields. The static block fixes each id's slot. The private constructor
 * casts each slot to its widget type, passes them in the parent's parameter order and marks the
 * binding dirty. executeBindings only clears the flag, since no variables or observed fields
 * exist.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Concrete binding for upload_document_layout; with no variables, binding reduces to clearing the dirty
 * flag.
 */
public class UploadDocumentLayoutBindingImpl extends UploadDocumentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the eight ids take slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.doc_type_spinner, 2);
        sViewsWithIds.put(R.id.document_no_edt, 3);
        sViewsWithIds.put(R.id.upload_layout, 4);
        sViewsWithIds.put(R.id.upload_img, 5);
        sViewsWithIds.put(R.id.upload_tv, 6);
        sViewsWithIds.put(R.id.uploaded_image, 7);
        sViewsWithIds.put(R.id.upload_btn, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public UploadDocumentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root slot plus eight ids; the array must extend to slot 8, which holds the upload
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UploadDocumentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, uploadBtn, the fourth
        // parameter, reads slot 8, and uploadLayout, the sixth, reads slot 4, where
        // R.id.upload_layout was put.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatSpinner) bindings[2]
            , (EditText) bindings[3]
            , (MaterialButton) bindings[8]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on the root so
        // lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings returns true while it is set.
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
        // No variables exist, so every id is accepted and the value is ignored.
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
            // With nothing to evaluate, a rebind only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
