/*
 * Creates or attaches the binding for item_share_statement. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.item_share_statement, and each bind overload
 * funnels into ViewDataBinding.bind with that id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is supplied. No view fields exist, so the layout is
 * reached through getRoot().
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
 * Binding for the item_share_statement layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class ItemShareStatementBinding extends ViewDataBinding {
  /**
   * Only the concrete subclass calls this; the local field count is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemShareStatementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the view is attached to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareStatementBinding>inflateInternal(inflater, R.layout.item_share_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned view is detached.
    return ViewDataBinding.<ItemShareStatementBinding>inflateInternal(inflater, R.layout.item_share_statement, null, false, component);
  }

  /**
   * Valid only for views inflated from item_share_statement, since the result is cast to this
   * binding.
   */
  public static ItemShareStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareStatementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from this layout.
    return (ItemShareStatementBinding)bind(component, view, R.layout.item_share_statement);
  }
}
