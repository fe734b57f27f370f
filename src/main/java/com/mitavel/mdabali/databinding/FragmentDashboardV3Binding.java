/*
 * Holds typed references to the views of the fragment_dashboard_v3 layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind(component, view,
 * layoutId), which look up the binding class registered for R.layout.fragment_dashboard_v3 and
 * build it. That subclass finds each view and passes it positionally to the protected constructor
 * here, which stores it in a final public field. Callers then use fields such as userBalanceTv or
 * dashboardRv directly instead of calling findViewById.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Abstract so that the subclass supplies the view lookup and the binding pass, while code that
 * uses the dashboard depends only on the field and factory surface declared here.
 */
public abstract class FragmentDashboardV3Binding extends ViewDataBinding {
  /**
   * Set once by the constructor and final afterwards, so each field points at the same view for
   * the whole life of the binding; inflating again yields a new binding object rather than
   * updating these references.
   */
  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final MaterialButton adslBtn;

  @NonNull
  public final MaterialButton balanceInquiryBtn;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout cashbackLayout;

  @NonNull
  public final TextView cashbackTv;

  /**
   * Fields named after default ids, such as constraintLayout17 or textView107, still point at
   * exactly the view that carries that id; the number is part of the id and says nothing about
   * position or count.
   */
  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  /**
   * One of two RecyclerViews exposed here; the binding pass sets no adapter or data on either, so
   * whatever they show must be attached by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView dashboardRv;

  @NonNull
  public final RecyclerView dashboardRv2;

  @NonNull
  public final MaterialButton dataPackBtn;

  @NonNull
  public final MaterialButton depositStatementBtn;

  @NonNull
  public final MaterialButton digitalStatementBtn;

  @NonNull
  public final MaterialButton ePaymentRequestBtn;

  @NonNull
  public final TextView externalMessagesCountTv;

  @NonNull
  public final MaterialButton flightBtn;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialButton fundTransferBtn;

  /**
   * Exposed like any other view, so a caller can move this constraint guide at run time through
   * its layout params.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton ibftBtn;

  /**
   * Typed as the slider library's SliderView, so that library must be on the classpath for this
   * class to load at all.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final MaterialButton insuranceBtn;

  @NonNull
  public final TextView internalMessagesCountTv;

  @NonNull
  public final MaterialButton internetBtn;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final MaterialButton khanepaniBtn;

  @NonNull
  public final MaterialButton landlineBtn;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final MaterialButton loanPaymentBtn;

  @NonNull
  public final ConstraintLayout loanPaymentLayout;

  @NonNull
  public final ImageView loginMsgIv;

  @NonNull
  public final ImageView logoutBtn;

  @NonNull
  public final MaterialButton meroShareBtn;

  @NonNull
  public final ConstraintLayout messagesLayout;

  @NonNull
  public final MaterialButton miniStatementBtn;

  @NonNull
  public final MaterialButton missedCallBankingBtn;

  @NonNull
  public final ConstraintLayout missedCallBankingLayout;

  @NonNull
  public final MaterialButton neaBtn;

  @NonNull
  public final TextView newsCountTv;

  @NonNull
  public final ConstraintLayout newsLayout;

  @NonNull
  public final ImageView notificationsIv;

  @NonNull
  public final TextView offersCountTv;

  @NonNull
  public final ConstraintLayout offersLayout;

  @NonNull
  public final MaterialButton otherServicesBtn;

  @NonNull
  public final MaterialButton remittanceBtn;

  @NonNull
  public final MaterialButton schoolBtn;

  @NonNull
  public final MaterialButton spotBankingBtn;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView198;

  @NonNull
  public final TextView textView203;

  @NonNull
  public final TextView textView204;

  @NonNull
  public final TextView textView205;

  @NonNull
  public final TextView textView206;

  @NonNull
  public final TextView textView207;

  @NonNull
  public final TextView textView209;

  @NonNull
  public final MaterialButton topupBtn;

  @NonNull
  public final MaterialButton tvBtn;

  @NonNull
  public final TextView userBalanceTv;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View view46;

  @NonNull
  public final View view47;

  @NonNull
  public final MaterialButton viewDocumentsBtn;

  @NonNull
  public final TextView viewMoreTv;

  @NonNull
  public final MaterialButton walletBtn;

  /**
   * Views arrive positionally and many share a type, so this order must match the argument order
   * in the subclass exactly; swapping two MaterialButton or ConstraintLayout arguments would still
   * compile but attach the wrong view to a field. _localFieldCount is the number of observable
   * fields the base class tracks, which the subclass passes as 0.
   */
  protected FragmentDashboardV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberTv, MaterialButton adslBtn, MaterialButton balanceInquiryBtn,
      ImageView bannerImage, ConstraintLayout cashbackLayout, TextView cashbackTv,
      ConstraintLayout constraintLayout17, ConstraintLayout constraintLayout20,
      ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout22,
      ConstraintLayout constraintLayout23, ConstraintLayout constraintLayout24,
      RecyclerView dashboardRv, RecyclerView dashboardRv2, MaterialButton dataPackBtn,
      MaterialButton depositStatementBtn, MaterialButton digitalStatementBtn,
      MaterialButton ePaymentRequestBtn, TextView externalMessagesCountTv, MaterialButton flightBtn,
      FrameLayout frameLayout, MaterialButton fundTransferBtn, Guideline guideline,
      MaterialButton ibftBtn, SliderView imageSlider, ImageView imageView43, ImageView imageView46,
      ImageView imageView47, MaterialButton insuranceBtn, TextView internalMessagesCountTv,
      MaterialButton internetBtn, ImageView ivEye, MaterialButton khanepaniBtn,
      MaterialButton landlineBtn, LinearLayout linearLayout13, LinearLayout linearLayout19,
      LinearLayout linearLayout20, MaterialButton loanPaymentBtn,
      ConstraintLayout loanPaymentLayout, ImageView loginMsgIv, ImageView logoutBtn,
      MaterialButton meroShareBtn, ConstraintLayout messagesLayout, MaterialButton miniStatementBtn,
      MaterialButton missedCallBankingBtn, ConstraintLayout missedCallBankingLayout,
      MaterialButton neaBtn, TextView newsCountTv, ConstraintLayout newsLayout,
      ImageView notificationsIv, TextView offersCountTv, ConstraintLayout offersLayout,
      MaterialButton otherServicesBtn, MaterialButton remittanceBtn, MaterialButton schoolBtn,
      MaterialButton spotBankingBtn, TextView textView107, TextView textView108,
      TextView textView187, TextView textView198, TextView textView203, TextView textView204,
      TextView textView205, TextView textView206, TextView textView207, TextView textView209,
      MaterialButton topupBtn, MaterialButton tvBtn, TextView userBalanceTv, View view46,
      View view47, MaterialButton viewDocumentsBtn, TextView viewMoreTv, MaterialButton walletBtn) {
    // super must run first as Java requires, so the base class records the component and root view
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTv = accountNumberTv;
    this.adslBtn = adslBtn;
    this.balanceInquiryBtn = balanceInquiryBtn;
    this.bannerImage = bannerImage;
    this.cashbackLayout = cashbackLayout;
    this.cashbackTv = cashbackTv;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout24 = constraintLayout24;
    this.dashboardRv = dashboardRv;
    this.dashboardRv2 = dashboardRv2;
    this.dataPackBtn = dataPackBtn;
    this.depositStatementBtn = depositStatementBtn;
    this.digitalStatementBtn = digitalStatementBtn;
    this.ePaymentRequestBtn = ePaymentRequestBtn;
    this.externalMessagesCountTv = externalMessagesCountTv;
    this.flightBtn = flightBtn;
    this.frameLayout = frameLayout;
    this.fundTransferBtn = fundTransferBtn;
    this.guideline = guideline;
    this.ibftBtn = ibftBtn;
    this.imageSlider = imageSlider;
    this.imageView43 = imageView43;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.insuranceBtn = insuranceBtn;
    this.internalMessagesCountTv = internalMessagesCountTv;
    this.internetBtn = internetBtn;
    this.ivEye = ivEye;
    this.khanepaniBtn = khanepaniBtn;
    this.landlineBtn = landlineBtn;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.loanPaymentBtn = loanPaymentBtn;
    this.loanPaymentLayout = loanPaymentLayout;
    this.loginMsgIv = loginMsgIv;
    this.logoutBtn = logoutBtn;
    this.meroShareBtn = meroShareBtn;
    this.messagesLayout = messagesLayout;
    this.miniStatementBtn = miniStatementBtn;
    this.missedCallBankingBtn = missedCallBankingBtn;
    this.missedCallBankingLayout = missedCallBankingLayout;
    this.neaBtn = neaBtn;
    this.newsCountTv = newsCountTv;
    this.newsLayout = newsLayout;
    this.notificationsIv = notificationsIv;
    this.offersCountTv = offersCountTv;
    this.offersLayout = offersLayout;
    this.otherServicesBtn = otherServicesBtn;
    this.remittanceBtn = remittanceBtn;
    this.schoolBtn = schoolBtn;
    this.spotBankingBtn = spotBankingBtn;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView187 = textView187;
    this.textView198 = textView198;
    this.textView203 = textView203;
    this.textView204 = textView204;
    this.textView205 = textView205;
    this.textView206 = textView206;
    this.textView207 = textView207;
    this.textView209 = textView209;
    this.topupBtn = topupBtn;
    this.tvBtn = tvBtn;
    this.userBalanceTv = userBalanceTv;
    this.view46 = view46;
    this.view47 = view47;
    this.viewDocumentsBtn = viewDocumentsBtn;
    this.viewMoreTv = viewMoreTv;
    this.walletBtn = walletBtn;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; inside a
   * fragment's onCreateView the three-argument form with the container keeps them.
   */
  @NonNull
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and moves to the component-taking overload, which inflates
    // with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; fragments normally pass false
   * and let the fragment manager add the view.
   */
  @NonNull
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and parent handling as the four-argument overload, with
    // DataBindingUtil.getDefaultComponent() supplied as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for direct calls; the non-deprecated overloads reach it with the default component
   * filled in, and a null component is passed through as given.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal lets the binding come back already typed, with
    // no cast at the call site.
    return ViewDataBinding.<FragmentDashboardV3Binding>inflateInternal(inflater, R.layout.fragment_dashboard_v3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null parent and attachToRoot false, matching the one-argument inflate.
    return ViewDataBinding.<FragmentDashboardV3Binding>inflateInternal(inflater, R.layout.fragment_dashboard_v3, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_dashboard_v3, for example one created
   * through a fragment constructor that takes a layout id, without inflating anything again.
   */
  @NonNull
  public static FragmentDashboardV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding, so a cast is needed; it holds because
    // the layout id fixes which binding class is built.
    return (FragmentDashboardV3Binding)bind(component, view, R.layout.fragment_dashboard_v3);
  }
}
