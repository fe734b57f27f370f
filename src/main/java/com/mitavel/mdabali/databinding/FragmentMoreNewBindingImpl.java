/*
 * Concrete binding for fragment_more_new that maps eighteen view slots and keeps one dirty flag.
 * The static block assigns each of seventeen view ids a slot from 1 to 17, with slot 0 for the
 * root NestedScrollView. mapBindings fills an array of that size, and the private constructor
 * casts each slot into the base class's fields before retagging the root and scheduling a rebind.
 * invalidateAll, hasPendingBindings and executeBindings set, read and clear the flag under the
 * instance lock.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitavel.mdabali.R;

/**
 * Concrete binding for fragment_more_new; with no variables, binding reduces to clearing the dirty
 * flag.
 */
public class FragmentMoreNewBindingImpl extends FragmentMoreNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the constructor reads. For example,
        // R.id.about_institution_layout gets slot 10, and bindings[10] is the first view passed to
        // super. Changing one side alone stores the wrong view, or throws ClassCastException where
        // the types differ.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 1);
        sViewsWithIds.put(R.id.phone_number, 2);
        sViewsWithIds.put(R.id.select_language_layout, 3);
        sViewsWithIds.put(R.id.language_tv, 4);
        sViewsWithIds.put(R.id.date_type_tv, 5);
        sViewsWithIds.put(R.id.finger_print_layout, 6);
        sViewsWithIds.put(R.id.fingerprint_switch, 7);
        sViewsWithIds.put(R.id.change_pin_layout, 8);
        sViewsWithIds.put(R.id.merchant_registration_layout, 9);
        sViewsWithIds.put(R.id.about_institution_layout, 10);
        sViewsWithIds.put(R.id.about_mdabali_layout, 11);
        sViewsWithIds.put(R.id.market_layout, 12);
        sViewsWithIds.put(R.id.security_tips_layout, 13);
        sViewsWithIds.put(R.id.terms_and_conditions_layout, 14);
        sViewsWithIds.put(R.id.help_video_layout, 15);
        sViewsWithIds.put(R.id.feedback_layout, 16);
        sViewsWithIds.put(R.id.select_date_type_layout, 17);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentMoreNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the seventeen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMoreNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name order, so slot indices jump around. For
        // example, username (slot 1) comes last, and select_date_type_layout (slot 17) is
        // fourteenth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (SwitchMaterial) bindings[7]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, which will only clear the flag because the
        // layout has no expressions.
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
        // No variables are declared, so any value is dropped and true is returned regardless of
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Binding consists only of resetting the flag, after which hasPendingBindings reports
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
