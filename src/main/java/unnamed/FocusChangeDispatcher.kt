/*
 * Reacts to focus changes on input fields across several screens, where the integer kind chosen at
 * construction picks the branch and the type the stored target is cast to. A kind whose cast does
 * not match the target throws ClassCastException when focus changes. Login cards restyle the
 * mobile field, the OTP screen swaps its hint, the address form records the focused field's
 * starting value, the card form may request a loyalty balance on blur, and the facet screens hide
 * the keyboard.
 */
package unnamed

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText

import com.vallelia.ajio.customviews.widgets.AjioAutoCompleteTextView
import com.vallelia.ajio.login.fragment.LoginFullCard
import com.vallelia.ajio.login.fragment.LoginHalfCard
import com.vallelia.ajio.login.fragment.LoginOtpFragmentRevamp
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.payment.fragment.PesdkAddCardFragment
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.plp.filters.fragment.BrandFacetValueFragment
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueSubTitleFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.utility.UiUtils

class FocusChangeDispatcher(
	private val target: Any?,
	private val kind: Int,
) : View.OnFocusChangeListener {
	override fun onFocusChange(view: View?, hasFocus: Boolean) {
		when (kind) {
			// kind 0: JioAds SDK internals; the library runs its own copy
			1 -> {
				val card = target as LoginFullCard
				if (hasFocus) {
					// The skip flag suppresses only the next focus gain, because it is cleared on
					// every gain whether or not the callback ran.
					if (!card.skipNextFocusEvent) {
						card.onMobileInputFocused()
					}
					card.skipNextFocusEvent = false
					// Every step goes through binding?, so with a null binding the restyling does
					// nothing.
					card.binding?.mobileEt?.setGravity(Gravity.START)
					// Resource id arguments go left, top, right, bottom, so the icon sits on the
					// left and 0 leaves the other sides without a drawable.
					card.binding?.mobileEt?.setCompoundDrawablesWithIntrinsicBounds(
						com.vallelia.ajio.R.drawable.ic_91_login,
						0,
						0,
						0
					)
					card.binding?.mobileEt?.hint = ""
					card.binding?.mobileEt?.background = UiUtils.getDrawable(com.vallelia.ajio.R.drawable.rounded_rect_4_grey_bg_black_stroke)
				} else {
					// Only the background is restored on blur, so gravity, icon and the cleared
					// hint stay as set on focus.
					card.binding?.mobileEt?.background = UiUtils.getDrawable(com.vallelia.ajio.R.drawable.rounded_grey_refresh)
				}
			}
			2 -> {
				val card = target as LoginHalfCard
				if (hasFocus) {
					if (!card.skipNextFocusEvent) {
						card.onMobileInputFocused()
					}
					card.skipNextFocusEvent = false
					card.requireBinding().mobileEt.setGravity(Gravity.START)
					card.requireBinding().mobileEt.setCompoundDrawablesWithIntrinsicBounds(
						com.vallelia.ajio.R.drawable.ic_91_login,
						0,
						0,
						0
					)
					card.requireBinding().mobileEt.hint = ""
					card.requireBinding().mobileEt.background = UiUtils.getDrawable(com.vallelia.ajio.R.drawable.rounded_rect_4_grey_bg_black_stroke)
				} else {
					card.requireBinding().mobileEt.background = UiUtils.getDrawable(com.vallelia.ajio.R.drawable.rounded_grey_refresh)
				}
			}
			3 -> {
				val revamp = target as LoginOtpFragmentRevamp
				if (hasFocus) {
					revamp.otpInputLayout?.hint = UiUtils.getString(com.vallelia.ajio.R.string.login_otp_hint)
				} else {
					// A null text counts as empty, so leaving the OTP field blank shows the
					// detecting hint and any typed digits bring back the login hint.
					val editable = revamp.otpEditText?.text
					if (editable == null || editable.length == 0) {
						revamp.otpInputLayout?.hint = UiUtils.getString(com.vallelia.ajio.R.string.otp_detecting)
					} else {
						revamp.otpInputLayout?.hint = UiUtils.getString(com.vallelia.ajio.R.string.login_otp_hint)
					}
				}
			}
			4 -> {
				val fragment = target as AddAddressFragment
				if (hasFocus) {
					// The flag is set before the event is sent, so the form-initiate event fires
					// at most once per fragment instance.
					if(!fragment.isFormInitiated){
						fragment.isFormInitiated = true
						val revamp = fragment.newCustomEventsRevamp
						revamp.newPushCustomEvent( revamp.EC_FORM, "initiate", fragment.eventLabel, "form_initiate", fragment.screenName, "address management screen", fragment.previousScreen, null, fragment.previousScreenType)
					}
					val id = view!!.id
					// Branches test view ids in order and the first match wins; a new address or
					// an unmatched view gives "", and for example an existing address with an
					// empty landmark also gives "" for the landmark field.
					fragment.focusedFieldInitialValue = when {
						fragment.nameInput?.id == id -> if (!fragment.isNewAddress) AddAddressFragment.nameOf(
							fragment.deliveryAddress
						) else ""
						fragment.stateInput?.id == id -> if (!fragment.isNewAddress) fragment.deliveryAddress?.state ?: "" else ""
						fragment.phoneInput?.id == id -> if (!fragment.isNewAddress) fragment.deliveryAddress?.phone ?: "" else ""
						fragment.addressLine1Input?.id == id -> if (!fragment.isNewAddress) fragment.deliveryAddress?.line1 ?: "" else ""
						fragment.landmarkInput?.id == id -> if (!fragment.isNewAddress) fragment.deliveryAddress?.let {
							if (!TextUtils.isEmpty(it.landmark)) it.landmark else ""
						} ?: "" else ""
						fragment.cityInput?.id == id -> if (!fragment.isNewAddress) AddAddressFragment.cityOf(
							fragment.deliveryAddress
						) else ""
						fragment.districtInput?.id == id -> if (!fragment.isNewAddress) fragment.deliveryAddress?.let {
							if (!TextUtils.isEmpty(it.district)) it.district else ""
						} ?: "" else ""
						fragment.postalCodeInput?.id == id -> if (!fragment.isNewAddress) fragment.deliveryAddress?.let {
							if (!TextUtils.isEmpty(it.postalCode)) it.postalCode else ""
						} ?: "" else ""
						else -> ""
					}
					if (view is EditText) {
						// Removing before adding keeps the same watcher from being attached twice
						// when a field gains focus again.
						view.removeTextChangedListener(fragment.fieldTextWatcher)
						view.addTextChangedListener(fragment.fieldTextWatcher)
					} else if (view is AjioAutoCompleteTextView) {
						view.removeTextChangedListener(fragment.fieldTextWatcher)
						view.addTextChangedListener(fragment.fieldTextWatcher)
					}
				}
			}
			5 -> {
				val fragment = target as PesdkAddCardFragment
				if (!hasFocus) {
					// Validation runs on the sanitized number and only on blur, so an invalid
					// number leads to no balance work at all.
					val card = fragment.sanitizeCardNumber(fragment.numberEt.text.toString())
					if (fragment.isValidCardNumber(card)) {
						var loyaltyEnabled = false
						// Loyalty is on only when a bin response exists, marks the card as
						// LR-managed, and the remote config flag "loyaltyEnable" is true.
						if (fragment.binResponse != null && PaymentUtil.isLrManaged(fragment.binResponse?.isLRManaged())) {
							loyaltyEnabled = ConfigManager.getInstance(fragment.requireActivity().application).configProvider.getBoolean("loyaltyEnable")
						}
						if (loyaltyEnabled) {
							// Without a loyalty mobile, no request is made; a local balance marked
							// as not registered is built and the fragment is told right away.
							if (TextUtils.isEmpty(fragment.loyaltyMobile)) {
								fragment.lpStoredCardBalance = LpStoredCardBalance()
								fragment.lpStoredCardBalance?.setLRManaged(fragment.binResponse?.isLRManaged())
								fragment.lpStoredCardBalance?.setMobileNumberRegistered(false)
								fragment.onLpBalanceUpdated()
							} else {
								// With a loyalty mobile, the query carries the LR-managed flag,
								// the sanitized number and the mobile, and goes to the view model
								// with the tenant response.
								val query = QueryLPBalance()
								query.setIsLRManaged(fragment.binResponse?.isLRManaged())
								query.setCardNumber(card)
								query.setMobile(if (TextUtils.isEmpty(fragment.loyaltyMobile)) fragment.getPaymentData().tenantResponse?.customer?.mobile else fragment.loyaltyMobile)
								fragment.getPaymentViewModel().getLpBalance(query, fragment.getPaymentData().tenantResponse)
							}
						}
					}
				}
			}
			6 -> {
				val fragment = target as BrandFacetValueFragment
				if (!hasFocus) {
					// The keyboard is hidden only when focus leaves, never when it arrives.
					UiUtils.hideSoftinput(fragment.activity)
				}
			}
			else -> {
				// Every kind other than 1 to 6 lands here. Both facet screens hide the keyboard
				// when focus leaves.
				val fragment = target as CategoryFacetValueSubTitleFragment
				if (!hasFocus) {
					UiUtils.hideSoftinput(fragment.activity)
				}
			}
		}
	}
}
