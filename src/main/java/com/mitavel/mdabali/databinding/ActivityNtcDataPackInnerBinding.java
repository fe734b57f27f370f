/*
 * Holds typed references to the views of the activity_ntc_data_pack_inner layout. Among them are
 * an image and title, package name and amount text views, a mobile number auto-complete field with
 * a contacts icon, a proceed button, cards, a scroll view and a back button. Instances come from
 * the static inflate overloads or from bind on an inflated view. The overloads without a component
 * add DataBindingUtil's default one and pass the call on to the deprecated forms, which give the
 * layout id to ViewDataBinding. The constructor stores views already resolved by a subclass in
 * final fields, and they never change afterwards.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public abstract class ActivityNtcDataPackInnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView findContacts;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView9;

  /**
   * Typed as AppCompatAutoCompleteTextView rather than EditText, so it can show a suggestion
   * dropdown once an adapter is set; typed text is still read with getText.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView mobileNumEdt;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final MaterialButton proceedBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView userDetailsCv;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view28;

  protected ActivityNtcDataPackInnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, LinearLayout backBtn,
      ConstraintLayout constraintLayout6, ImageView findContacts, ImageView image,
      ImageView imageView19, ImageView imageView26, LinearLayout linearLayout11,
      MaterialCardView materialCardView4, MaterialCardView materialCardView9,
      AppCompatAutoCompleteTextView mobileNumEdt, TextView packageName, MaterialButton proceedBtn,
      ScrollView scrollView, TextView textView102, TextView textView21, TextView textView22,
      TextView title, MaterialCardView userDetailsCv, View view28) {
    // Local field count is 0 from the subclass, since this layout declares no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.backBtn = backBtn;
    this.constraintLayout6 = constraintLayout6;
    this.findContacts = findContacts;
    this.image = image;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.linearLayout11 = linearLayout11;
    this.materialCardView4 = materialCardView4;
    this.materialCardView9 = materialCardView9;
    this.mobileNumEdt = mobileNumEdt;
    this.packageName = packageName;
    this.proceedBtn = proceedBtn;
    this.scrollView = scrollView;
    this.textView102 = textView102;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.title = title;
    this.userDetailsCv = userDetailsCv;
    this.view28 = view28;
  }

  @NonNull
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the call on with the default component, which may be null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created unattached; the caller must add getRoot() to the window or a parent.
    return ViewDataBinding.<ActivityNtcDataPackInnerBinding>inflateInternal(inflater, R.layout.activity_ntc_data_pack_inner, null, false, component);
  }

  @NonNull
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataPackInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<ActivityNtcDataPackInnerBinding>inflateInternal(inflater, R.layout.activity_ntc_data_pack_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNtcDataPackInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataPackInnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ntc_data_pack_inner, whose layout id
    // selects this binding class.
    return (ActivityNtcDataPackInnerBinding)bind(component, view, R.layout.activity_ntc_data_pack_inner);
  }
}
