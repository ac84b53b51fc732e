/*
 * Watches the card number field as the user types. On each change it hides the invalid-number
 * message and clears the BIN, price and card image whenever the first eight normalized characters
 * differ from the last looked-up prefix. It requests a BIN lookup when the length is exactly
 * eight, and drops the card type below eight. After each change it strips whitespace and rewrites
 * the whole text in the grouping for the detected card type. The updating flag stops the rewrite
 * from formatting its own edit a second time.
 */
package com.vallelia.ajio.payment.fragment

import android.text.Editable
import android.text.TextWatcher

import com.vallelia.ajio.payment.utils.CardType
import com.vallelia.ajio.payment.utils.CardTypeUtil
import com.vallelia.ajio.services.data.Payment.BinRequest
import com.vallelia.ajio.utility.gone

import unnamed.AppUtils

class CardNumberTextWatcher(
        private val fragment: PesdkAddCardFragment
) : TextWatcher {
    /**
     * True while afterTextChanged replaces the text, so the nested afterTextChanged that replace
     * triggers returns at once.
     */
    private var updating = false
    /**
     * The eight-character prefix last sent for lookup, or null. Each edit compares its new prefix
     * against it to decide whether earlier lookup results still hold.
     */
    private var lookedUpBin: String? = null
    override fun beforeTextChanged(arg0: CharSequence, start: Int, before: Int, count: Int) {}
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        fragment.txtInvalidCardNumber.gone()
        val currentQuery = fragment.normalizeCardNumber(query.toString())
        // An edit that changes the first eight digits invalidates the earlier lookup, so BIN,
        // price and card image are cleared first.
        if (currentQuery.take(8) != lookedUpBin) {
            lookedUpBin = null
            fragment.binInfo = null
            fragment.priceInfo = null
            fragment.cardImage = null
            // Called with the now-null priceInfo, so the shown price matches the cleared state.
            fragment.refreshPrice(fragment.priceInfo)
        }

        // Look up the BIN once the first 8 digits are entered
        if (currentQuery.length == 8) {
            // Recorded before the request, so a ninth typed digit keeps the same prefix and skips
            // the reset above.
            lookedUpBin = currentQuery
            val request = BinRequest().apply {
                binNumber = currentQuery
            }

            fragment.getBinInfo(request)
        }
        if (currentQuery.length < 8) {
            // With fewer than eight characters no BIN applies, so the card type and its display
            // are removed.
            fragment.cardType = null;
            fragment.removeCardType();
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (updating) return

        // Text of four characters or fewer is left as typed.
        if (s.length > 4) {
            // Removes spacing from earlier formatting, so both type detection and grouping start
            // from the bare number.
            val preFix = AppUtils.regexReplace("\\s", s.toString(), "")

            val cardNumberSb = StringBuilder(preFix)


            // The detected type picks the grouping. NONE shares the format4_4_4_4 branch with Visa
            // and Mastercard.
            when (CardTypeUtil.getCardType(cardNumberSb.toString())) {
                CardType.NONE,
                CardType.VISA_CARD,
                CardType.MASTER_CARD -> {
                    // Set before replace, because replace calls the watcher again.
                    updating = true
                    s.replace(0, s.length, fragment.format4_4_4_4(cardNumberSb))
                }

                CardType.DISCOVER_CARD -> {
                    updating = true
                    s.replace(0, s.length, fragment.format4_6_4(cardNumberSb))
                }

                CardType.AMEX_CARD -> {
                    updating = true
                    s.replace(0, s.length, fragment.format4_6_5(cardNumberSb))
                }
            }

            updating = false
        }
    }
}
