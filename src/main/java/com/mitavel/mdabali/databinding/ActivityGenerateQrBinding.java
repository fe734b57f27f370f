/*
 * Declares typed handles for a screen's views and the static entry points that inflate or bind its
 * layout. The views include an account number field, a spinner, a chip group, amount and
 * description inputs with their TextInputLayout wrappers, a QR image with a placeholder image and
 * text, and a button. Every entry point ends in the data binding library, which builds the
 * concrete subclass and passes the views into the protected constructor. There each final field is
 * set once.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public abstract class ActivityGenerateQrBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; every field below follows the same rule.
   */
  public final EditText accountNumEdt;

  /**
   * This is the inner edit text of amountTil. The wrapper is its own field, so its hint or error
   * can be set apart from the text typed here.
   */
  public final TextInputEditText amountEdt;

  public final TextInputLayout amountTil;

  public final ConstraintLayout constraintLayout16;

  public final ConstraintLayout constraintLayout6;

  public final TextInputLayout descriptionTil;

  public final TextInputEditText fieldDescription;

  public final LinearLayout generateQrBackBtn;

  public final MaterialButton generateQrBtn;

  public final ImageView historyIcon;

  public final ImageView imageView19;

  public final ImageView imageView26;

  public final MaterialCardView materialCardView10;

  public final MaterialCardView materialCardView21;

  public final MaterialCardView materialCardView5;

  /**
   * qrIv, qrPlaceHolder and qrPlaceHolderText are three separate views, so each one's visibility
   * can be changed on its own.
   */
  public final ImageView qrIv;

  public final ImageView qrPlaceHolder;

  public final TextView qrPlaceHolderText;

  public final NestedScrollView scrollView;

  public final AppCompatSpinner sourceOfFundSpinner;

  public final TextView textView161;

  public final TextView textView172;

  public final TextView textView176;

  public final TextView textView178;

  public final TextView textView180;

  public final TextView textView181;

  /**
   * Only the group is exposed, so individual chips and the checked one must be reached through it.
   */
  public final ChipGroup tranTypeChipGroup;

  /**
   * Views arrive by position in alphabetical field order, so constraintLayout16 precedes
   * constraintLayout6. Several neighbours share a type, such as TextInputLayout, ImageView and
   * TextView, so the subclass must keep this order exactly. A swap still compiles but puts the
   * wrong view into a field.
   */
  protected ActivityGenerateQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNumEdt, TextInputEditText amountEdt, TextInputLayout amountTil,
      ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout6,
      TextInputLayout descriptionTil, TextInputEditText fieldDescription,
      LinearLayout generateQrBackBtn, MaterialButton generateQrBtn, ImageView historyIcon,
      ImageView imageView19, ImageView imageView26, MaterialCardView materialCardView10,
      MaterialCardView materialCardView21, MaterialCardView materialCardView5, ImageView qrIv,
      ImageView qrPlaceHolder, TextView qrPlaceHolderText, NestedScrollView scrollView,
      AppCompatSpinner sourceOfFundSpinner, TextView textView161, TextView textView172,
      TextView textView176, TextView textView178, TextView textView180, TextView textView181,
      ChipGroup tranTypeChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumEdt = accountNumEdt;
    this.amountEdt = amountEdt;
    this.amountTil = amountTil;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout6 = constraintLayout6;
    this.descriptionTil = descriptionTil;
    this.fieldDescription = fieldDescription;
    this.generateQrBackBtn = generateQrBackBtn;
    this.generateQrBtn = generateQrBtn;
    this.historyIcon = historyIcon;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView10 = materialCardView10;
    this.materialCardView21 = materialCardView21;
    this.materialCardView5 = materialCardView5;
    this.qrIv = qrIv;
    this.qrPlaceHolder = qrPlaceHolder;
    this.qrPlaceHolderText = qrPlaceHolderText;
    this.scrollView = scrollView;
    this.sourceOfFundSpinner = sourceOfFundSpinner;
    this.textView161 = textView161;
    this.textView172 = textView172;
    this.textView176 = textView176;
    this.textView178 = textView178;
    this.textView180 = textView180;
    this.textView181 = textView181;
    this.tranTypeChipGroup = tranTypeChipGroup;
  }

  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding the library builds for the new tree.
    return ViewDataBinding.<ActivityGenerateQrBinding>inflateInternal(inflater, R.layout.activity_generate_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it ends in a null root with no attach, so the root's XML layout parameters
    // are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateQrBinding>inflateInternal(inflater, R.layout.activity_generate_qr, null, false, component);
  }

  public static ActivityGenerateQrBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base return type. The layout ID tells the library which binding class
    // to build for the view.
    return (ActivityGenerateQrBinding)bind(component, view, R.layout.activity_generate_qr);
  }
}
