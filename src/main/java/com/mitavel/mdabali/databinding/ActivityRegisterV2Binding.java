/*
 * Gives typed, final references to the views of the activity_register_v2 layout, such as the
 * mobile number and PIN inputs, the register button and the terms checkbox, so callers need no
 * findViewById lookups. There are two ways in: the static inflate overloads create the view tree
 * from the layout resource, and bind wraps a tree that already exists. Both return a subclass
 * instance whose constructor supplies every view. The overloads without a component argument only
 * add DataBindingUtil's default component and forward to the deprecated forms, which do the work
 * through ViewDataBinding.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class ActivityRegisterV2Binding extends ViewDataBinding {
  /**
   * Each field below is final and assigned exactly once in the constructor, so a reference stays
   * tied to the same view for the life of the binding.
   */
  @NonNull
  public final TextView activityRegisterAcceptTermsAndCondition;

  @NonNull
  public final ScrollView activityRegisterScrollView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final CheckBox cbTermsAndConditions;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the only image typed AppCompatImageView; the other images are plain ImageView, so
   * AppCompat-specific calls need this field.
   */
  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final MaterialCardView materialCardView10;

  /**
   * The mobile number has two references: the EditText for its text and the TextInputLayout
   * mobileNumTil. pinEdt and pinTil repeat that pair for the PIN.
   */
  @NonNull
  public final EditText mobileNumEdt;

  @NonNull
  public final TextInputLayout mobileNumTil;

  @NonNull
  public final EditText pinEdt;

  @NonNull
  public final TextInputLayout pinTil;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final ImageView registerHelpIcon;

  @NonNull
  public final ImageView registerIV;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  /**
   * The constructor is protected, so instances come only from a subclass. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve. The remaining arguments are stored in
   * declared order, so a subclass must pass the views in exactly this parameter order or fields
   * end up holding the wrong view.
   */
  protected ActivityRegisterV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityRegisterAcceptTermsAndCondition,
      ScrollView activityRegisterScrollView, TextView appName, CheckBox cbTermsAndConditions,
      ConstraintLayout constraintLayout6, FrameLayout frameLayout,
      AppCompatImageView imageView18, ImageView imageView19, ImageView imageView22,
      ImageView imageView26, LinearLayout linearLayout9, TextView loginTv,
      MaterialCardView materialCardView10, EditText mobileNumEdt, TextInputLayout mobileNumTil,
      EditText pinEdt, TextInputLayout pinTil, MaterialButton registerBtn,
      ImageView registerHelpIcon, ImageView registerIV, TextView textView70, TextView textView71) {
    // Hands the component, root and observable-slot count to ViewDataBinding before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegisterAcceptTermsAndCondition = activityRegisterAcceptTermsAndCondition;
    this.activityRegisterScrollView = activityRegisterScrollView;
    this.appName = appName;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.constraintLayout6 = constraintLayout6;
    this.frameLayout = frameLayout;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView26 = imageView26;
    this.linearLayout9 = linearLayout9;
    this.loginTv = loginTv;
    this.materialCardView10 = materialCardView10;
    this.mobileNumEdt = mobileNumEdt;
    this.mobileNumTil = mobileNumTil;
    this.pinEdt = pinEdt;
    this.pinTil = pinTil;
    this.registerBtn = registerBtn;
    this.registerHelpIcon = registerHelpIcon;
    this.registerIV = registerIV;
    this.textView70 = textView70;
    this.textView71 = textView71;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot true adds the new tree to root;
   * false only takes layout parameters from root.
   */
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register_v2 and creates the binding object for
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityRegisterV2Binding>inflateInternal(inflater, R.layout.activity_register_v2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree comes back detached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is what makes the one-argument inflate return a detached
    // tree.
    return ViewDataBinding.<ActivityRegisterV2Binding>inflateInternal(inflater, R.layout.activity_register_v2, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one inflated elsewhere from the same layout.
   */
  public static ActivityRegisterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterV2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for the given layout id, so the cast holds
    // only when view was inflated from activity_register_v2.
    return (ActivityRegisterV2Binding)bind(component, view, R.layout.activity_register_v2);
  }
}
