/*
 * Produces the fragment_share binding by inflating that layout or by binding a view already
 * inflated from it. Overloads lacking a component fetch DataBindingUtil's default and forward to
 * deprecated twins. The twins hand this layout's id to ViewDataBinding and return the concrete
 * binding it creates.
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
 * Binding for the fragment_share layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class FragmentShareBinding extends ViewDataBinding {
  /**
   * The field count is forwarded untouched; the concrete binding passes 0 as it observes nothing.
   */
  protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent contributes layout parameters and, only when attachToRoot is true, takes the
   * inflated view as a child.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller is responsible for adding the returned root to
    // a container.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  /**
   * Valid only for views inflated from fragment_share, since the result is cast to this
   * binding.
   */
  public static FragmentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which concrete binding to create around the view before
    // the downcast.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
