/*
 * Holds typed references to the views that carry IDs in the activity_mero_share layout, so callers
 * reach its spinners, text fields, buttons and cards without looking them up by ID. Each of the 37
 * fields is final and non-null, and is assigned once in the protected constructor.
 * ActivityMeroShareBindingImpl calls that constructor after mapping the inflated view tree to
 * slots. Callers get an instance either by inflating the layout through inflate or by wrapping an
 * existing view tree through bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take it as Object.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Abstract; instances are built through the static factories, which select the binding by the
 * activity_mero_share layout ID.
 */
public abstract class ActivityMeroShareBinding extends ViewDataBinding {
  /**
   * Field types follow the view classes declared in the layout. A field such as meroShareView is a
   * plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView dematAmount;

  @NonNull
  public final TextView dematAmountText;

  @NonNull
  public final TextView dematExpDate;

  @NonNull
  public final TextView dematExpDateText;

  @NonNull
  public final LinearLayout fundTransferFl;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final LinearLayout meroShareBackBtn;

  /**
   * Typed as plain View rather than a widget subclass, matching the cast the Impl applies to its
   * slot.
   */
  @NonNull
  public final View meroShareView;

  @NonNull
  public final View meroShareView2;

  /**
   * Three Button fields, for the cancel, done and proceed buttons, are exposed here, so click
   * handlers can be attached directly.
   */
  @NonNull
  public final Button meroshareActivityCancelBtn;

  /**
   * The three AppCompatSpinner fields accept adapters and selection listeners directly, since the
   * binding sets no data on them itself.
   */
  @NonNull
  public final AppCompatSpinner meroshareActivityDepositoryParticipantsSpinner;

  @NonNull
  public final TextView meroshareActivityDepositoryParticipantsText;

  @NonNull
  public final Button meroshareActivityDoneBtn;

  @NonNull
  public final MaterialCardView meroshareActivityMeroshareDetails;

  @NonNull
  public final TextView meroshareActivityPaymentType;

  @NonNull
  public final AppCompatSpinner meroshareActivityPaymentTypeSpinner;

  @NonNull
  public final Button meroshareActivityProceedBtn;

  /**
   * The only EditText in this binding; its text is read straight from the field because no two-way
   * binding is set up.
   */
  @NonNull
  public final EditText meroshareActivityUserIdEdit;

  @NonNull
  public final TextView meroshareActivityUserIdText;

  @NonNull
  public final TextView meroshareActivityUserName;

  @NonNull
  public final TextView meroshareActivityUserNameText;

  @NonNull
  public final TextView meroshareAmount;

  @NonNull
  public final TextView meroshareAmountText;

  @NonNull
  public final TextView meroshareDpName;

  @NonNull
  public final TextView meroshareDpNameText;

  @NonNull
  public final TextView meroshareExpDate;

  @NonNull
  public final TextView meroshareExpDateText;

  @NonNull
  public final ImageView meroshareLogo;

  @NonNull
  public final TextView numberOfYears;

  @NonNull
  public final AppCompatSpinner numberOfYearsSpinner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountText;

