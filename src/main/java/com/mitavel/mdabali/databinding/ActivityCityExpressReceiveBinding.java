/*
 * Holds final, typed references to the views of the activity_city_express_receive layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * abstract constructor only stores views that a subclass has already looked up, so each field is
 * set exactly once and never reassigned. Every inflate and bind overload ends in a ViewDataBinding
 * helper called with R.layout.activity_city_express_receive, and that layout id picks the binding
 * returned. No bindable variables are declared, so callers read and write the views directly
 * through these fields.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public abstract class ActivityCityExpressReceiveBinding extends ViewDataBinding {
  /**
   * Spinner found under the id ac_no_spinner. Like every field below, it is non-null and assigned
   * once in the constructor.
   */
  @NonNull
  public final AppCompatSpinner acNoSpinner;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final MaterialCardView footer;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final MaterialCardView layoutDetail;

  @NonNull
  public final MaterialCardView materialCardView5;

  /**
   * The two EditText fields are the only editable inputs here. Their text has to be read from the
   * views, because this binding ties no variable to them.
   */
  @NonNull
  public final EditText referenceNoEdt;

  @NonNull
  public final EditText remarksEdt;

  /**
   * These text fields start with whatever the layout gives them. The binding writes nothing into
   * them, so callers fill them in.
   */
  @NonNull
  public final TextView textPaymentAmount;

  @NonNull
  public final TextView textReceiverAddress;

  @NonNull
  public final TextView textReceiverName;

  @NonNull
  public final TextView textReferenceNo;

  @NonNull
  public final TextView textSenderAddress;

  @NonNull
  public final TextView textSenderName;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView192;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView195;

  @NonNull
  public final TextView textView196;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView445;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final MaterialCardView transactionCv;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View view5;

  /**
   * Parameters follow the fields in lexicographic name order, and a subclass must pass its views
   * in exactly that order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityCityExpressReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner acNoSpinner, LinearLayout backBtn, Button buttonCancel,
      Button buttonConfirm, Button buttonProceed, ConstraintLayout constraintLayout6,
      MaterialCardView footer, ImageView imageView19, ImageView imageView26,
      LinearLayout layoutConfirm, MaterialCardView layoutDetail, MaterialCardView materialCardView5,
      EditText referenceNoEdt, EditText remarksEdt, TextView textPaymentAmount,
      TextView textReceiverAddress, TextView textReceiverName, TextView textReferenceNo,
      TextView textSenderAddress, TextView textSenderName, TextView textView115,
      TextView textView189, TextView textView191, TextView textView192, TextView textView193,
      TextView textView195, TextView textView196, TextView textView44, TextView textView445,
      TextView textView45, MaterialCardView transactionCv, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acNoSpinner = acNoSpinner;
    this.backBtn = backBtn;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonProceed = buttonProceed;
    this.constraintLayout6 = constraintLayout6;
    this.footer = footer;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.layoutConfirm = layoutConfirm;
    this.layoutDetail = layoutDetail;
    this.materialCardView5 = materialCardView5;
    this.referenceNoEdt = referenceNoEdt;
    this.remarksEdt = remarksEdt;
    this.textPaymentAmount = textPaymentAmount;
    this.textReceiverAddress = textReceiverAddress;
    this.textReceiverName = textReceiverName;
    this.textReferenceNo = textReferenceNo;
    this.textSenderAddress = textSenderAddress;
    this.textSenderName = textSenderName;
    this.textView115 = textView115;
    this.textView189 = textView189;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.textView193 = textView193;
    this.textView195 = textView195;
    this.textView196 = textView196;
    this.textView44 = textView44;
    this.textView445 = textView445;
    this.textView45 = textView45;
    this.transactionCv = transactionCv;
    this.view5 = view5;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityExpressReceiveBinding>inflateInternal(inflater, R.layout.activity_city_express_receive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null root and false attach flag are fixed here, so the view never picks up a parent's
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityExpressReceiveBinding>inflateInternal(inflater, R.layout.activity_city_express_receive, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCityExpressReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base-class bind looks up the binding for the view by layout id, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityCityExpressReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCityExpressReceiveBinding)bind(component, view, R.layout.activity_city_express_receive);
  }
}
