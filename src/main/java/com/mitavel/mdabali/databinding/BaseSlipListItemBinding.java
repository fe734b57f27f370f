/*
 * Holds the title and value TextViews of base_slip_list_item and the static factories for the
 * binding. The inflate and bind overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated partners. Those partners
 * pass R.layout.base_slip_list_item to inflateInternal or to the parent's bind. The two fields are
 * set once, by the subclass constructor.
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
 * Binding for the base_slip_list_item layout, one labelled row of a slip.
 */
public abstract class BaseSlipListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  protected BaseSlipListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView value) {
    // _localFieldCount becomes the size of the parent's observed-field table; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot true then has no parent to join.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSlipListItemBinding>inflateInternal(inflater, R.layout.base_slip_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above with a null parent and attachToRoot false.
    return ViewDataBinding.<BaseSlipListItemBinding>inflateInternal(inflater, R.layout.base_slip_list_item, null, false, component);
  }

  /**
   * Valid only for views inflated from base_slip_list_item, since the result is cast to this
   * binding.
   */
  public static BaseSlipListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSlipListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout id picks the binding class the cast expects.
    return (BaseSlipListItemBinding)bind(component, view, R.layout.base_slip_list_item);
  }
}
