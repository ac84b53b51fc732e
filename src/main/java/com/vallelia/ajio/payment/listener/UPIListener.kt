package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import payment.ril.com.model.PriceValidation
import payment.ril.com.model.UpiAppInfo

/**
 * Every member has an empty default body, so implementers override only what they handle.
 */
interface UPIListener {
	fun calculatePrice(calculatePriceRequestType: CalculatePriceRequestType, upiApps: UpiAppInfo?) {
	}

	fun onHowToFindUpiClicked() {}
	fun onTextChange(upi: String?) {}
	fun onCheckChange(isChecked: Boolean) {}
	fun setSelectedPosition(selectedPosition: Int) {}
	fun refreshPriceValidation(priceValidation: PriceValidation?) {}
}
