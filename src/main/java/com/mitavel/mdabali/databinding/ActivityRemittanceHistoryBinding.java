/*
 * Typed references to the fifteen views of activity_remittance_history, including backBtn,
 * fromDateTv and toDateTv, the refreshBtn and filterBtn text views, the remittanceRv list and
 * emptyLayout. Callers get an instance in two ways: the static inflate overloads create the tree
 * from the layout resource, and bind wraps an existing tree. Both return the subclass whose
 * constructor passes in every view. The overloads without a component argument only add
 * DataBindingUtil's default component and forward to the deprecated forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public abstract class ActivityRemittanceHistoryBinding extends ViewDataBinding {
  /**
   * backBtn is a LinearLayout, not a Button, so any click listener is set on the layout itself.
   */
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView filterBtn;

  @NonNull
  public final TextView fromDateTv;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView7;

  @NonNull
  public final TextView refreshBtn;

  /**
   * The binding sets no adapter on remittanceRv; any adapter comes from calling code.
   */
  @NonNull
  public final RecyclerView remittanceRv;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView toDateTv;

  /**
   * Arguments are assigned in declared order; a subclass passing views in a different order would
   * give fields the wrong views.
   */
  protected ActivityRemittanceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, ConstraintLayout constraintLayout6,
      View emptyLayout, TextView filterBtn, TextView fromDateTv, ImageView imageView19,
      ImageView imageView26, MaterialCardView materialCardView10, MaterialCardView materialCardView5,
      MaterialCardView materialCardView7, TextView refreshBtn, RecyclerView remittanceRv,
      TextView textView65, TextView textView66, TextView toDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.constraintLayout6 = constraintLayout6;
    this.emptyLayout = emptyLayout;
    this.filterBtn = filterBtn;
    this.fromDateTv = fromDateTv;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView10 = materialCardView10;
    this.materialCardView5 = materialCardView5;
    this.materialCardView7 = materialCardView7;
    this.refreshBtn = refreshBtn;
    this.remittanceRv = remittanceRv;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.toDateTv = toDateTv;
  }

  /**
   * attachToRoot true adds the tree to root; false only takes layout parameters from root.
   */
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_remittance_history and creates the binding for that layout
    // through ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityRemittanceHistoryBinding>inflateInternal(inflater, R.layout.activity_remittance_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityRemittanceHistoryBinding>inflateInternal(inflater, R.layout.activity_remittance_history, null, false, component);
  }

  public static ActivityRemittanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_remittance_history.
    return (ActivityRemittanceHistoryBinding)bind(component, view, R.layout.activity_remittance_history);
  }
}
