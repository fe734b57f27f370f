/*
 * Gives typed access to the seven views with ids in settlement_request_bottom_sheet, plus static
 * factories for it. The constructor only stores the views handed in by the concrete subclass,
 * which takes them from the mapped view array. The fields are final, so a binding's views never
 * change after construction. inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout id, bind overloads go through ViewDataBinding.bind, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

/**
 * Binding for the settlement request sheet: date range, filter button, the request list and its
 * empty state.
 */
public abstract class SettlementRequestBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button filterBtn;

  @NonNull
  public final EditText fromDateEdt;

  /**
   * itemCount and layoutNoData keep the layout's camelCase ids, R.id.itemCount and
   * R.id.layoutNoData, while the other fields come from snake_case ids such as R.id.close_btn.
   */
  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final RecyclerView settlementRequestRv;

  @NonNull
  public final EditText toDateEdt;

  /**
   * Parameters arrive in alphabetical field order, not in the layout's slot order; the subclass
   * reorders its slots to fit this list.
   */
  protected SettlementRequestBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, Button filterBtn, EditText fromDateEdt,
      TextView itemCount, ConstraintLayout layoutNoData, RecyclerView settlementRequestRv,
      EditText toDateEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.filterBtn = filterBtn;
    this.fromDateEdt = fromDateEdt;
    this.itemCount = itemCount;
    this.layoutNoData = layoutNoData;
    this.settlementRequestRv = settlementRequestRv;
    this.toDateEdt = toDateEdt;
  }

  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and the sheet's view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is handed to inflateInternal; the non-deprecated overloads pass the
    // default component here.
    return ViewDataBinding.<SettlementRequestBottomSheetBinding>inflateInternal(inflater, R.layout.settlement_request_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached and without parent layout params.
    return ViewDataBinding.<SettlementRequestBottomSheetBinding>inflateInternal(inflater, R.layout.settlement_request_bottom_sheet, null, false, component);
  }

  /**
   * Valid only for views inflated from settlement_request_bottom_sheet, since the result is cast to this
   * binding.
   */
  public static SettlementRequestBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementRequestBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding for the given layout id; the cast assumes the view came from
    // settlement_request_bottom_sheet.
    return (SettlementRequestBottomSheetBinding)bind(component, view, R.layout.settlement_request_bottom_sheet);
  }
}
