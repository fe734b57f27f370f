/*
 * Typed view holder for the slip screen that BaseSlipActivity fills: toolbarTitle and slipTitle
 * get the intent's title extras, and slipList takes the inflated rows. The inflate overloads
 * create the binding from R.layout.activity_base_slip, with or without a parent. bind wraps a view
 * that is already inflated. Overloads without a component use DataBindingUtil's default, and the
 * instance returned is ActivityBaseSlipBindingImpl.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the activity_base_slip layout: the titles and the list that holds the slip's rows.
 */
public abstract class ActivityBaseSlipBinding extends ViewDataBinding {
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView slipTitle;

  /**
   * A LinearLayout, so rows appear in the order they are added, which is the order of the JSON
   * array.
   */
  @NonNull
  public final LinearLayout slipList;

  /**
   * The Impl subclass calls this with the views cast from slots 1 to 3, in this parameter order.
   */
  protected ActivityBaseSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toolbarTitle, TextView slipTitle, LinearLayout slipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTitle = toolbarTitle;
    this.slipTitle = slipTitle;
    this.slipList = slipList;
  }

  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the other overloads pass the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseSlipBinding>inflateInternal(inflater, R.layout.activity_base_slip, root, attachToRoot, component);
  }

  /**
   * The form BaseSlipActivity uses: no parent and no attaching, after which the root goes to
   * setContentView.
   */
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the root view's layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityBaseSlipBinding>inflateInternal(inflater, R.layout.activity_base_slip, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_base_slip, since the result is cast to this
   * binding.
   */
  public static ActivityBaseSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseSlipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type is what ties the view to this layout.
    return (ActivityBaseSlipBinding)bind(component, view, R.layout.activity_base_slip);
  }
}
