package com.vallelia.ajio.myaccount.giftcard.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Tells that a gift card's value was added to the wallet: the amount and until when it is valid.
 * Set the response, the page it was opened from and the wallet's name before showing it.
 */
class BottomSheetSuccessCardFragment : BottomSheetDialogFragment() {

    private var giftCardModel: AjioGiftCardModel? = null
    /** The page the card was added from, as the analytics name it (e.g. "wallet screen"). */
    private var pageFrom: String = ""
    private var walletTypeString: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        val amount = giftCardModel?.amount?.toFloat() ?: 0f
        root.addView(TextView(context).apply {
            text = PriceFormattingUtils.getRsSymbolFormattedString2(amount) + " " +
                UiUtils.getString(R.string.ag_add_wallet_dialog_button_text, walletTypeString)
        })
        giftCardModel?.expiryDate?.let {
            val expiryDate = AjioDateUtil.formatDateFromMillisecond(it, "dd MMM, yyyy")
            root.addView(TextView(context).apply { text = UiUtils.getString(R.string.ag_valid_till, expiryDate) })
        }
        root.addView(TextView(context).apply {
            text = UiUtils.getString(R.string.close)
            setPadding(0, 32, 0, 0)
            setOnClickListener { dismissAllowingStateLoss() }
        })
        return root
    }

    fun setGiftCardResponse(model: AjioGiftCardModel?) {
        giftCardModel = model
    }

    fun setPageFrom(pageFrom: String) {
        this.pageFrom = pageFrom
    }

    fun setWalletText(walletTypeString: String) {
        this.walletTypeString = walletTypeString
    }
}
