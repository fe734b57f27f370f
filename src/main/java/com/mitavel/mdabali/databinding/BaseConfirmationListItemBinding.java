/*
 * Gives typed access to the title and value TextViews of base_confirmation_list_item and the
 * static calls that produce the binding. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. Those twins call
 * inflateInternal or bind with R.layout.base_confirmation_list_item, so the layout id is fixed in
 * this class. Fields are filled once by the subclass through the protected constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for the base_confirmation_list_item layout, one labelled row of a confirmation dialog.
 */
public abstract class BaseConfirmationListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Title and value arrive in the order the subclass reads them from its slots 1 and 2.
   */
  protected BaseConfirmationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseConfirmationListItemBinding>inflateInternal(inflater, R.layout.base_confirmation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the view itself.
    return ViewDataBinding.<BaseConfirmationListItemBinding>inflateInternal(inflater, R.layout.base_confirmation_list_item, null, false, component);
  }

  /**
   * Valid only for views inflated from base_confirmation_list_item, since the result is cast to this
   * binding.
   */
  public static BaseConfirmationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseConfirmationListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding class is built for view.
    return (BaseConfirmationListItemBinding)bind(component, view, R.layout.base_confirmation_list_item);
  }
}
