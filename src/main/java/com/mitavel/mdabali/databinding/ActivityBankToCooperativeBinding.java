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
 * Binding for the activity_bank_to_cooperative layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class ActivityBankToCooperativeBinding extends ViewDataBinding {
  protected ActivityBankToCooperativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankToCooperativeBinding>inflateInternal(inflater, R.layout.activity_bank_to_cooperative, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankToCooperativeBinding>inflateInternal(inflater, R.layout.activity_bank_to_cooperative, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_bank_to_cooperative, since the result is cast to this
   * binding.
   */
  public static ActivityBankToCooperativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankToCooperativeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBankToCooperativeBinding)bind(component, view, R.layout.activity_bank_to_cooperative);
  }
}
