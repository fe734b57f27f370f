/*
 * Exposes typed references to an amount field, a remarks field and a proceed button in
 * activity_wepay, plus static ways to get the binding. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to their deprecated twins, which do the work.
 * The inflate twins call inflateInternal with R.layout.activity_wepay, and the bind twin builds
 * the binding for an already inflated view. The concrete subclass fills the fields through the
 * protected constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the activity_wepay layout. Holds the views of the layout that have ids.
 */
public abstract class ActivityWepayBinding extends ViewDataBinding {
  @NonNull
  public final EditText wepayAmountEdt;

  @NonNull
  public final EditText wepayRemarksEdt;

  @NonNull
  public final Button wepayProceedBtn;

  /**
   * _localFieldCount sizes the parent's table of observed fields; each view reference is set once
   * here and stays fixed.
   */
  protected ActivityWepayBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText wepayAmountEdt, EditText wepayRemarksEdt, Button wepayProceedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wepayAmountEdt = wepayAmountEdt;
    this.wepayRemarksEdt = wepayRemarksEdt;
    this.wepayProceedBtn = wepayProceedBtn;
  }

  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWepayBinding>inflateInternal(inflater, R.layout.activity_wepay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityWepayBinding>inflateInternal(inflater, R.layout.activity_wepay, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_wepay, since the result is cast to this
   * binding.
   */
  public static ActivityWepayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWepayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWepayBinding)bind(component, view, R.layout.activity_wepay);
  }
}
