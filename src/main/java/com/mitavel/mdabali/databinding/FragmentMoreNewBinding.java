/*
 * Holds typed references to seventeen views of fragment_more_new (twelve LinearLayouts, four
 * TextViews and one SwitchMaterial), so screen code can read and change them without looking views
 * up by id. The static inflate and bind overloads create the binding. Each default-component
 * variant forwards to a deprecated variant that passes this layout's id to ViewDataBinding. The
 * concrete subclass that comes back feeds every view into the protected constructor, which only
 * stores it in a final field.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitavel.mdabali.R;

/**
 * Binding for the "More" tab: profile header, settings rows (language, date type, fingerprint, PIN,
 * merchant registration) and the about/help rows.
 */
public abstract class FragmentMoreNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutInstitutionLayout;

  @NonNull
  public final LinearLayout aboutMdabaliLayout;

  @NonNull
  public final LinearLayout changePinLayout;

  @NonNull
  public final TextView dateTypeTv;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout fingerPrintLayout;

  /**
   * The only SwitchMaterial here; its checked state belongs to this view, while fingerPrintLayout
   * beside it is a plain LinearLayout.
   */
  @NonNull
  public final SwitchMaterial fingerprintSwitch;

  @NonNull
  public final LinearLayout helpVideoLayout;

  /**
   * languageTv and dateTypeTv are TextViews whose text screen code must set, since the layout has
   * no binding expressions to fill them.
   */
  @NonNull
  public final TextView languageTv;

  @NonNull
  public final LinearLayout marketLayout;

  @NonNull
  public final LinearLayout merchantRegistrationLayout;

  /**
   * phoneNumber and username are likewise filled only by screen code; executeBindings in the
   * concrete binding writes nothing to them.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout securityTipsLayout;

  @NonNull
  public final LinearLayout selectDateTypeLayout;

  @NonNull
  public final LinearLayout selectLanguageLayout;

  @NonNull
  public final LinearLayout termsAndConditionsLayout;

  @NonNull
  public final TextView username;

  /**
   * Parameters are sorted by field name with case ignored, not by position in the layout. A caller
   * must therefore match views by name; the concrete binding does this by picking each view from
   * its slot index.
   */
  protected FragmentMoreNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutInstitutionLayout, LinearLayout aboutMdabaliLayout,
      LinearLayout changePinLayout, TextView dateTypeTv, LinearLayout feedbackLayout,
      LinearLayout fingerPrintLayout, SwitchMaterial fingerprintSwitch,
      LinearLayout helpVideoLayout, TextView languageTv, LinearLayout marketLayout,
      LinearLayout merchantRegistrationLayout, TextView phoneNumber,
      LinearLayout securityTipsLayout, LinearLayout selectDateTypeLayout,
      LinearLayout selectLanguageLayout,
      LinearLayout termsAndConditionsLayout, TextView username) {
    // Each view is assigned once to a final field, so the references stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutInstitutionLayout = aboutInstitutionLayout;
    this.aboutMdabaliLayout = aboutMdabaliLayout;
    this.changePinLayout = changePinLayout;
    this.dateTypeTv = dateTypeTv;
    this.feedbackLayout = feedbackLayout;
    this.fingerPrintLayout = fingerPrintLayout;
    this.fingerprintSwitch = fingerprintSwitch;
    this.helpVideoLayout = helpVideoLayout;
    this.languageTv = languageTv;
    this.marketLayout = marketLayout;
    this.merchantRegistrationLayout = merchantRegistrationLayout;
    this.phoneNumber = phoneNumber;
    this.securityTipsLayout = securityTipsLayout;
    this.selectDateTypeLayout = selectDateTypeLayout;
    this.selectLanguageLayout = selectLanguageLayout;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.username = username;
  }

  /**
   * The parent supplies layout parameters and, only if attachToRoot is true, also receives the
   * inflated tree.
   */
  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which concrete binding the base class builds and returns.
    return ViewDataBinding.<FragmentMoreNewBinding>inflateInternal(inflater, R.layout.fragment_more_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentMoreNewBinding>inflateInternal(inflater, R.layout.fragment_more_new, null, false, component);
  }

  /**
   * Valid only for views inflated from fragment_more_new, since the result is cast to this
   * binding.
   */
  public static FragmentMoreNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class builds the binding for this layout id around the given view, and the result
    // is cast down to this type.
    return (FragmentMoreNewBinding)bind(component, view, R.layout.fragment_more_new);
  }
}
