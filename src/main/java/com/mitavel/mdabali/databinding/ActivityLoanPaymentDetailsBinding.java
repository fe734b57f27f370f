/*
 * Exposes the ways to obtain the binding for activity_loan_payment_details. The inflate overloads
 * inflate that layout and the bind overloads wrap an existing tree from it. The overloads without
 * a component look up DataBindingUtil's default component, so every path reaches ViewDataBinding
 * through the deprecated overloads.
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
 * Binding for the activity_loan_payment_details layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class ActivityLoanPaymentDetailsBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass builds one. It forwards its count of observable fields to the
   * base class unchanged.
   */
  protected ActivityLoanPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityLoanPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_loan_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoanPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_loan_payment_details, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_loan_payment_details, since the result is cast to this
   * binding.
   */
  public static ActivityLoanPaymentDetailsBinding bind(@NonNull View view) {
    // Forwards with the default component, so views bound here use the same component as the
    // inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoanPaymentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLoanPaymentDetailsBinding)bind(component, view, R.layout.activity_loan_payment_details);
  }
}