  /**
   * The views arrive in alphabetical field order, which differs from the slot order in the Impl.
   * The Impl's argument list must therefore keep the same parameter sequence, or views land in the
   * wrong fields. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityMeroShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout6, TextView dematAmount, TextView dematAmountText,
      TextView dematExpDate, TextView dematExpDateText, LinearLayout fundTransferFl,
      ImageView imageView19, ImageView imageView26, MaterialCardView materialCardView10,
      MaterialCardView materialCardView5, LinearLayout meroShareBackBtn, View meroShareView,
      View meroShareView2, Button meroshareActivityCancelBtn,
      AppCompatSpinner meroshareActivityDepositoryParticipantsSpinner,
      TextView meroshareActivityDepositoryParticipantsText, Button meroshareActivityDoneBtn,
      MaterialCardView meroshareActivityMeroshareDetails, TextView meroshareActivityPaymentType,
      AppCompatSpinner meroshareActivityPaymentTypeSpinner, Button meroshareActivityProceedBtn,
      EditText meroshareActivityUserIdEdit, TextView meroshareActivityUserIdText,
      TextView meroshareActivityUserName, TextView meroshareActivityUserNameText,
      TextView meroshareAmount, TextView meroshareAmountText, TextView meroshareDpName,
      TextView meroshareDpNameText, TextView meroshareExpDate, TextView meroshareExpDateText,
      ImageView meroshareLogo, TextView numberOfYears, AppCompatSpinner numberOfYearsSpinner,
      ScrollView scrollView, TextView totalAmount, TextView totalAmountText) {
    // The base constructor runs first and stores the component and root that the rebind machinery
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.dematAmount = dematAmount;
    this.dematAmountText = dematAmountText;
    this.dematExpDate = dematExpDate;
    this.dematExpDateText = dematExpDateText;
    this.fundTransferFl = fundTransferFl;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView10 = materialCardView10;
    this.materialCardView5 = materialCardView5;
    this.meroShareBackBtn = meroShareBackBtn;
    this.meroShareView = meroShareView;
    this.meroShareView2 = meroShareView2;
    this.meroshareActivityCancelBtn = meroshareActivityCancelBtn;
    this.meroshareActivityDepositoryParticipantsSpinner = meroshareActivityDepositoryParticipantsSpinner;
    this.meroshareActivityDepositoryParticipantsText = meroshareActivityDepositoryParticipantsText;
    this.meroshareActivityDoneBtn = meroshareActivityDoneBtn;
    this.meroshareActivityMeroshareDetails = meroshareActivityMeroshareDetails;
    this.meroshareActivityPaymentType = meroshareActivityPaymentType;
    this.meroshareActivityPaymentTypeSpinner = meroshareActivityPaymentTypeSpinner;
    this.meroshareActivityProceedBtn = meroshareActivityProceedBtn;
    this.meroshareActivityUserIdEdit = meroshareActivityUserIdEdit;
    this.meroshareActivityUserIdText = meroshareActivityUserIdText;
    this.meroshareActivityUserName = meroshareActivityUserName;
    this.meroshareActivityUserNameText = meroshareActivityUserNameText;
    this.meroshareAmount = meroshareAmount;
    this.meroshareAmountText = meroshareAmountText;
    this.meroshareDpName = meroshareDpName;
    this.meroshareDpNameText = meroshareDpNameText;
    this.meroshareExpDate = meroshareExpDate;
    this.meroshareExpDateText = meroshareExpDateText;
    this.meroshareLogo = meroshareLogo;
    this.numberOfYears = numberOfYears;
    this.numberOfYearsSpinner = numberOfYearsSpinner;
    this.scrollView = scrollView;
    this.totalAmount = totalAmount;
    this.totalAmountText = totalAmountText;
  }

  /**
   * The default component is fetched at each call and passed on. attachToRoot decides whether the
   * inflated root is added to root or only sized against it.
   */
  @NonNull
  public static ActivityMeroShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMeroShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource ID both selects what is inflated and which binding is created, and the
    // result is returned as this type.
    return ViewDataBinding.<ActivityMeroShareBinding>inflateInternal(inflater, R.layout.activity_mero_share, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMeroShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMeroShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot are fixed here, so this path never attaches the view to
    // a parent.
    return ViewDataBinding.<ActivityMeroShareBinding>inflateInternal(inflater, R.layout.activity_mero_share, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_mero_share, for example one set as
   * an activity's content.
   */
  @NonNull
  public static ActivityMeroShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMeroShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the base bind build the matching binding, and the cast relies on the view
    // coming from activity_mero_share.
    return (ActivityMeroShareBinding)bind(component, view, R.layout.activity_mero_share);
  }
}
