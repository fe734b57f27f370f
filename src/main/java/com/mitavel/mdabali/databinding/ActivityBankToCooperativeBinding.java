/*
 * Typed view holder for the bank-to-cooperative screen: its five final fields point at the bank
 * search box, bank list, selected bank label, amount box and pay button of the inflated layout.
 * Every static inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload
 * ends in ViewDataBinding.bind, each with R.layout.activity_bank_to_cooperative. Overloads without
 * a component pass DataBindingUtil's default component. The object actually returned is
 * ActivityBankToCooperativeBindingImpl.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the activity_bank_to_cooperative layout. Holds the views of the layout that have ids.
 */
public abstract class ActivityBankToCooperativeBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchBankEdt;

  @NonNull
  public final RecyclerView bankRv;

  @NonNull
  public final TextView selectedBankTv;

  @NonNull
  public final EditText btcAmountEdt;

  @NonNull
  public final Button btcPayBtn;

  /**
   * The fields are set once here. The Impl subclass passes the views cast from slots 1 to 5 of its
   * mapped array, in this parameter order.
   */
  protected ActivityBankToCooperativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchBankEdt, RecyclerView bankRv, TextView selectedBankTv, EditText btcAmountEdt, Button btcPayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBankEdt = searchBankEdt;
    this.bankRv = bankRv;
    this.selectedBankTv = selectedBankTv;
    this.btcAmountEdt = btcAmountEdt;
    this.btcPayBtn = btcPayBtn;
  }

  /**
   * Passes on to the four-argument form with the default component. With attachToRoot true, the
   * layout is added to root as it is inflated.
   */
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads call it with the default
   * one.
   */
  @Deprecated
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankToCooperativeBinding>inflateInternal(inflater, R.layout.activity_bank_to_cooperative, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, as an activity does before
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the layout_ attributes of the layout's root view are not applied
    // against any parent.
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
    // Looks up or creates the binding for an already inflated view instead of inflating a new one.
    return (ActivityBankToCooperativeBinding)bind(component, view, R.layout.activity_bank_to_cooperative);
  }
}
