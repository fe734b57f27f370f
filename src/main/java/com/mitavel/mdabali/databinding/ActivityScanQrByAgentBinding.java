/*
 * Typed references to the eight views of activity_scan_qr_by_agent, including the ZXingScannerView
 * agentScanner from the me.dm7 barcode scanner library, a back control and a viewHistoryBtn
 * Button. Instances come from the static inflate overloads, which build the tree from the layout
 * resource, or from bind, which wraps an existing tree. The overloads without a component add
 * DataBindingUtil's default one and forward to the deprecated forms.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ActivityScanQrByAgentBinding extends ViewDataBinding {
  /**
   * Nothing in the binding starts or stops the scanner; calling code owns its camera lifecycle.
   */
  @NonNull
  public final ZXingScannerView agentScanner;

  /**
   * A LinearLayout, not a Button, so the back click listener is set on the layout itself.
   */
  @NonNull
  public final LinearLayout agentScannerBackBtn;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final Button viewHistoryBtn;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this order.
   */
  protected ActivityScanQrByAgentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZXingScannerView agentScanner, LinearLayout agentScannerBackBtn,
      ConstraintLayout constraintLayout6, ImageView imageView19, ImageView imageView26,
      MaterialCardView materialCardView10, MaterialCardView materialCardView5,
      Button viewHistoryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentScanner = agentScanner;
    this.agentScannerBackBtn = agentScannerBackBtn;
    this.constraintLayout6 = constraintLayout6;
    this.imageView19 = imageView19;
    this.imageView26 = imageView26;
    this.materialCardView10 = materialCardView10;
    this.materialCardView5 = materialCardView5;
    this.viewHistoryBtn = viewHistoryBtn;
  }

  /**
   * attachToRoot true adds the tree to root; false only takes layout parameters from root.
   */
  @NonNull
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_scan_qr_by_agent and builds its binding through ViewDataBinding.
    return ViewDataBinding.<ActivityScanQrByAgentBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach returns a detached tree.
    return ViewDataBinding.<ActivityScanQrByAgentBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent, null, false, component);
  }

  public static ActivityScanQrByAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrByAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_scan_qr_by_agent.
    return (ActivityScanQrByAgentBinding)bind(component, view, R.layout.activity_scan_qr_by_agent);
  }
}
