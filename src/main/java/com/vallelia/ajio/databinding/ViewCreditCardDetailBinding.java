/*
 * Wraps the credit card detail layout. The inflate methods build the view tree from
 * R.layout.view_credit_card_detail and pass its root to bind, which looks up thirteen child views
 * by ID and stores them, together with the root, as final fields. bind also works on a tree that
 * was inflated elsewhere, so callers can use it directly. It returns a binding only when every
 * lookup succeeds and throws otherwise, so callers never get a half-filled binding. The root must
 * be a RelativeLayout, because bind casts it to one and getRoot returns it as one.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.LoyaltyCardInfoView;
import com.vallelia.ajio.customviews.widgets.PEProgressView;

public final class ViewCreditCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText creditCardEtCvv;

  @NonNull
  public final ImageView creditCardImv;

  @NonNull
  public final AjioTextView creditCardLblCvv;

  @NonNull
  public final AjioTextView creditCardLblWhatsThis;

  @NonNull
  public final AjioTextView creditCardTvBank;

  @NonNull
  public final RelativeLayout cvvLayout;

  @NonNull
  public final AjioTextView cvvNumberInvalidTv;

  @NonNull
  public final LoyaltyCardInfoView layoutLoyaltyCardInfo;

  @NonNull
  public final LinearLayout ll;

  /**
   * This view is not looked up by ID; bind assigns the root view itself, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout peCardDetailParent;

  @NonNull
  public final PEProgressView peCreditcardProgressBar;

  @NonNull
  public final AjioTextView proceedBtnTv;

  @NonNull
  public final AjioTextView starText;

  @NonNull
  public final LinearLayout viewCreditCardLayout;

  /**
   * The constructor is private, so bind is the only way to build a binding, and bind has already
   * checked every argument for null.
   */
  private ViewCreditCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText creditCardEtCvv, @NonNull ImageView creditCardImv,
      @NonNull AjioTextView creditCardLblCvv, @NonNull AjioTextView creditCardLblWhatsThis,
      @NonNull AjioTextView creditCardTvBank, @NonNull RelativeLayout cvvLayout,
      @NonNull AjioTextView cvvNumberInvalidTv, @NonNull LoyaltyCardInfoView layoutLoyaltyCardInfo,
      @NonNull LinearLayout ll, @NonNull RelativeLayout peCardDetailParent,
      @NonNull PEProgressView peCreditcardProgressBar, @NonNull AjioTextView proceedBtnTv,
      @NonNull AjioTextView starText, @NonNull LinearLayout viewCreditCardLayout) {
    this.rootView = rootView;
    this.creditCardEtCvv = creditCardEtCvv;
    this.creditCardImv = creditCardImv;
    this.creditCardLblCvv = creditCardLblCvv;
    this.creditCardLblWhatsThis = creditCardLblWhatsThis;
    this.creditCardTvBank = creditCardTvBank;
    this.cvvLayout = cvvLayout;
    this.cvvNumberInvalidTv = cvvNumberInvalidTv;
    this.layoutLoyaltyCardInfo = layoutLoyaltyCardInfo;
    this.ll = ll;
    this.peCardDetailParent = peCardDetailParent;
    this.peCreditcardProgressBar = peCreditcardProgressBar;
    this.proceedBtnTv = proceedBtnTv;
    this.starText = starText;
    this.viewCreditCardLayout = viewCreditCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout parameters that fit
    // parent, and the explicit addView below does the attaching. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_credit_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's ID still in "id".
    int id;
    missingId: {
      id = R.id.credit_card_et_cvv;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, so the root is handled separately further down.
      EditText creditCardEtCvv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardEtCvv == null) {
        break missingId;
      }

      id = R.id.credit_card_imv;
      ImageView creditCardImv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImv == null) {
        break missingId;
      }

      id = R.id.credit_card_lbl_cvv;
      AjioTextView creditCardLblCvv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLblCvv == null) {
        break missingId;
      }

      id = R.id.credit_card_lbl_whatsThis;
      AjioTextView creditCardLblWhatsThis = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLblWhatsThis == null) {
        break missingId;
      }

      id = R.id.credit_card_tv_bank;
      AjioTextView creditCardTvBank = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTvBank == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      RelativeLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.cvv_number_invalid_tv;
      AjioTextView cvvNumberInvalidTv = ViewBindings.findChildViewById(rootView, id);
      if (cvvNumberInvalidTv == null) {
        break missingId;
      }

      id = R.id.layout_loyaltyCardInfo;
      LoyaltyCardInfoView layoutLoyaltyCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyCardInfo == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is used for this field directly instead of being searched for. This cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout peCardDetailParent = (RelativeLayout) rootView;

      id = R.id.pe_creditcard_progress_bar;
      PEProgressView peCreditcardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (peCreditcardProgressBar == null) {
        break missingId;
      }

      id = R.id.proceed_btn_tv;
      AjioTextView proceedBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtnTv == null) {
        break missingId;
      }

      id = R.id.star_text;
      AjioTextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.view_credit_card_layout;
      LinearLayout viewCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCardLayout == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups returned non-null views. The root is
      // cast a second time for the rootView field.
      return new ViewCreditCardDetailBinding((RelativeLayout) rootView, creditCardEtCvv,
          creditCardImv, creditCardLblCvv, creditCardLblWhatsThis, creditCardTvBank, cvvLayout,
          cvvNumberInvalidTv, layoutLoyaltyCardInfo, ll, peCardDetailParent,
          peCreditcardProgressBar, proceedBtnTv, starText, viewCreditCardLayout);
    }
    // This turns the numeric ID left by the failed lookup into its resource name. For example, if
    // cvv_layout is the first view missing, the name ends in "id/cvv_layout", so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of returning null, so a layout that lacks a
    // required view fails at bind time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
