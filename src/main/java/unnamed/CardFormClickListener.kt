/*
 * Builds click listeners for the add-card payment form, each a closure over the given fragment
 * that reads its state and calls back into it. The expiry listeners hide the matching error text
 * and open a picker in "month" or "year" mode. The CVV listener logs an analytics event before
 * showing its dialog. The submit listener uses the checkbox state to decide between adding the
 * card at once and validating inputs first, then pushing a secure-card details screen into a child
 * container.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.fragment.PesdkAddCardFragment
import com.vallelia.ajio.payment.fragment.PesdkAddCardSecureCardCallback
import com.vallelia.ajio.payment.fragment.SecureCardDetailsFragment
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.utils.PeUiUtils
import com.vallelia.ajio.utility.gone

/** Toggles the selection of the loyalty card balance. */
fun LoyaltyToggleClickListener(fragment: PesdkAddCardFragment) : View.OnClickListener {
    return View.OnClickListener {
        val balance = fragment.loyaltyCardBalance
        // A null balance makes the click do nothing, and isSelected is compared with true, so a
        // null flag counts as unselected and selects the balance.
        if (balance != null) {
            if (balance.isSelected == true) {
                fragment.onLoyaltyDeSelected()
            } else {
                fragment.onLoyaltySelected()
            }
        }
    }
}

fun ExpiryMonthClickListener(fragment: PesdkAddCardFragment) : View.OnClickListener {
    return View.OnClickListener {
        // The stale month error is cleared before the picker opens, so it does not stay on screen
        // while a new value is chosen.
        fragment.txtExpiryMonthError.gone()
        fragment.showExpiryPicker("month")
    }
}

fun CvvInfoClickListener(fragment: PesdkAddCardFragment) : View.OnClickListener {
    return View.OnClickListener {
        PaymentAnalyticsManager.sendEvent("What is CVV clicked", "WhatisCVV_clicked")
        PeUiUtils.showCVVDialog(fragment.context)
    }
}

fun ExpiryYearClickListener(fragment: PesdkAddCardFragment) : View.OnClickListener {
    return View.OnClickListener {
        // These are the same two steps as the month listener in the other order, and both run
        // within the same click.
        fragment.showExpiryPicker("year")
        fragment.txtExpiryYearError.gone()
    }
}

/** Shows the RBI consent screen for a new card when required, otherwise adds the card directly. */
fun CardFormClickListener(fragment: PesdkAddCardFragment) : View.OnClickListener {
    return View.OnClickListener {
        if (fragment.paymentViewModel.shouldShowRBIConsentScreenForNewCard(
                fragment.checkBox.isChecked
            )
        ) {
            // If validation returns false, nothing further happens and no consent screen is shown.
            if (fragment.fetchInputFields()) {
                // A null or empty network falls back to the default_card_type string.
                val cardTypeName = if (fragment.cardEntity?.cardNetwork.isNullOrEmpty()) {
                    fragment.getString(R.string.default_card_type)
                } else {
                    fragment.cardEntity?.cardNetwork
                }
                val activity = fragment.activity
                // The child transaction is skipped once the activity is finishing or the fragment
                // is no longer added.
                if (activity != null && !activity.isFinishing && fragment.isAdded) {
                    val secureCardDetailsFragment =
                        SecureCardDetailsFragment.Builder().apply {
                            setCardType(cardTypeName)
                            setImageURL(fragment.cardEntity?.iconUrl)
                            callback(PesdkAddCardSecureCardCallback(fragment))
                        }.build()
                    fragment.childFragmentManager.beginTransaction().apply {
                        // This replaces whatever lay_secure_pay holds, and the back stack entry
                        // lets Back remove the secure-card screen; commitAllowingStateLoss still
                        // commits after state has been saved.
                        replace(R.id.lay_secure_pay, secureCardDetailsFragment, fragment.tag)
                        addToBackStack(null)
                    }.commitAllowingStateLoss()
                }
            }
        } else {
            fragment.addCardToOneCard(false)
        }
    }
}
