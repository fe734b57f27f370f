/*
 * Wraps the fund_transfer_bottom_sheet layout and exposes its two buttons as final fields for the
 * screen that shows the sheet. Static inflate and bind overloads create it. Those without a
 * component fetch DataBindingUtil's default and forward to deprecated twins, which pass this
 * layout's id to ViewDataBinding. The concrete subclass then supplies both buttons to the
 * protected constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the fund_transfer_bottom_sheet layout. Holds the views of the layout that have ids.
 */
public abstract class FundTransferBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button bankTransferBtn;

  @NonNull
  public final Button bankToCoopBtn;

  /**
   * Buttons are stored as given, bank transfer first and bank-to-coop second, matching slots 1 and
   * 2 in the concrete binding.
   */
  protected FundTransferBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bankTransferBtn, Button bankToCoopBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankTransferBtn = bankTransferBtn;
    this.bankToCoopBtn = bankToCoopBtn;
  }

  /**
   * The parent provides layout parameters and, only when attachToRoot is true, also becomes the
   * inflated tree's parent.
   */
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FundTransferBottomSheetBinding>inflateInternal(inflater, R.layout.fund_transfer_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root lacking container layout
    // parameters.
    return ViewDataBinding.<FundTransferBottomSheetBinding>inflateInternal(inflater, R.layout.fund_transfer_bottom_sheet, null, false, component);
  }

  /**
   * Valid only for views inflated from fund_transfer_bottom_sheet, since the result is cast to this
   * binding.
   */
  public static FundTransferBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundTransferBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class builds the binding for this layout id around the view; the result is cast
    // down to this type.
    return (FundTransferBottomSheetBinding)bind(component, view, R.layout.fund_transfer_bottom_sheet);
  }
}
