/*
 * Gives typed access to the views of the pesdk_row_card_detail layout: a RelativeLayout root
 * holding a TextInputLayout, an EditText, an ImageView, a checkbox, a progress view, a card view
 * and several text labels. The inflate overloads build the view tree and hand it to bind, which
 * looks up each child by id and creates the binding only once every lookup succeeds. A missing
 * view aborts binding with a NullPointerException naming the resource, so the layout XML and this
 * class must keep the same ids and view types.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.PEProgressView;
import com.vallelia.ajio.customviews.widgets.PesdkLoyaltyCardInfoView;

public final class PesdkRowCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout cardCvvInput;

  @NonNull
  public final RelativeLayout cardLrLayout;

  @NonNull
  public final EditText creditCardEtCvv;

  @NonNull
  public final ImageView creditCardImv;

  @NonNull
  public final AjioTextView creditCardLblWhatsThis;

  @NonNull
  public final AjioTextView creditCardTvBank;

  @NonNull
  public final RelativeLayout cvvLayout;

  @NonNull
  public final PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo;

  @NonNull
  public final AjioTextView lblLr;

  @NonNull
  public final AjioCheckBox lrCheckBox;

  /**
   * This holds the same object as rootView, because bind assigns the cast root here instead of
   * finding it by id.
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
  public final AjioTextView tvLrBalance;

  @NonNull
  public final CardView viewCreditCardLayout;

  private PesdkRowCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout cardCvvInput, @NonNull RelativeLayout cardLrLayout,
      @NonNull EditText creditCardEtCvv, @NonNull ImageView creditCardImv,
      @NonNull AjioTextView creditCardLblWhatsThis, @NonNull AjioTextView creditCardTvBank,
      @NonNull RelativeLayout cvvLayout, @NonNull PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo,
      @NonNull AjioTextView lblLr, @NonNull AjioCheckBox lrCheckBox,
      @NonNull RelativeLayout peCardDetailParent, @NonNull PEProgressView peCreditcardProgressBar,
      @NonNull AjioTextView proceedBtnTv, @NonNull AjioTextView starText,
      @NonNull AjioTextView tvLrBalance, @NonNull CardView viewCreditCardLayout) {
    this.rootView = rootView;
    this.cardCvvInput = cardCvvInput;
    this.cardLrLayout = cardLrLayout;
    this.creditCardEtCvv = creditCardEtCvv;
    this.creditCardImv = creditCardImv;
    this.creditCardLblWhatsThis = creditCardLblWhatsThis;
    this.creditCardTvBank = creditCardTvBank;
    this.cvvLayout = cvvLayout;
    this.layoutLoyaltyCardInfo = layoutLoyaltyCardInfo;
    this.lblLr = lblLr;
    this.lrCheckBox = lrCheckBox;
    this.peCardDetailParent = peCardDetailParent;
    this.peCreditcardProgressBar = peCreditcardProgressBar;
    this.proceedBtnTv = proceedBtnTv;
    this.starText = starText;
    this.tvLrBalance = tvLrBalance;
    this.viewCreditCardLayout = viewCreditCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesdkRowCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no parent to build params from, so
    // the caller must supply params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesdkRowCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the two-argument overload, parent is used only for layout params here; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pesdk_row_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesdkRowCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds the failing resource; falling through to the return means every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported; for example, if both cvv_layout and star_text are absent the message
      // names cvv_layout.
      id = R.id.card_cvv_input;
      // findChildViewById is generic, so a view that exists but has a different class fails here
      // with ClassCastException rather than a null result.
      TextInputLayout cardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvInput == null) {
        break missingId;
      }

      id = R.id.card_lr_layout;
      RelativeLayout cardLrLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLrLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_et_cvv;
      EditText creditCardEtCvv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardEtCvv == null) {
        break missingId;
      }

      id = R.id.credit_card_imv;
      ImageView creditCardImv = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImv == null) {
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

      id = R.id.layout_loyaltyCardInfo;
      PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyCardInfo == null) {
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

      // The root itself fills this field, so no lookup or id update happens here; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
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

      id = R.id.tv_lr_balance;
      AjioTextView tvLrBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLrBalance == null) {
        break missingId;
      }

      id = R.id.view_credit_card_layout;
      CardView viewCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCardLayout == null) {
        break missingId;
      }

      // rootView and peCardDetailParent receive the same object, so getRoot() and the field can be
      // used interchangeably.
      return new PesdkRowCardDetailBinding((RelativeLayout) rootView, cardCvvInput, cardLrLayout,
          creditCardEtCvv, creditCardImv, creditCardLblWhatsThis, creditCardTvBank, cvvLayout,
          layoutLoyaltyCardInfo, lblLr, lrCheckBox, peCardDetailParent, peCreditcardProgressBar,
          proceedBtnTv, starText, tvLrBalance, viewCreditCardLayout);
    }
    // Reached only through a break, with id naming the lookup that returned null; getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
