/*
 * Row binding for settlement_request_item that exposes its date, amount and status text views. The
 * concrete subclass supplies the three views and the constructor stores them in final fields. The
 * static inflate and bind overloads resolve R.layout.settlement_request_item through
 * ViewDataBinding. DataBindingUtil.getDefaultComponent() is substituted when no component is
 * passed.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the settlement_request_item layout. Holds the views of the layout that have ids.
 */
public abstract class SettlementRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView settlementDateTv;

  @NonNull
  public final TextView settlementAmountTv;

  @NonNull
  public final TextView settlementStatusTv;

  /**
   * The parameter order must match the subclass's super call: slot 1 goes to the date view, slot 2
   * to the amount view and slot 3 to the status view.
   */
  protected SettlementRequestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settlementDateTv, TextView settlementAmountTv, TextView settlementStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settlementDateTv = settlementDateTv;
    this.settlementAmountTv = settlementAmountTv;
    this.settlementStatusTv = settlementStatusTv;
  }

  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the row's layout params; the row is added to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and forwarded to inflateInternal unchanged.
    return ViewDataBinding.<SettlementRequestItemBinding>inflateInternal(inflater, R.layout.settlement_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row with no parent layout params, since the parent is null and
    // attachToRoot is false.
    return ViewDataBinding.<SettlementRequestItemBinding>inflateInternal(inflater, R.layout.settlement_request_item, null, false, component);
  }

  /**
   * Valid only for views inflated from settlement_request_item, since the result is cast to this
   * binding.
   */
  public static SettlementRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementRequestItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from settlement_request_item, because bind
    // picks the binding by that layout id.
    return (SettlementRequestItemBinding)bind(component, view, R.layout.settlement_request_item);
  }
}
