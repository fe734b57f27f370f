/*
 * Implements the dashboard binding by finding every view of fragment_dashboard_v3 in one pass and
 * handing them all to the parent constructor. The static table sViewsWithIds gives each view id a
 * slot in a 75-entry array, mapBindings fills those slots from the inflated tree, and slot 0 holds
 * the root NestedScrollView. The private constructor casts each slot to its view type, then tags
 * the root and calls invalidateAll. No variables or observables are wired in, so setVariable,
 * onFieldChange and executeBindings do no real work and the only mutable state is the dirty-flag
 * word, read and written under synchronized(this).
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class FragmentDashboardV3BindingImpl extends FragmentDashboardV3Binding {

    /**
     * Passed to mapBindings as null, so no included layout is bound as a child binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array; slots run 1 to 74 and slot 0 is left to
     * the root, which has no entry. Each slot must be below 75, the array size requested in the
     * public constructor, and no two ids may share one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance; after this block it is
        // only read.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered consecutively in the order of these puts, from guideline at 1 to
        // missed_call_banking_btn at 74, which is the mapping the private constructor's casts rely
        // on.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.constraintLayout17, 3);
        sViewsWithIds.put(R.id.textView187, 4);
        sViewsWithIds.put(R.id.notifications_iv, 5);
        sViewsWithIds.put(R.id.login_msg_iv, 6);
        sViewsWithIds.put(R.id.logout_btn, 7);
        sViewsWithIds.put(R.id.linearLayout13, 8);
        sViewsWithIds.put(R.id.mini_statement_btn, 9);
        sViewsWithIds.put(R.id.balance_inquiry_btn, 10);
        sViewsWithIds.put(R.id.deposit_statement_btn, 11);
        sViewsWithIds.put(R.id.other_services_btn, 12);
        sViewsWithIds.put(R.id.imageView46, 13);
        sViewsWithIds.put(R.id.imageView43, 14);
        sViewsWithIds.put(R.id.imageView47, 15);
        sViewsWithIds.put(R.id.textView198, 16);
        sViewsWithIds.put(R.id.user_balance_tv, 17);
        sViewsWithIds.put(R.id.view46, 18);
        sViewsWithIds.put(R.id.iv_eye, 19);
        sViewsWithIds.put(R.id.account_number_tv, 20);
        sViewsWithIds.put(R.id.cashback_layout, 21);
        sViewsWithIds.put(R.id.textView203, 22);
        sViewsWithIds.put(R.id.cashback_tv, 23);
        sViewsWithIds.put(R.id.news_layout, 24);
        sViewsWithIds.put(R.id.textView204, 25);
        sViewsWithIds.put(R.id.news_count_tv, 26);
        sViewsWithIds.put(R.id.messages_layout, 27);
        sViewsWithIds.put(R.id.textView205, 28);
        sViewsWithIds.put(R.id.internal_messages_count_tv, 29);
        sViewsWithIds.put(R.id.external_messages_count_tv, 30);
        sViewsWithIds.put(R.id.view47, 31);
        sViewsWithIds.put(R.id.offers_layout, 32);
        sViewsWithIds.put(R.id.textView206, 33);
        sViewsWithIds.put(R.id.offers_count_tv, 34);
        sViewsWithIds.put(R.id.constraintLayout20, 35);
        sViewsWithIds.put(R.id.textView209, 36);
        sViewsWithIds.put(R.id.view_more_tv, 37);
        sViewsWithIds.put(R.id.dashboard_rv, 38);
        sViewsWithIds.put(R.id.fund_transfer_btn, 39);
        sViewsWithIds.put(R.id.ibft_btn, 40);
        sViewsWithIds.put(R.id.wallet_btn, 41);
        sViewsWithIds.put(R.id.e_payment_request_btn, 42);
        sViewsWithIds.put(R.id.spot_banking_btn, 43);
        sViewsWithIds.put(R.id.mero_share_btn, 44);
        sViewsWithIds.put(R.id.remittance_btn, 45);
        sViewsWithIds.put(R.id.digital_statement_btn, 46);
        sViewsWithIds.put(R.id.constraintLayout24, 47);
        sViewsWithIds.put(R.id.textView207, 48);
        sViewsWithIds.put(R.id.topup_btn, 49);
        sViewsWithIds.put(R.id.tv_btn, 50);
        sViewsWithIds.put(R.id.adsl_btn, 51);
        sViewsWithIds.put(R.id.landline_btn, 52);
        sViewsWithIds.put(R.id.constraintLayout23, 53);
        sViewsWithIds.put(R.id.imageSlider, 54);
        sViewsWithIds.put(R.id.banner_image, 55);
        sViewsWithIds.put(R.id.constraintLayout21, 56);
        sViewsWithIds.put(R.id.textView107, 57);
        sViewsWithIds.put(R.id.khanepani_btn, 58);
        sViewsWithIds.put(R.id.nea_btn, 59);
        sViewsWithIds.put(R.id.internet_btn, 60);
        sViewsWithIds.put(R.id.insurance_btn, 61);
        sViewsWithIds.put(R.id.constraintLayout22, 62);
        sViewsWithIds.put(R.id.textView108, 63);
        sViewsWithIds.put(R.id.dashboard_rv2, 64);
        sViewsWithIds.put(R.id.linearLayout19, 65);
        sViewsWithIds.put(R.id.flight_btn, 66);
        sViewsWithIds.put(R.id.school_btn, 67);
        sViewsWithIds.put(R.id.view_documents_btn, 68);
        sViewsWithIds.put(R.id.loan_payment_layout, 69);
        sViewsWithIds.put(R.id.loan_payment_btn, 70);
        sViewsWithIds.put(R.id.linearLayout20, 71);
        sViewsWithIds.put(R.id.data_pack_btn, 72);
        sViewsWithIds.put(R.id.missed_call_banking_layout, 73);
        sViewsWithIds.put(R.id.missed_call_banking_btn, 74);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * mapBindings scans root once and returns an array of 75 entries in which each view whose id
     * appears in sViewsWithIds sits at its mapped slot; the private constructor then consumes that
     * array.
     */
    public FragmentDashboardV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gives that view, in the parent's parameter order.
     * For example, accountNumberTv comes first and reads slot 20 because account_number_tv maps to
     * 20. A wrong index here makes the cast throw or wires up the wrong view.
     */
    private FragmentDashboardV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[51]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (com.google.android.material.button.MaterialButton) bindings[72]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[66]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (com.smarteist.autoimageslider.SliderView) bindings[54]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[61]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[60]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[58]
            , (com.google.android.material.button.MaterialButton) bindings[52]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[71]
            , (com.google.android.material.button.MaterialButton) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (com.google.android.material.button.MaterialButton) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (com.google.android.material.button.MaterialButton) bindings[67]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[49]
            , (com.google.android.material.button.MaterialButton) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[68]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            );
        // Slot 0 holds the root itself, so this cast succeeds only while the layout's top-level
        // element is a NestedScrollView.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag once the views have been mapped, leaving that tag free for
        // app code.
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // returns this instance instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; since executeBindings writes no views,
        // that pass only resets the flags to 0.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
