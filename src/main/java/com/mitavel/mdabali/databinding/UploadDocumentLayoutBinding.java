/*
 * Gives typed access to the eight views with ids in upload_document_layout, along with static
 * factories for that layout. The constructor stores views supplied by the concrete subclass in
 * final fields, so a binding's view references stay fixed. inflate overloads use
 * ViewDataBinding.inflateInternal with R.layout.upload_document_layout, and bind overloads use
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() fills it
 * in.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Binding for the document upload dialog: document type and number, the image picker area and the
 * upload button.
 */
public abstract class UploadDocumentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  /**
   * An AppCompatSpinner rather than a plain Spinner, so code that reads this field must use the
   * androidx type.
   */
  @NonNull
  public final AppCompatSpinner docTypeSpinner;

  @NonNull
  public final EditText documentNoEdt;

  /**
   * A MaterialButton from the Material Components library, so this field carries that type rather
   * than android.widget.Button.
   */
  @NonNull
  public final MaterialButton uploadBtn;

  @NonNull
  public final ImageView uploadImg;

  @NonNull
  public final ConstraintLayout uploadLayout;

  @NonNull
  public final TextView uploadTv;

  @NonNull
  public final ImageView uploadedImage;

  /**
   * Parameters follow alphabetical field order, not the layout's slot order; the subclass reorders
   * its slots to match.
   */
  protected UploadDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, AppCompatSpinner docTypeSpinner, EditText documentNoEdt,
      MaterialButton uploadBtn, ImageView uploadImg, ConstraintLayout uploadLayout,
      TextView uploadTv, ImageView uploadedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.docTypeSpinner = docTypeSpinner;
    this.documentNoEdt = documentNoEdt;
    this.uploadBtn = uploadBtn;
    this.uploadImg = uploadImg;
    this.uploadLayout = uploadLayout;
    this.uploadTv = uploadTv;
    this.uploadedImage = uploadedImage;
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed to inflateInternal; the overloads without one pass the
    // default component here.
    return ViewDataBinding.<UploadDocumentLayoutBinding>inflateInternal(inflater, R.layout.upload_document_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned view is detached and has no parent layout
    // params.
    return ViewDataBinding.<UploadDocumentLayoutBinding>inflateInternal(inflater, R.layout.upload_document_layout, null, false, component);
  }

  /**
   * Valid only for views inflated from upload_document_layout, since the result is cast to this
   * binding.
   */
  public static UploadDocumentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocumentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by this layout id, so the cast needs a view inflated from
    // upload_document_layout.
    return (UploadDocumentLayoutBinding)bind(component, view, R.layout.upload_document_layout);
  }
}
