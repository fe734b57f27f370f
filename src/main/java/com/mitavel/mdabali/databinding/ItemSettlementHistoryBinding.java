/*
 * Creates or attaches the binding for the item_settlement_history layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_settlement_history, and every bind
 * overload ends in ViewDataBinding.bind with that same id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The binding exposes no views, so callers reach
 * the layout through getRoot().
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the item_settlement_history layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class ItemSettlementHistoryBinding extends ViewDataBinding {
  /**
   * Protected so that only the concrete subclass constructs it; the local field count goes
   * straight to ViewDataBinding.
   */
  protected ItemSettlementHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettlementHistoryBinding>inflateInternal(inflater, R.layout.item_settlement_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no parent layout params and is returned detached.
    return ViewDataBinding.<ItemSettlementHistoryBinding>inflateInternal(inflater, R.layout.item_settlement_history, null, false, component);
  }

  /**
   * Valid only for views inflated from item_settlement_history, since the result is cast to this
   * binding.
   */
  public static ItemSettlementHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettlementHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if bind returns an ItemSettlementHistoryBinding for this layout id.
    return (ItemSettlementHistoryBinding)bind(component, view, R.layout.item_settlement_history);
  }
}
