/*
 * Defines the binding for activity_we_pay_web_view, whose one referenced view is the WebView
 * stored in webView. A subclass supplies that view through the protected constructor. Callers get
 * instances from inflate, which builds the tree from the layout, or from bind, which wraps an
 * existing tree. Overloads without a component fill in DataBindingUtil's default component before
 * reaching ViewDataBinding.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the WePay payment page, a single full-screen WebView.
 */
public abstract class ActivityWePayWebViewBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the WebView passed at construction for
   * the life of the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the WebView after the base class has been given the root and the observable field
   * count.
   */
  protected ActivityWePayWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWePayWebViewBinding>inflateInternal(inflater, R.layout.activity_we_pay_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent here, so the caller must attach the root view before the
    // WebView is shown.
    return ViewDataBinding.<ActivityWePayWebViewBinding>inflateInternal(inflater, R.layout.activity_we_pay_web_view, null, false, component);
  }

  /**
   * Valid only for views inflated from activity_we_pay_web_view, since the result is cast to this
   * binding.
   */
  public static ActivityWePayWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWePayWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWePayWebViewBinding)bind(component, view, R.layout.activity_we_pay_web_view);
  }
}
