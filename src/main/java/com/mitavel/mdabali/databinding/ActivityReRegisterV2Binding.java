/*
 * Holds typed references to the views of the activity_re_register_v2 layout. They include mobile
 * number and PIN EditTexts, each wrapped by a TextInputLayout, a re-register button, a help icon,
 * a fingerprint row as a LinearLayout, text views, images and a card inside a scroll view. Callers
 * obtain an instance through the static inflate overloads or bind on an inflated view. The forms
 * without a component add DataBindingUtil's default component and pass the call on to the
 * deprecated forms, which give ViewDataBinding the layout id. The constructor stores views
 * resolved by a subclass in final fields for the binding's whole life.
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

public abstract class ActivityReRegisterV2Binding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityLoginScrollView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as AppCompatImageView while the other images are plain ImageView, so AppCompat-specific
   * methods are available here without a cast.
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
  public final ImageView imageView30;

  @NonNull
  public final MaterialCardView materialCardView10;

  /**
   * Text typed by the user is read from this EditText, while hints and error messages shown
   * through TextInputLayout methods go on mobileNumTil.
   */
  @NonNull
  public final EditText mobileNumEdt;

  @NonNull
  public final TextInputLayout mobileNumTil;

  /**
   * Same pairing as the mobile number field: text is read here, and hints and errors shown through
   * TextInputLayout methods go on pinTil.
   */
  @NonNull
  public final EditText pinEdt;

  @NonNull
  public final TextInputLayout pinTil;

  @NonNull
  public final MaterialButton reRegisterBtn;

  @NonNull
  public final ImageView reRegisterHelpIcon;

  @NonNull
  public final ImageView reRegisterIV;

  /**
   * Declared as a LinearLayout row, so click handling for the fingerprint option is set on the
   * container, not on a button.
   */
  @NonNull
  public final LinearLayout reregisterWithFingerPrintLL;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView92;

  protected ActivityReRegisterV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView activityLoginScrollView, TextView appName,
      ConstraintLayout constraintLayout6, FrameLayout frameLayout, AppCompatImageView imageView18,
      ImageView imageView19, ImageView imageView22, ImageView imageView26, ImageView imageView30,
      MaterialCardView materialCardView10, EditText mobileNumEdt, TextInputLayout mobileNumTil,
      EditText pinEdt, TextInputLayout pinTil, MaterialButton reRegisterBtn,
      ImageView reRegisterHelpIcon, ImageView reRegisterIV, LinearLayout reregisterWithFingerPrintLL,
      TextView textView70, TextView textView71, TextView textView92) {
    // The subclass passes 0 because this layout declares no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginScrollView = activityLoginScrollView;
    this.appName = appName;
    this.constraintLayout6 = constraintLayout6;
    this.frameLayout = frameLayout;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView26 = imageView26;
    this.imageView30 = imageView30;
    this.materialCardView10 = materialCardView10;
    this.mobileNumEdt = mobileNumEdt;
    this.mobileNumTil = mobileNumTil;
    this.pinEdt = pinEdt;
    this.pinTil = pinTil;
    this.reRegisterBtn = reRegisterBtn;
    this.reRegisterHelpIcon = reRegisterHelpIcon;
    this.reRegisterIV = reRegisterIV;
    this.reregisterWithFingerPrintLL = reregisterWithFingerPrintLL;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView92 = textView92;
  }

  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes the call on with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach getRoot() itself, e.g. via setContentView.
    return ViewDataBinding.<ActivityReRegisterV2Binding>inflateInternal(inflater, R.layout.activity_re_register_v2, null, false, component);
  }

  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component to the caller's parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityReRegisterV2Binding>inflateInternal(inflater, R.layout.activity_re_register_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReRegisterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReRegisterV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_re_register_v2, since the layout id
    // selects this binding class.
    return (ActivityReRegisterV2Binding)bind(component, view, R.layout.activity_re_register_v2);
  }
}
