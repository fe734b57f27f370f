/*
 * Builds the concrete binding for activity_login_v2 by walking the inflated view tree once and
 * passing each view it finds to the parent constructor. The static sViewsWithIds table maps each
 * view ID to a slot in the array that mapBindings fills. The private constructor then reads those
 * slots in the order the parent expects. One dirty-flag word records whether a rebind is pending:
 * invalidateAll sets it and calls requestRebind, and executeBindings only clears it because it has
 * no expressions to evaluate.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class ActivityLoginV2BindingImpl extends ActivityLoginV2Binding  {

    /**
     * Null, so mapBindings processes no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. For example, R.id.imageView18 maps
        // to 4, so bindings[4] becomes the imageView18 field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login_scroll_view, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.loginIV, 3);
        sViewsWithIds.put(R.id.imageView18, 4);
        sViewsWithIds.put(R.id.login_help_icon, 5);
        sViewsWithIds.put(R.id.textView70, 6);
        sViewsWithIds.put(R.id.textView71, 7);
        sViewsWithIds.put(R.id.mobile_num_til, 8);
        sViewsWithIds.put(R.id.mobile_num_edt, 9);
        sViewsWithIds.put(R.id.pin_til, 10);
        sViewsWithIds.put(R.id.pin_edt, 11);
        sViewsWithIds.put(R.id.forgot_your_pin_tv, 12);
        sViewsWithIds.put(R.id.login_btn, 13);
        sViewsWithIds.put(R.id.re_register_ll, 14);
        sViewsWithIds.put(R.id.re_register_tv, 15);
        sViewsWithIds.put(R.id.loginWithFingerPrintLL, 16);
        sViewsWithIds.put(R.id.imageView30, 17);
        sViewsWithIds.put(R.id.textView92, 18);
        sViewsWithIds.put(R.id.imageView22, 19);
        sViewsWithIds.put(R.id.app_name, 20);
        sViewsWithIds.put(R.id.materialCardView10, 21);
        sViewsWithIds.put(R.id.constraintLayout6, 22);
        sViewsWithIds.put(R.id.imageView19, 23);
        sViewsWithIds.put(R.id.imageView26, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the 24 ID slots plus the root at index 0. The length must stay
        // greater than the largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoginV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds and must match both that view's class
        // in the layout and the parent's parameter order, or a ClassCastException is thrown here.
        // The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping has read it. setRootTag then stores this binding
        // on the root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a binding as pending so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, so a mark here cannot
        // interleave with the clear in executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is still set, that is, between invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored for any variableId, and the method returns true whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there are no changes to react to, so this always
        // reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
