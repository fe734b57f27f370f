/*
 * Gives typed access to scanQrBtn and paymentRequestBtn and to static factories for the binding.
 * The component-free overloads look up DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated partners. Those partners pass R.layout.e_teller_bottom_sheet to inflateInternal or to
 * the parent's bind. The subclass supplies both buttons once through the protected constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.mitavel.mdabali.R;

/**
 * Binding for the e_teller_bottom_sheet layout: the branch QR scan and the payment request.
 */
public abstract class ETellerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton scanQrBtn;

  @NonNull
  public final MaterialButton paymentRequestBtn;

  /**
   * The buttons arrive in slot order, the scan button first and the payment request button second.
   */
  protected ETellerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton scanQrBtn, MaterialButton paymentRequestBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanQrBtn = scanQrBtn;
    this.paymentRequestBtn = paymentRequestBtn;
  }

  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the sheet is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout; the type argument only fixes
    // the static type.
    return ViewDataBinding.<ETellerBottomSheetBinding>inflateInternal(inflater, R.layout.e_teller_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; the caller adds its root to a container.
    return ViewDataBinding.<ETellerBottomSheetBinding>inflateInternal(inflater, R.layout.e_teller_bottom_sheet, null, false, component);
  }

  /**
   * Valid only for views inflated from e_teller_bottom_sheet, since the result is cast to this
   * binding.
   */
  public static ETellerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ETellerBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id fixes which binding class the parent builds for view.
    return (ETellerBottomSheetBinding)bind(component, view, R.layout.e_teller_bottom_sheet);
  }
}
