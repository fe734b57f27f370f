/*
 * Holds final, typed references to the views of the activity_city_express_send layout: text
 * inputs, two SearchableSpinner pickers, an AppCompatSpinner and a proceed button. The abstract
 * constructor stores views that a subclass has looked up, so each field is set once. The static
 * inflate and bind overloads all pass R.layout.activity_city_express_send to ViewDataBinding
 * helpers, which return the binding for that layout. With no bindable variables, callers fill the
 * spinners and read the inputs through these fields directly.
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class ActivityCityExpressSendBinding extends ViewDataBinding {
  /**
   * Platform-style AppCompatSpinner, unlike the two SearchableSpinner fields below. Each field is
   * non-null and assigned once.
   */
  @NonNull
  public final AppCompatSpinner acNoSpinner;

  /**
   * The EditText fields here are the form's free-text inputs. Their values must be read from the
   * views, since nothing binds them to variables.
   */
  @NonNull
  public final EditText addressReceiverEdt;

  @NonNull
  public final EditText amountEdt;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as SearchableSpinner rather than a plain Spinner, so callers can use that widget's own
   * API. purposeOfRemitSpinner is typed the same way.
   */
  @NonNull
  public final SearchableSpinner districtSpinner;

  @NonNull
  public final MaterialCardView footer;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final EditText mobileNumReceiverEdt;

  /**
   * The form's only Button. Any click handling has to be attached by the caller.
   */
  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final SearchableSpinner purposeOfRemitSpinner;

  @NonNull
  public final EditText receiverNameEdt;

  @NonNull
  public final EditText remarksEdt;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final MaterialCardView transactionCv;

  /**
   * Parameters follow the fields in lexicographic name order, and a subclass must pass views in
   * that order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityCityExpressSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner acNoSpinner, EditText addressReceiverEdt,
      EditText amountEdt, LinearLayout backBtn, ConstraintLayout constraintLayout6,
      SearchableSpinner districtSpinner, MaterialCardView footer, ImageView imageView19,
      ImageView imageView26, MaterialCardView materialCardView5, EditText mobileNumReceiverEdt,
      Button proceedBtn, SearchableSpinner purposeOfRemitSpinner, EditText receiverNameEdt,
      EditText remarksEdt, TextView textView100, TextView textView115, TextView textView150,
      TextView textView151, TextView textView152, TextView textView156, TextView textView157,
      TextView textView44, TextView textView45, MaterialCardView transactionCv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acNoSpinner = acNoSpinner;
    this.addressReceiverEdt = addressReceiverEdt;
    this.amountEdt = amountEdt;
    this.backBtn = backBtn;
    this.constraintLayout6 = constraintLayout6;
    this.districtSpinner = districtSpinner;
    this.footer = footer;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView5 = materialCardView5;
    this.mobileNumReceiverEdt = mobileNumReceiverEdt;
    this.proceedBtn = proceedBtn;
    this.purposeOfRemitSpinner = purposeOfRemitSpinner;
    this.receiverNameEdt = receiverNameEdt;
    this.remarksEdt = remarksEdt;
    this.textView100 = textView100;
    this.textView115 = textView115;
    this.textView150 = textView150;
    this.textView151 = textView151;
    this.textView152 = textView152;
    this.textView156 = textView156;
    this.textView157 = textView157;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.transactionCv = transactionCv;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root or
   * only takes its layout parameters.
   */
  @NonNull
  public static ActivityCityExpressSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityExpressSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityExpressSendBinding>inflateInternal(inflater, R.layout.activity_city_express_send, root, attachToRoot, component);
  }

  /**
   * Parent-less inflate: the root view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCityExpressSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes a null root and a false attach flag.
   */
  @NonNull
  @Deprecated
  public static ActivityCityExpressSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityExpressSendBinding>inflateInternal(inflater, R.layout.activity_city_express_send, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCityExpressSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding by layout id through the base-class bind, then casts it to this type.
   */
  @Deprecated
  public static ActivityCityExpressSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityExpressSendBinding)bind(component, view, R.layout.activity_city_express_send);
  }
}
