/*
 * Binds the views of the pesdk_fragment_add_card layout to typed, final fields so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind, which looks up every required id under that root in a fixed order. If any
 * lookup fails, bind stops at the first one and throws a NullPointerException naming that id's
 * resource. Otherwise the private constructor stores the found views. Two ids point at included
 * headers, and each of those is wrapped in its own nested PesdkViewToolbarBinding rather than kept
 * as a bare view.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.PEProgressView;
import com.vallelia.ajio.customviews.widgets.PesdkAddCardLoyaltyView;

/**
 * Each instance belongs to one inflated view tree. Its references are fixed at construction and
 * never reassigned, so a new tree needs a new binding from bind or inflate.
 */
public final class PesdkFragmentAddCardBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root it is given to that type. getRoot
   * returns this value unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is non-null
   * whenever the binding came from bind, because bind refuses to construct one if any lookup
   * returned null.
   */
  @NonNull
  public final PesdkAddCardLoyaltyView addCardLoyaltyOfferLayout;

  @NonNull
  public final LinearLayout addCardSaveLayout;

  @NonNull
  public final AppCompatEditText cardCvvEt;

  @NonNull
  public final TextInputLayout cardCvvInput;

  @NonNull
  public final ImageView cardIcons;

  @NonNull
  public final RelativeLayout cardLrLayout;

  @NonNull
  public final AppCompatEditText cardNameEt;

  @NonNull
  public final TextInputLayout cardNameInput;

  @NonNull
  public final AppCompatEditText cardNumberEt;

  @NonNull
  public final ImageView cardNumberImg;

  @NonNull
  public final TextInputLayout cardNumberInput;

  @NonNull
  public final AjioTextView cvvDetail;

  /**
   * Custom widget types such as this one must match the element in the layout. The typed
   * assignment in bind throws a ClassCastException if the view found under the id is of an
   * unrelated class.
   */
  @NonNull
  public final AjioCheckBox enrollCheckBox;

  @NonNull
  public final AppCompatEditText expiryMonthEt;

  @NonNull
  public final TextInputLayout expiryMonthInput;

  @NonNull
  public final AppCompatEditText expiryYearEt;

  @NonNull
  public final TextInputLayout expiryYearInput;

  @NonNull
  public final LinearLayout fragmentPaymentListLayoutButton;

  @NonNull
  public final FrameLayout laySecurePay;

  @NonNull
  public final AjioTextView lblLr;

  @NonNull
  public final AjioCheckBox lrCheckBox;

  @NonNull
  public final PEProgressView paymentProgressBar;

  @NonNull
  public final AppBarLayout pesdkAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout pesdkCollapsingToolbar;

  /**
   * Holds a nested binding for the included header, not a View. Its inner views are reached
   * through this object, and its own root is available through its getRoot.
   */
  @NonNull
  public final PesdkViewToolbarBinding pesdkFloatHeaderView;

  @NonNull
  public final CoordinatorLayout pesdkLayoutCoordinator;

  @NonNull
  public final Toolbar pesdkToolbar;

  /**
   * Same binding class as pesdkFloatHeaderView but a separate instance bound to a different id, so
   * the two headers do not share view references.
   */
  @NonNull
  public final PesdkViewToolbarBinding pesdkToolbarHeaderView;

  /**
   * Typed as a plain TextView, so any TextView subclass in the layout is accepted under this id.
   */
  @NonNull
  public final TextView pfContainer;

  @NonNull
  public final AjioTextView proceedBtnTv;

  @NonNull
  public final AjioTextView tvLrBalance;

  @NonNull
  public final TextView txtCardNameError;

  @NonNull
  public final TextView txtCvvError;

  @NonNull
  public final TextView txtExpiryMonthError;

  @NonNull
  public final TextView txtExpiryYearError;

  @NonNull
  public final TextView txtInvalidCardError;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private PesdkFragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PesdkAddCardLoyaltyView addCardLoyaltyOfferLayout,
      @NonNull LinearLayout addCardSaveLayout, @NonNull AppCompatEditText cardCvvEt,
      @NonNull TextInputLayout cardCvvInput, @NonNull ImageView cardIcons,
      @NonNull RelativeLayout cardLrLayout, @NonNull AppCompatEditText cardNameEt,
      @NonNull TextInputLayout cardNameInput, @NonNull AppCompatEditText cardNumberEt,
      @NonNull ImageView cardNumberImg, @NonNull TextInputLayout cardNumberInput,
      @NonNull AjioTextView cvvDetail, @NonNull AjioCheckBox enrollCheckBox,
      @NonNull AppCompatEditText expiryMonthEt, @NonNull TextInputLayout expiryMonthInput,
      @NonNull AppCompatEditText expiryYearEt, @NonNull TextInputLayout expiryYearInput,
      @NonNull LinearLayout fragmentPaymentListLayoutButton, @NonNull FrameLayout laySecurePay,
      @NonNull AjioTextView lblLr, @NonNull AjioCheckBox lrCheckBox,
      @NonNull PEProgressView paymentProgressBar, @NonNull AppBarLayout pesdkAppBarLayout,
      @NonNull CollapsingToolbarLayout pesdkCollapsingToolbar,
      @NonNull PesdkViewToolbarBinding pesdkFloatHeaderView,
      @NonNull CoordinatorLayout pesdkLayoutCoordinator, @NonNull Toolbar pesdkToolbar,
      @NonNull PesdkViewToolbarBinding pesdkToolbarHeaderView, @NonNull TextView pfContainer,
      @NonNull AjioTextView proceedBtnTv, @NonNull AjioTextView tvLrBalance,
      @NonNull TextView txtCardNameError, @NonNull TextView txtCvvError,
      @NonNull TextView txtExpiryMonthError, @NonNull TextView txtExpiryYearError,
      @NonNull TextView txtInvalidCardError) {
    // Arguments are matched by position only. Many share a type, for example the five TextView
    // errors or the AppCompatEditText fields, so swapping two of them in bind's call would still
    // compile but wire the wrong views.
    this.rootView = rootView;
    this.addCardLoyaltyOfferLayout = addCardLoyaltyOfferLayout;
    this.addCardSaveLayout = addCardSaveLayout;
    this.cardCvvEt = cardCvvEt;
    this.cardCvvInput = cardCvvInput;
    this.cardIcons = cardIcons;
    this.cardLrLayout = cardLrLayout;
    this.cardNameEt = cardNameEt;
    this.cardNameInput = cardNameInput;
    this.cardNumberEt = cardNumberEt;
    this.cardNumberImg = cardNumberImg;
    this.cardNumberInput = cardNumberInput;
    this.cvvDetail = cvvDetail;
    this.enrollCheckBox = enrollCheckBox;
    this.expiryMonthEt = expiryMonthEt;
    this.expiryMonthInput = expiryMonthInput;
    this.expiryYearEt = expiryYearEt;
    this.expiryYearInput = expiryYearInput;
    this.fragmentPaymentListLayoutButton = fragmentPaymentListLayoutButton;
    this.laySecurePay = laySecurePay;
    this.lblLr = lblLr;
    this.lrCheckBox = lrCheckBox;
    this.paymentProgressBar = paymentProgressBar;
    this.pesdkAppBarLayout = pesdkAppBarLayout;
    this.pesdkCollapsingToolbar = pesdkCollapsingToolbar;
    this.pesdkFloatHeaderView = pesdkFloatHeaderView;
    this.pesdkLayoutCoordinator = pesdkLayoutCoordinator;
    this.pesdkToolbar = pesdkToolbar;
    this.pesdkToolbarHeaderView = pesdkToolbarHeaderView;
    this.pfContainer = pfContainer;
    this.proceedBtnTv = proceedBtnTv;
    this.tvLrBalance = tvLrBalance;
    this.txtCardNameError = txtCardNameError;
    this.txtCvvError = txtCvvError;
    this.txtExpiryMonthError = txtExpiryMonthError;
    this.txtExpiryYearError = txtExpiryYearError;
    this.txtInvalidCardError = txtInvalidCardError;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkFragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from XML are not turned into params until the view is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkFragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. Passing
    // parent still lets the inflater create layout params suited to it. Attachment is then done by
    // hand below.
    View root = inflater.inflate(R.layout.pesdk_fragment_add_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException. When it is false, parent may be null.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static PesdkFragmentAddCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block. Every failed lookup breaks out of it to the error code after it, carrying
    // the failing id in id. Reaching the return at the end means every lookup succeeded. For
    // example, if card_cvv_et is absent, the first two lookups pass, id becomes R.id.card_cvv_et,
    // the check fails, and the message names that entry.
    missingId: {
      id = R.id.add_card_loyalty_offer_layout;
      // ViewBindings.findChildViewById searches among rootView's descendants and returns null when
      // nothing matches. The cast to the field type is implied by the assignment, which is where a
      // type mismatch surfaces.
      PesdkAddCardLoyaltyView addCardLoyaltyOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLoyaltyOfferLayout == null) {
        break missingId;
      }

      id = R.id.add_card_save_layout;
      LinearLayout addCardSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardSaveLayout == null) {
        break missingId;
      }

      id = R.id.card_cvv_et;
      AppCompatEditText cardCvvEt = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvEt == null) {
        break missingId;
      }

      id = R.id.card_cvv_input;
      TextInputLayout cardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvInput == null) {
        break missingId;
      }

      id = R.id.card_icons;
      ImageView cardIcons = ViewBindings.findChildViewById(rootView, id);
      if (cardIcons == null) {
        break missingId;
      }

      id = R.id.card_lr_layout;
      RelativeLayout cardLrLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLrLayout == null) {
        break missingId;
      }

      id = R.id.card_name_et;
      AppCompatEditText cardNameEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNameEt == null) {
        break missingId;
      }

      id = R.id.card_name_input;
      TextInputLayout cardNameInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInput == null) {
        break missingId;
      }

      id = R.id.card_number_et;
      AppCompatEditText cardNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEt == null) {
        break missingId;
      }

      id = R.id.card_number_img;
      ImageView cardNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberImg == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      TextInputLayout cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvv_detail;
      AjioTextView cvvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvvDetail == null) {
        break missingId;
      }

      id = R.id.enroll_check_box;
      AjioCheckBox enrollCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enrollCheckBox == null) {
        break missingId;
      }

      id = R.id.expiry_month_et;
      AppCompatEditText expiryMonthEt = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthEt == null) {
        break missingId;
      }

      id = R.id.expiry_month_input;
      TextInputLayout expiryMonthInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthInput == null) {
        break missingId;
      }

      id = R.id.expiry_year_et;
      AppCompatEditText expiryYearEt = ViewBindings.findChildViewById(rootView, id);
      if (expiryYearEt == null) {
        break missingId;
      }

      id = R.id.expiry_year_input;
      TextInputLayout expiryYearInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryYearInput == null) {
        break missingId;
      }

      id = R.id.fragment_payment_list_layout_button;
      LinearLayout fragmentPaymentListLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentListLayoutButton == null) {
        break missingId;
      }

      id = R.id.lay_secure_pay;
      FrameLayout laySecurePay = ViewBindings.findChildViewById(rootView, id);
      if (laySecurePay == null) {
        break missingId;
      }

      id = R.id.lbl_lr;
      AjioTextView lblLr = ViewBindings.findChildViewById(rootView, id);
      if (lblLr == null) {
        break missingId;
      }

      id = R.id.lr_check_box;
      AjioCheckBox lrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lrCheckBox == null) {
        break missingId;
      }

      id = R.id.payment_progress_bar;
      PEProgressView paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBar == null) {
        break missingId;
      }

      id = R.id.pesdk_app_bar_layout;
      AppBarLayout pesdkAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pesdkAppBarLayout == null) {
        break missingId;
      }

      id = R.id.pesdk_collapsing_toolbar;
      CollapsingToolbarLayout pesdkCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pesdkCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.pesdk_float_header_view;
      // Looked up as a plain View because only its presence is checked here. The typed lookups
      // inside the header happen in the nested bind on the next line.
      View pesdkFloatHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pesdkFloatHeaderView == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a view missing inside the
      // header. That happens before the lookups that follow, so their ids are never checked in
      // that case.
      PesdkViewToolbarBinding binding_pesdkFloatHeaderView = PesdkViewToolbarBinding.bind(pesdkFloatHeaderView);

      id = R.id.pesdk_layout_coordinator;
      CoordinatorLayout pesdkLayoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (pesdkLayoutCoordinator == null) {
        break missingId;
      }

      id = R.id.pesdk_toolbar;
      Toolbar pesdkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pesdkToolbar == null) {
        break missingId;
      }

      id = R.id.pesdk_toolbar_header_view;
      // Fetched the same way as the first header: checked for presence here, then bound
      // separately.
      View pesdkToolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pesdkToolbarHeaderView == null) {
        break missingId;
      }
      // Produces a second, independent PesdkViewToolbarBinding, so changes made through one
      // header's binding do not reach the other.
      PesdkViewToolbarBinding binding_pesdkToolbarHeaderView = PesdkViewToolbarBinding.bind(pesdkToolbarHeaderView);

      id = R.id.pf_container;
      TextView pfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfContainer == null) {
        break missingId;
      }

      id = R.id.proceed_btn_tv;
      AjioTextView proceedBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtnTv == null) {
        break missingId;
      }

      id = R.id.tv_lr_balance;
      AjioTextView tvLrBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLrBalance == null) {
        break missingId;
      }

      id = R.id.txt_card_name_error;
      TextView txtCardNameError = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNameError == null) {
        break missingId;
      }

      id = R.id.txt_cvv_error;
      TextView txtCvvError = ViewBindings.findChildViewById(rootView, id);
      if (txtCvvError == null) {
        break missingId;
      }

      id = R.id.txt_expiry_month_error;
      TextView txtExpiryMonthError = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryMonthError == null) {
        break missingId;
      }

      id = R.id.txt_expiry_year_error;
      TextView txtExpiryYearError = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryYearError == null) {
        break missingId;
      }

      id = R.id.txt_invalid_card_error;
      TextView txtInvalidCardError = ViewBindings.findChildViewById(rootView, id);
      if (txtInvalidCardError == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A root of another type
      // therefore gives a ClassCastException here rather than the missing-view exception.
      return new PesdkFragmentAddCardBinding((ConstraintLayout) rootView,
          addCardLoyaltyOfferLayout, addCardSaveLayout, cardCvvEt, cardCvvInput, cardIcons,
          cardLrLayout, cardNameEt, cardNameInput, cardNumberEt, cardNumberImg, cardNumberInput,
          cvvDetail, enrollCheckBox, expiryMonthEt, expiryMonthInput, expiryYearEt,
          expiryYearInput, fragmentPaymentListLayoutButton, laySecurePay, lblLr, lrCheckBox,
          paymentProgressBar, pesdkAppBarLayout, pesdkCollapsingToolbar,
          binding_pesdkFloatHeaderView, pesdkLayoutCoordinator, pesdkToolbar,
          binding_pesdkToolbarHeaderView, pfContainer, proceedBtnTv, tvLrBalance, txtCardNameError,
          txtCvvError, txtExpiryMonthError, txtExpiryYearError, txtInvalidCardError);
    }
    // Reached only by a break, so id holds the lookup that failed. getResourceName turns the
    // number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers that expect another exception
    // type will not catch it, and bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
