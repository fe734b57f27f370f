/*
 * Holds typed references to the views that carry IDs in the activity_login_v2 layout, so callers
 * can reach the login screen's inputs and buttons without looking them up by ID. Each field is
 * final and set once in the protected constructor. ActivityLoginV2BindingImpl calls that
 * constructor after matching the inflated view tree to these slots. The static inflate methods
 * inflate the layout and return its binding, and bind wraps a view tree that is already inflated.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes the component as Object.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

/**
 * Abstract, so instances come from the static inflate and bind factories below rather than from
 * direct construction.
 */
public abstract class ActivityLoginV2Binding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, and receives a view cast by the Impl from its mapped
   * bindings array. Removing or retyping one of these IDs in the layout therefore means changing
   * the field, this constructor and the Impl together.
   */
  @NonNull
  public final ScrollView activityLoginScrollView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView forgotYourPinTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final ImageView loginHelpIcon;

  @NonNull
  public final ImageView loginIV;

  @NonNull
  public final LinearLayout loginWithFingerPrintLL;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final EditText mobileNumEdt;

  @NonNull
  public final TextInputLayout mobileNumTil;

  @NonNull
  public final EditText pinEdt;

  @NonNull
  public final TextInputLayout pinTil;

  @NonNull
  public final LinearLayout reRegisterLl;

  @NonNull
  public final TextView reRegisterTv;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView92;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the Impl passes
   * 0. The views must arrive in exactly this parameter order, because the Impl supplies them by
   * position.
   */
  protected ActivityLoginV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView activityLoginScrollView, TextView appName, ConstraintLayout constraintLayout6,
      TextView forgotYourPinTv, FrameLayout frameLayout, AppCompatImageView imageView18,
      ImageView imageView19, ImageView imageView22, ImageView imageView26, ImageView imageView30,
      MaterialButton loginBtn, ImageView loginHelpIcon, ImageView loginIV,
      LinearLayout loginWithFingerPrintLL, MaterialCardView materialCardView10,
      EditText mobileNumEdt, TextInputLayout mobileNumTil, EditText pinEdt, TextInputLayout pinTil,
      LinearLayout reRegisterLl, TextView reRegisterTv, TextView textView70, TextView textView71,
      TextView textView92) {
    // The base class is set up before any field is assigned; it keeps the component and root view
    // that the rebind methods rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginScrollView = activityLoginScrollView;
    this.appName = appName;
    this.constraintLayout6 = constraintLayout6;
    this.forgotYourPinTv = forgotYourPinTv;
    this.frameLayout = frameLayout;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView26 = imageView26;
    this.imageView30 = imageView30;
    this.loginBtn = loginBtn;
    this.loginHelpIcon = loginHelpIcon;
    this.loginIV = loginIV;
    this.loginWithFingerPrintLL = loginWithFingerPrintLL;
    this.materialCardView10 = materialCardView10;
    this.mobileNumEdt = mobileNumEdt;
    this.mobileNumTil = mobileNumTil;
    this.pinEdt = pinEdt;
    this.pinTil = pinTil;
    this.reRegisterLl = reRegisterLl;
    this.reRegisterTv = reRegisterTv;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView92 = textView92;
  }

  /**
   * attachToRoot true adds the inflated layout under root. False uses root only to size the layout
   * parameters, and the caller attaches the view later.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call: the layout resource ID selects which binding is
    // built, and the result is typed as this class.
    return ViewDataBinding.<ActivityLoginV2Binding>inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginV2Binding>inflateInternal(inflater, R.layout.activity_login_v2, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_login_v2; the view passed in must be the root of
   * that layout.
   */
  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the base bind build the binding that matches the layout, and the cast
    // assumes the view really came from activity_login_v2.
    return (ActivityLoginV2Binding)bind(component, view, R.layout.activity_login_v2);
  }
}
