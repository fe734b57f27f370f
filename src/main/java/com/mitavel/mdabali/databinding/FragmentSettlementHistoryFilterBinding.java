/*
 * Wraps the fragment_settlement_history_filter layout, exposing its close ImageView and two
 * EditText date fields as final fields. Static inflate and bind overloads create it. The variants
 * without a component use DataBindingUtil's default and forward to deprecated variants, which give
 * ViewDataBinding this layout's id. The concrete subclass returned then passes the three views to
 * the protected constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the settlement history filter sheet: a close button and the from/to date fields.
 */
public abstract class FragmentSettlementHistoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonCloseDialog;

  /**
   * Plain EditTexts with no expressions bound to them, so their text is read and written only by
   * screen code.
   */
  @NonNull
  public final EditText fieldFromDate;

  @NonNull
  public final EditText fieldToDate;

  /**
   * Views are stored as given, in the order close button, from date, to date, which the concrete
   * binding supplies from slots 1, 2 and 3.
   */
  protected FragmentSettlementHistoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonCloseDialog, EditText fieldFromDate,
      EditText fieldToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCloseDialog = buttonCloseDialog;
    this.fieldFromDate = fieldFromDate;
    this.fieldToDate = fieldToDate;
  }

  /**
   * The parent supplies layout parameters and, only if attachToRoot is true, adopts the inflated
   * tree.
   */
  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettlementHistoryFilterBinding>inflateInternal(inflater, R.layout.fragment_settlement_history_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSettlementHistoryFilterBinding>inflateInternal(inflater, R.layout.fragment_settlement_history_filter, null, false, component);
  }

  /**
   * Valid only for views inflated from fragment_settlement_history_filter, since the result is cast to this
   * binding.
   */
  public static FragmentSettlementHistoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettlementHistoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what makes the base class build this layout's concrete binding
    // before the cast.
    return (FragmentSettlementHistoryFilterBinding)bind(component, view, R.layout.fragment_settlement_history_filter);
  }
}
