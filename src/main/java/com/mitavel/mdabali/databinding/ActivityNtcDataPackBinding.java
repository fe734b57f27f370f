/*
 * Holds typed references to the views of the activity_ntc_data_pack layout: a chip group, a
 * horizontal scroll view, a RecyclerView, a back button, two cards and two images. Callers get an
 * instance from a static inflate overload, or from bind on a view that was already inflated. The
 * one- and three-argument forms add DataBindingUtil's default component and pass the call to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The constructor only receives
 * views that a subclass has already looked up, and stores each in a final field for the life of
 * the binding.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.R;

public abstract class ActivityNtcDataPackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ChipGroup chipGroupNtcDataPack;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView9;

  @NonNull
  public final RecyclerView ntcDataPackRv;

  protected ActivityNtcDataPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, ChipGroup chipGroupNtcDataPack, ConstraintLayout constraintLayout6,
      HorizontalScrollView horizontalScrollView, ImageView imageView19, ImageView imageView26,
      MaterialCardView materialCardView4, MaterialCardView materialCardView9,
      RecyclerView ntcDataPackRv) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.chipGroupNtcDataPack = chipGroupNtcDataPack;
    this.constraintLayout6 = constraintLayout6;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView4 = materialCardView4;
    this.materialCardView9 = materialCardView9;
    this.ntcDataPackRv = ntcDataPackRv;
  }

  @NonNull
  public static ActivityNtcDataPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the call to the deprecated two-argument overload with the app-wide default component,
    // which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is not added to any view group, so the caller
    // must place getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityNtcDataPackBinding>inflateInternal(inflater, R.layout.activity_ntc_data_pack, null, false, component);
  }

  @NonNull
  public static ActivityNtcDataPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated tree is added to root; with false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityNtcDataPackBinding>inflateInternal(inflater, R.layout.activity_ntc_data_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNtcDataPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_ntc_data_pack, because the
    // layout id chooses which binding class is created.
    return (ActivityNtcDataPackBinding)bind(component, view, R.layout.activity_ntc_data_pack);
  }
}
