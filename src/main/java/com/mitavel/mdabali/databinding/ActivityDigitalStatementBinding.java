/*
 * Holds final, typed references to the views of the activity_digital_statement layout, including a
 * TabLayout and a ViewPager. The constructor stores views a subclass has looked up, and the static
 * inflate and bind overloads pass R.layout.activity_digital_statement to ViewDataBinding helpers.
 * The binding only exposes tabLayout and viewPager and does not connect them, so callers set up
 * paging and tabs through these fields.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.R;

public abstract class ActivityDigitalStatementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView9;

  /**
   * Exposed next to viewPager. The two are not linked by anything in this binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the fields in lexicographic name order, and each one is stored in the field
   * with the same name.
   */
  protected ActivityDigitalStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, ConstraintLayout constraintLayout6,
      ImageView imageView19, ImageView imageView26, MaterialCardView materialCardView4,
      MaterialCardView materialCardView9, TabLayout tabLayout, TextView textView52,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.constraintLayout6 = constraintLayout6;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView4 = materialCardView4;
    this.materialCardView9 = materialCardView9;
    this.tabLayout = tabLayout;
    this.textView52 = textView52;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalStatementBinding>inflateInternal(inflater, R.layout.activity_digital_statement, root, attachToRoot, component);
  }

  /**
   * Returns a binding whose root has no parent yet.
   */
  @NonNull
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes a null root and a false attach flag.
   */
  @NonNull
  @Deprecated
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalStatementBinding>inflateInternal(inflater, R.layout.activity_digital_statement, null, false, component);
  }

  /**
   * Wraps an existing view of this layout, using the default component.
   */
  public static ActivityDigitalStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by layout id through the base-class bind and casts it.
   */
  @Deprecated
  public static ActivityDigitalStatementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDigitalStatementBinding)bind(component, view, R.layout.activity_digital_statement);
  }
}
