/*
 * Supplies static factories for the activity_scan_qr_by_agent_loan binding. inflate produces the
 * view tree from that layout, and bind attaches to a tree that already exists. Component-less
 * overloads add DataBindingUtil's default component and hand off to the deprecated overloads,
 * which make the call into ViewDataBinding.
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
 * Binding for the activity_scan_qr_by_agent_loan layout. The layout is only its root view, so the binding has no view fields.
 */
public abstract class ActivityScanQrByAgentLoanBinding extends ViewDataBinding {
  /**
   * The local field count goes to the base class unchanged, and the base class uses it to size its
   * observable-field tracking.
   */
  protected ActivityScanQrByAgentLoanBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrByAgentLoanBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent_loan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityScanQrByAgentLoanBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent_loan, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_scan_qr_by_agent_loan, since the result is cast to this
   * binding.
   */
  public static ActivityScanQrByAgentLoanBinding bind(@NonNull View view) {
    // Uses the default component, matching the component the inflate overloads pick when none is
    // given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrByAgentLoanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScanQrByAgentLoanBinding)bind(component, view, R.layout.activity_scan_qr_by_agent_loan);
  }
}
