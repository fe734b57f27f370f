/*
 * Creates or attaches the binding for spot_banking_bottom_sheet, whose single view with an id is
 * the settlement button. The constructor stores that button from the concrete subclass in a final
 * field. inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.spot_banking_bottom_sheet, and bind overloads route to ViewDataBinding.bind. The
 * default component from DataBindingUtil is used when none is supplied.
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
 * Binding for the spot_banking_bottom_sheet layout. Holds the views of the layout that have ids.
 */
public abstract class SpotBankingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button settlementBtn;

  /**
   * Only the subclass calls this, passing slot 1 of its mapped views as settlementBtn.
   */
  protected SpotBankingBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button settlementBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settlementBtn = settlementBtn;
  }

  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params; the sheet's view is attached to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the Object component to inflateInternal; the overloads without a component reach
    // this with the default one.
    return ViewDataBinding.<SpotBankingBottomSheetBinding>inflateInternal(inflater, R.layout.spot_banking_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached view without parent layout params.
    return ViewDataBinding.<SpotBankingBottomSheetBinding>inflateInternal(inflater, R.layout.spot_banking_bottom_sheet, null, false, component);
  }

  /**
   * Valid only for views inflated from spot_banking_bottom_sheet, since the result is cast to this
   * binding.
   */
  public static SpotBankingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpotBankingBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by layout id, so the cast assumes a view inflated from
    // spot_banking_bottom_sheet.
    return (SpotBankingBottomSheetBinding)bind(component, view, R.layout.spot_banking_bottom_sheet);
  }
}
