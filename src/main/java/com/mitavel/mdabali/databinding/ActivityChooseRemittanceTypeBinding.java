/*
 * Binding for the remittance type screen. Its one field, cityExpressSendBtn, is the button from
 * the inflated layout. The static inflate overloads create it from
 * R.layout.activity_choose_remittance_type, with or without a parent, and bind wraps a view that
 * is already inflated. Overloads without a component pass DataBindingUtil's default component.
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
 * Binding for the activity_choose_remittance_type layout: the remittance service the user can open.
 */
public abstract class ActivityChooseRemittanceTypeBinding extends ViewDataBinding {
  /**
   * The only id'd view of the layout, so it is the only field a screen can wire a click handler to
   * through this binding.
   */
  @NonNull
  public final Button cityExpressSendBtn;

  /**
   * The concrete subclass calls this with the button cast from its mapped bindings array.
   */
  protected ActivityChooseRemittanceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cityExpressSendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityExpressSendBtn = cityExpressSendBtn;
  }

  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument form with the default component. With attachToRoot true, the
    // layout joins root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component; the non-deprecated overloads pass the default one.
    return ViewDataBinding.<ActivityChooseRemittanceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_remittance_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for an activity that hands the root to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the root view's layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityChooseRemittanceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_remittance_type, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_choose_remittance_type, since the result is cast to this
   * binding.
   */
  public static ActivityChooseRemittanceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRemittanceTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast to this type is what ties the view
    // to this layout.
    return (ActivityChooseRemittanceTypeBinding)bind(component, view, R.layout.activity_choose_remittance_type);
  }
}
