/*
 * Concrete binding for activity_register_v2: it finds each view with an id once, at construction,
 * hands the views to the parent constructor, and then tracks a single dirty flag. The static
 * sViewsWithIds table maps each view id to a slot in the array that mapBindings fills; slot 0 is
 * the root ConstraintLayout, which has no id entry. The class holds no variables and registers no
 * observable fields (local field count 0), so setVariable, onFieldChange and executeBindings
 * update no views, and the rebind cycle only sets and clears mDirtyFlags.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class ActivityRegisterV2BindingImpl extends ActivityRegisterV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings binds nothing through includes.
        sIncludes = null;
        // Slot numbers must stay unique and below the array size of 23 passed to mapBindings; slot
        // 0 belongs to the root, so ids take 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_register_scroll_view, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.registerIV, 3);
        sViewsWithIds.put(R.id.imageView18, 4);
        sViewsWithIds.put(R.id.register_help_icon, 5);
        sViewsWithIds.put(R.id.textView70, 6);
        sViewsWithIds.put(R.id.textView71, 7);
        sViewsWithIds.put(R.id.mobile_num_til, 8);
        sViewsWithIds.put(R.id.mobile_num_edt, 9);
        sViewsWithIds.put(R.id.pin_til, 10);
        sViewsWithIds.put(R.id.pin_edt, 11);
        sViewsWithIds.put(R.id.register_btn, 12);
        sViewsWithIds.put(R.id.linearLayout9, 13);
        sViewsWithIds.put(R.id.cb_terms_and_conditions, 14);
        // For example, the terms text view goes to slot 15, and the constructor reads bindings[15]
        // as its first view argument, activityRegisterAcceptTermsAndCondition.
        sViewsWithIds.put(R.id.activity_register_accept_terms_and_condition, 15);
        sViewsWithIds.put(R.id.login_tv, 16);
        sViewsWithIds.put(R.id.imageView22, 17);
        sViewsWithIds.put(R.id.app_name, 18);
        sViewsWithIds.put(R.id.materialCardView10, 19);
        sViewsWithIds.put(R.id.constraintLayout6, 20);
        sViewsWithIds.put(R.id.imageView19, 21);
        sViewsWithIds.put(R.id.imageView26, 22);
    }
    /**
     * The root view from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityRegisterV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 23 slots, one per entry in sViewsWithIds plus
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects. Arguments follow the parent's parameter
     * list, not slot order, so bindings[15] comes first and bindings[1] second.
     */
    private ActivityRegisterV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (ScrollView) bindings[1]
            , (TextView) bindings[18]
            , (CheckBox) bindings[14]
            , (ConstraintLayout) bindings[20]
            , (FrameLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[16]
            , (MaterialCardView) bindings[19]
            , (EditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (EditText) bindings[11]
            , (TextInputLayout) bindings[10]
            , (MaterialButton) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout, leaving it free for application use
        // after binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later lookup such as
        // DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it resets the flag to
        // 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this object's lock, as in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields to store into, so every variableId is reported as set, with
        // no effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever observed, so no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions, so no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
