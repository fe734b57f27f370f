/*
 * Exposes the icon MaterialButton and title TextView of dashboard_icon_single_item along with
 * static ways to obtain the binding. Short overloads add DataBindingUtil.getDefaultComponent() and
 * call their deprecated partners. Those partners hand R.layout.dashboard_icon_single_item to
 * inflateInternal for new views or to the parent's bind for existing ones. The subclass passes
 * both views into the protected constructor, after which the final fields never change.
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

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Binding for one dashboard service tile: a round icon button and its title underneath.
 */
public abstract class DashboardIconSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  /**
   * Button first, then title, matching the subclass's slot 1 and slot 2.
   */
  protected DashboardIconSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
  }

  @NonNull
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container with attachToRoot false gives the tile layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardIconSingleItemBinding>inflateInternal(inflater, R.layout.dashboard_icon_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the root element are not applied.
    return ViewDataBinding.<DashboardIconSingleItemBinding>inflateInternal(inflater, R.layout.dashboard_icon_single_item, null, false, component);
  }

  /**
   * Valid only for views inflated from dashboard_icon_single_item, since the result is cast to this
   * binding.
   */
  public static DashboardIconSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardIconSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding class.
    return (DashboardIconSingleItemBinding)bind(component, view, R.layout.dashboard_icon_single_item);
  }
}
