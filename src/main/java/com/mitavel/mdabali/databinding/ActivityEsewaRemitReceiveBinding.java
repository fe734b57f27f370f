/*
 * Declares typed handles for a screen's views and the static entry points that inflate or bind its
 * layout. The screen has two spinners, PIN and remarks inputs, a block of detail text views and
 * proceed, confirm and cancel buttons. Every inflate and bind path ends in the data binding
 * library, which builds the concrete subclass and passes the found views in through the protected
 * constructor. Because every field is final and set only there, a binding stays tied to the one
 * view tree it was created for.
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class ActivityEsewaRemitReceiveBinding extends ViewDataBinding {
  /**
   * Each public field below is assigned once, in the constructor, with the view the concrete
   * subclass found for the matching view ID, and none is reassigned afterwards.
   */
  public final AppCompatSpinner acNoSpinner;

  public final Button buttonCancel;

  public final Button buttonConfirm;

  public final Button buttonProceed;

  public final ConstraintLayout constraintLayout6;

  public final SearchableSpinner districtSpinner;

  public final LinearLayout esewaRemitBackBtn;

  public final ScrollView esewaRemitScrollView;

  public final EditText fieldPinNo;

  public final EditText fieldRemarks;

  public final MaterialCardView footer;

  public final ImageView imageView19;

  public final ImageView imageView26;

  public final LinearLayout layoutConfirm;

  public final MaterialCardView layoutDetail;

  public final MaterialCardView materialCardView5;

  public final TextView textPaymentAmount;

  public final TextView textPaymentType;

  public final TextView textReceiverAddress;

  public final TextView textReceiverName;

  public final TextView textReferenceNo;

  public final TextView textSenderAddress;

  public final TextView textSenderName;

  public final TextView textView115;

  public final TextView textView189;

  public final TextView textView191;

  public final TextView textView192;

  public final TextView textView193;

  public final TextView textView195;

  public final TextView textView196;

  public final TextView textView197;

  public final TextView textView44;

  public final TextView textView444;

  public final TextView textView445;

  public final TextView textView45;

  public final MaterialCardView transactionCv;

  public final View view5;

  /**
   * Views arrive by position in alphabetical field order, so textView44 comes after textView197.
   * Many neighbouring parameters share a type, such as the run of TextViews. A subclass that swaps
   * two of them still compiles but wires the wrong view into each field, so the caller's argument
   * order must match this list exactly.
   */
  protected ActivityEsewaRemitReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner acNoSpinner, Button buttonCancel, Button buttonConfirm,
      Button buttonProceed, ConstraintLayout constraintLayout6, SearchableSpinner districtSpinner,
      LinearLayout esewaRemitBackBtn, ScrollView esewaRemitScrollView, EditText fieldPinNo,
      EditText fieldRemarks, MaterialCardView footer, ImageView imageView19, ImageView imageView26,
      LinearLayout layoutConfirm, MaterialCardView layoutDetail,
      MaterialCardView materialCardView5, TextView textPaymentAmount, TextView textPaymentType,
      TextView textReceiverAddress, TextView textReceiverName, TextView textReferenceNo,
      TextView textSenderAddress, TextView textSenderName, TextView textView115,
      TextView textView189, TextView textView191, TextView textView192, TextView textView193,
      TextView textView195, TextView textView196, TextView textView197, TextView textView44,
      TextView textView444, TextView textView445, TextView textView45,
      MaterialCardView transactionCv, View view5) {
    // The count tells the base class how many observable fields to track; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acNoSpinner = acNoSpinner;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonProceed = buttonProceed;
    this.constraintLayout6 = constraintLayout6;
    this.districtSpinner = districtSpinner;
    this.esewaRemitBackBtn = esewaRemitBackBtn;
    this.esewaRemitScrollView = esewaRemitScrollView;
    this.fieldPinNo = fieldPinNo;
    this.fieldRemarks = fieldRemarks;
    this.footer = footer;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.layoutConfirm = layoutConfirm;
    this.layoutDetail = layoutDetail;
    this.materialCardView5 = materialCardView5;
    this.textPaymentAmount = textPaymentAmount;
    this.textPaymentType = textPaymentType;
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
    this.textView197 = textView197;
    this.textView44 = textView44;
    this.textView444 = textView444;
    this.textView445 = textView445;
    this.textView45 = textView45;
    this.transactionCv = transactionCv;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding the library builds for the new tree. A null root is allowed, and the tree then has
    // no parent to resolve its layout parameters against.
    return ViewDataBinding.<ActivityEsewaRemitReceiveBinding>inflateInternal(inflater, R.layout.activity_esewa_remit_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it ends in a null root with no attach, so the root element's XML layout
    // parameters are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEsewaRemitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEsewaRemitReceiveBinding>inflateInternal(inflater, R.layout.activity_esewa_remit_receive, null, false, component);
  }

  public static ActivityEsewaRemitReceiveBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one; the view
    // passed is expected to be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEsewaRemitReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it. The layout ID tells
    // the library which binding class to build for the view.
    return (ActivityEsewaRemitReceiveBinding)bind(component, view, R.layout.activity_esewa_remit_receive);
  }
}
