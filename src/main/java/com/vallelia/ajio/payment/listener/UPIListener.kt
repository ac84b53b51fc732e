/*
 * UPI row callbacks for price calculation, help, text and check changes, the selected position and
 * price validation refresh.
 */
package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.UpiAppInfo

interface UPIListener {
	/**
	 * Every method has an empty default body, so implementers override only what they need.
	 */
	fun calculatePrice(calculatePriceRequestType: CalculatePriceRequestType, upiApps: UpiAppInfo?) {
	}

	fun onHowToFindUpiClicked() {}
	fun onTextChange(upi: String?) {}
	fun onCheckChange(isChecked: Boolean) {}
	fun setSelectedPosition(selectedPosition: Int) {}
	fun refreshPriceValidation(priceValidation: PriceValidation?) {}
}
