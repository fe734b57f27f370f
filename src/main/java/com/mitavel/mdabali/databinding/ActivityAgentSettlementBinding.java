/*
 * Exposes each identified view of the agent settlement screen as a final field, and offers static
 * entry points that either inflate the settlement layout or attach to a hierarchy already inflated
 * from it. The overloads without a component fetch the default binding component and pass it to
 * their component-taking twins, which hand the layout id to the data binding base class. A
 * concrete subclass resolves the views and supplies them to the protected constructor, which only
 * stores them.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Binding over {@link com.mitavel.mdabali.R.layout#activity_agent_settlement}.
 */
public abstract class ActivityAgentSettlementBinding extends ViewDataBinding {

    @NonNull
    public final EditText agentBankAccEdit;

    /**
     * Despite its name this field is an EditText, not a spinner, so the agent bank is read and
     * written as text through getText and setText rather than through a selection.
     */
    @NonNull
    public final EditText agentBankSpinner;

    @NonNull
    public final ImageView buttonSettlementHistory;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final EditText descriptionEdt;

    /**
     * Typed only as View, so without a cast only View methods such as visibility changes are
     * available on it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imageView26;

    @NonNull
    public final EditText institutionalBankAcEdit;

    /**
     * Unlike the two other spinner-named fields, this one is a real AppCompatSpinner, so its value
     * comes from an adapter selection rather than typed text.
     */
    @NonNull
    public final AppCompatSpinner institutionalBankSpinner;

    @NonNull
    public final MaterialCardView materialCardView10;

    @NonNull
    public final MaterialCardView materialCardView18;

    @NonNull
    public final MaterialCardView materialCardView5;

    @NonNull
    public final ImageView reqMobileBankingUploadBtn;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText settlementAcBalanceEdit;

    /**
     * Typed as an EditText like agentBankSpinner, so the settlement account is handled as free
     * text, not as a selection.
     */
    @NonNull
    public final EditText settlementAcSpinner;

    @NonNull
    public final EditText settlementAmountEdit;

    /**
     * A LinearLayout rather than a button, so click handling has to be attached to the layout
     * itself.
     */
    @NonNull
    public final LinearLayout settlementBackBtn;

    @NonNull
    public final MaterialCardView settlementBottomCard;

    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final TextView textUploadDocument;

    @NonNull
    public final TextView textView140;

    @NonNull
    public final TextView textView146;

    @NonNull
    public final TextView textView150;

    @NonNull
    public final TextView textView151;

    @NonNull
    public final TextView textView152;

    @NonNull
    public final TextView textView154;

    @NonNull
    public final TextView textView156;

    @NonNull
    public final TextView textView157;

    @NonNull
    public final TextView textView159;

    @NonNull
    public final TextView textView161;

    @NonNull
    public final ConstraintLayout uploadLayout;

    @NonNull
    public final ImageView uploadedImage;

    /**
     * Arguments arrive in field declaration order, and many share a type (seven EditTexts, eleven
     * TextViews), so a subclass that swaps two same-typed arguments still compiles but binds the
     * wrong views. Each final field is assigned exactly once here.
     */
    protected ActivityAgentSettlementBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull EditText agentBankAccEdit,
            @NonNull EditText agentBankSpinner, @NonNull ImageView buttonSettlementHistory,
            @NonNull ImageView closeBtn, @NonNull ConstraintLayout constraintLayout6,
            @NonNull EditText descriptionEdt, @NonNull View divider, @NonNull ImageView imageView19,
            @NonNull ImageView imageView26, @NonNull EditText institutionalBankAcEdit,
            @NonNull AppCompatSpinner institutionalBankSpinner,
            @NonNull MaterialCardView materialCardView10, @NonNull MaterialCardView materialCardView18,
            @NonNull MaterialCardView materialCardView5,
            @NonNull ImageView reqMobileBankingUploadBtn, @NonNull NestedScrollView scrollView,
            @NonNull EditText settlementAcBalanceEdit, @NonNull EditText settlementAcSpinner,
            @NonNull EditText settlementAmountEdit, @NonNull LinearLayout settlementBackBtn,
            @NonNull MaterialCardView settlementBottomCard, @NonNull MaterialButton submitBtn,
            @NonNull TextView textUploadDocument, @NonNull TextView textView140,
            @NonNull TextView textView146, @NonNull TextView textView150, @NonNull TextView textView151,
            @NonNull TextView textView152, @NonNull TextView textView154, @NonNull TextView textView156,
            @NonNull TextView textView157, @NonNull TextView textView159, @NonNull TextView textView161,
            @NonNull ConstraintLayout uploadLayout, @NonNull ImageView uploadedImage) {
        // The base class must be initialised before any field is stored; _localFieldCount tells it
        // how many observable objects the subclass tracks, and the concrete subclass for this
        // layout passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentBankAccEdit = agentBankAccEdit;
        this.agentBankSpinner = agentBankSpinner;
        this.buttonSettlementHistory = buttonSettlementHistory;
        this.closeBtn = closeBtn;
        this.constraintLayout6 = constraintLayout6;
        this.descriptionEdt = descriptionEdt;
        this.divider = divider;
        this.imageView19 = imageView19;
        this.imageView26 = imageView26;
        this.institutionalBankAcEdit = institutionalBankAcEdit;
        this.institutionalBankSpinner = institutionalBankSpinner;
        this.materialCardView10 = materialCardView10;
        this.materialCardView18 = materialCardView18;
        this.materialCardView5 = materialCardView5;
        this.reqMobileBankingUploadBtn = reqMobileBankingUploadBtn;
        this.scrollView = scrollView;
        this.settlementAcBalanceEdit = settlementAcBalanceEdit;
        this.settlementAcSpinner = settlementAcSpinner;
        this.settlementAmountEdit = settlementAmountEdit;
        this.settlementBackBtn = settlementBackBtn;
        this.settlementBottomCard = settlementBottomCard;
        this.submitBtn = submitBtn;
        this.textUploadDocument = textUploadDocument;
        this.textView140 = textView140;
        this.textView146 = textView146;
        this.textView150 = textView150;
        this.textView151 = textView151;
        this.textView152 = textView152;
        this.textView154 = textView154;
        this.textView156 = textView156;
        this.textView157 = textView157;
        this.textView159 = textView159;
        this.textView161 = textView161;
        this.uploadLayout = uploadLayout;
        this.uploadedImage = uploadedImage;
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is looked up on every call rather than cached, so a component set
        // later through DataBindingUtil applies to later inflations.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The result has this type only if R.layout.activity_agent_settlement maps to this class;
        // any other layout id would fail here at runtime.
        return inflateInternal(inflater, R.layout.activity_agent_settlement, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     */
    @NonNull
    public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container; the
        // caller attaches the returned root itself, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Fixes parent to null and attachToParent to false, matching the three-argument inflate
        // called with (inflater, null, false) but with an explicit component.
        return inflateInternal(inflater, R.layout.activity_agent_settlement, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy using the default binding component.
     */
    @NonNull
    public static ActivityAgentSettlementBinding bind(@NonNull View root) {
        // For views inflated elsewhere, for example by setContentView with this layout id; the
        // root has to come from this layout for the binding to match it.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view hierarchy using the given binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAgentSettlementBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        // The cast narrows the general binding that the base class returns for this root and
        // layout id to this class.
        return ((ActivityAgentSettlementBinding)bind(bindingComponent, root, R.layout.activity_agent_settlement));
    }
}
