/*
 * Exposes each identified view of the agent settlement history screen as a final field, including
 * two nested bindings for the item_settlement_history layouts included in it, and offers the usual
 * inflate and bind entry points. The overloads without a component fetch the default binding
 * component and delegate to the ones that take it. The protected constructor stores the views and
 * registers both nested bindings as contained by this one.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Binding over {@link com.mitavel.mdabali.R.layout#activity_agent_settlement_history}.
 */
public abstract class ActivityAgentSettlementHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonFilter;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    /**
     * A whole nested binding, not a view: its own fields give access to the views inside the
     * included item layout.
     */
    @NonNull
    public final ItemSettlementHistoryBinding dummy1;

    /**
     * A second instance of the same item binding from a separate include, so changes made through
     * one do not touch the other.
     */
    @NonNull
    public final ItemSettlementHistoryBinding dummy2;

    @NonNull
    public final TextView emptyDescriptionTV;

    @NonNull
    public final TextView emptyHeadingTV;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ImageView imageView26;

    @NonNull
    public final TextView itemCount;

    @NonNull
    public final MaterialCardView layoutAppbar;

    @NonNull
    public final ConstraintLayout layoutNoData;

    @NonNull
    public final LinearLayout linearLayout17;

    @NonNull
    public final MaterialCardView materialCardView10;

    @NonNull
    public final LinearLayout settlementBackBtn;

    @NonNull
    public final RecyclerView settlementRequestRv;

    @NonNull
    public final TextView textClosing;

    @NonNull
    public final TextView textClosingAmount;

    @NonNull
    public final TextView textOpening;

    @NonNull
    public final TextView textOpeningAmount;

    @NonNull
    public final TextView textView161;

    /**
     * Parameters follow field declaration order; dummy1 and dummy2 share a type, so swapping them
     * compiles but exchanges which include each field refers to.
     */
    protected ActivityAgentSettlementHistoryBinding(@NonNull Object _bindingComponent,
            @NonNull View _root, int _localFieldCount, @NonNull LinearLayout buttonFilter,
            @NonNull ConstraintLayout constraintLayout6, @NonNull ItemSettlementHistoryBinding dummy1,
            @NonNull ItemSettlementHistoryBinding dummy2, @NonNull TextView emptyDescriptionTV,
            @NonNull TextView emptyHeadingTV, @NonNull ImageView imageView19,
            @NonNull ImageView imageView24, @NonNull ImageView imageView26, @NonNull TextView itemCount,
            @NonNull MaterialCardView layoutAppbar, @NonNull ConstraintLayout layoutNoData,
            @NonNull LinearLayout linearLayout17, @NonNull MaterialCardView materialCardView10,
            @NonNull LinearLayout settlementBackBtn, @NonNull RecyclerView settlementRequestRv,
            @NonNull TextView textClosing, @NonNull TextView textClosingAmount,
            @NonNull TextView textOpening, @NonNull TextView textOpeningAmount,
            @NonNull TextView textView161) {
        // _localFieldCount is 2 when called from the concrete subclass, one observed slot per
        // nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFilter = buttonFilter;
        this.constraintLayout6 = constraintLayout6;
        this.dummy1 = dummy1;
        // Registering makes this binding the container of dummy1, so a rebind requested by dummy1
        // is forwarded up to this binding.
        setContainedBinding(this.dummy1);
        this.dummy2 = dummy2;
        // Same registration for dummy2; without it that include would schedule its rebinds on its
        // own.
        setContainedBinding(this.dummy2);
        this.emptyDescriptionTV = emptyDescriptionTV;
        this.emptyHeadingTV = emptyHeadingTV;
        this.imageView19 = imageView19;
        this.imageView24 = imageView24;
        this.imageView26 = imageView26;
        this.itemCount = itemCount;
        this.layoutAppbar = layoutAppbar;
        this.layoutNoData = layoutNoData;
        this.linearLayout17 = linearLayout17;
        this.materialCardView10 = materialCardView10;
        this.settlementBackBtn = settlementBackBtn;
        this.settlementRequestRv = settlementRequestRv;
        this.textClosing = textClosing;
        this.textClosingAmount = textClosingAmount;
        this.textOpening = textOpening;
        this.textOpeningAmount = textOpeningAmount;
        this.textView161 = textView161;
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is looked up on every call, so a component set later through
        // DataBindingUtil applies to later inflations.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The result has this type only if the layout id maps to this binding class.
        return inflateInternal(inflater, R.layout.activity_agent_settlement_history, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     */
    @NonNull
    public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller attaches the returned root itself, for example with
        // setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to the three-argument inflate with a null parent and attachToParent false,
        // but with an explicit component.
        return inflateInternal(inflater, R.layout.activity_agent_settlement_history, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy using the default binding component.
     */
    @NonNull
    public static ActivityAgentSettlementHistoryBinding bind(@NonNull View root) {
        // For a hierarchy already inflated from activity_agent_settlement_history; the default
        // component is fetched on each call.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view hierarchy using the given binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityAgentSettlementHistoryBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        // The cast narrows the general binding that the base class returns for this root and
        // layout id to this class.
        return ((ActivityAgentSettlementHistoryBinding)bind(bindingComponent, root, R.layout.activity_agent_settlement_history));
    }
}
