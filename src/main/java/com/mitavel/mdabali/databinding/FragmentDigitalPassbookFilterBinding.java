/*
 * Turns the fragment_digital_passbook_filter layout into a binding object, either by inflating the
 * layout or by attaching to a view already inflated from it. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin passes this layout's id to ViewDataBinding's inflateInternal or bind, and returns the
 * concrete binding built there, typed as this class.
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
 * Binding for the fragment_digital_passbook_filter layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class FragmentDigitalPassbookFilterBinding extends ViewDataBinding {
  /**
   * The field count passes straight to ViewDataBinding; the concrete binding in this package
   * passes 0 because nothing in the layout is observed.
   */
  protected FragmentDigitalPassbookFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent supplies layout parameters and, only when attachToRoot is true, also receives the
   * inflated tree as a child.
   */
  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDigitalPassbookFilterBinding>inflateInternal(inflater, R.layout.fragment_digital_passbook_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, with no layout parameters
    // taken from a container.
    return ViewDataBinding.<FragmentDigitalPassbookFilterBinding>inflateInternal(inflater, R.layout.fragment_digital_passbook_filter, null, false, component);
  }

  /**
   * Valid only for views inflated from fragment_digital_passbook_filter, since the result is cast to this
   * binding.
   */
  public static FragmentDigitalPassbookFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDigitalPassbookFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class build the matching concrete binding, which is then cast
    // down from ViewDataBinding.
    return (FragmentDigitalPassbookFilterBinding)bind(component, view, R.layout.fragment_digital_passbook_filter);
  }
}
