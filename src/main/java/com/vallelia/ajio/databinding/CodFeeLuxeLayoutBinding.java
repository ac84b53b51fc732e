/*
 * Declares the views of the cash-on-delivery fee dialog as public final fields of an abstract data
 * binding. Callers reach the close image, the fee, total and payable amounts, and the confirm and
 * other-payment controls through this one object. The fields are set once, in the protected
 * constructor, and cannot change afterwards.
 */
package com.vallelia.ajio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

/**
 * Field holders for the cod_fee_luxe_layout layout; CodFeeLuxeLayoutBindingImpl maps the inflated views into them, each
 * field the view with the id its name spells.
 */
public abstract class CodFeeLuxeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final AjioTextView idAmountPayable;

  @NonNull
  public final AjioTextView idCashOnDeliveryFee;

  @NonNull
  public final AjioTextView idCashOnDeliveryFeeFree;

  /**
   * The fee, its free form and its struck form are three separate views, each typed as
   * AjioTextView rather than TextView.
   */
  @NonNull
  public final AjioTextView idCashOnDeliveryFeeStrike;

  @NonNull
  public final TextView idCodChooseOtherPaymode;

  @NonNull
  public final TextView idCodConfirmOrder;

  @NonNull
  public final TextView idCodSubText;

  @NonNull
  public final TextView idCodTitle;

  @NonNull
  public final TextView idItemTotal;

  @NonNull
  public final LinearLayout idLayout1;

  @NonNull
  public final LinearLayout idLayout2;

  @NonNull
  public final LinearLayout idLayout3;

  /**
   * Views arrive in the same order as the fields are declared, so a subclass must pass them
   * positionally in that order. _bindingComponent, _root and _localFieldCount go unchanged to
   * ViewDataBinding.
   */
  protected CodFeeLuxeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeDialog, AjioTextView idAmountPayable, AjioTextView idCashOnDeliveryFee, AjioTextView idCashOnDeliveryFeeFree, AjioTextView idCashOnDeliveryFeeStrike, TextView idCodChooseOtherPaymode, TextView idCodConfirmOrder, TextView idCodSubText, TextView idCodTitle, TextView idItemTotal, LinearLayout idLayout1, LinearLayout idLayout2, LinearLayout idLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.idAmountPayable = idAmountPayable;
    this.idCashOnDeliveryFee = idCashOnDeliveryFee;
    this.idCashOnDeliveryFeeFree = idCashOnDeliveryFeeFree;
    this.idCashOnDeliveryFeeStrike = idCashOnDeliveryFeeStrike;
    this.idCodChooseOtherPaymode = idCodChooseOtherPaymode;
    this.idCodConfirmOrder = idCodConfirmOrder;
    this.idCodSubText = idCodSubText;
    this.idCodTitle = idCodTitle;
    this.idItemTotal = idItemTotal;
    this.idLayout1 = idLayout1;
    this.idLayout2 = idLayout2;
    this.idLayout3 = idLayout3;
  }
}
