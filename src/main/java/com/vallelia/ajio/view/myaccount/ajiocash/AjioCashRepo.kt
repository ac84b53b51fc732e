/*
 * Fetches AJIO Cash wallet, order-points, earn-point and burn-point data through the application's
 * content service helper and reports each result into a caller-owned MutableLiveData. Every method
 * follows one pattern: it passes an anonymous ResponseReceiver together with a fixed request tag
 * and a true flag, then wraps response.data in DataCallback.onSuccess on success or
 * DataCallback.onFailed on error. The repo keeps no state between calls.
 */
package com.vallelia.ajio.view.myaccount.ajiocash

import androidx.lifecycle.MutableLiveData

import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.services.data.Order.AjioCash
import com.vallelia.ajio.services.data.Order.BurnPoint
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Order.OrderPoints
import com.vallelia.ajio.services.response.ResponseReceiver

class AjioCashRepo : BaseRepo {

	fun getWalletDetails(ajioCashLiveData: MutableLiveData<DataCallback<AjioCash>>) {
		AJIOApplication.getContentServiceHelper().getWalletDetails(object : ResponseReceiver<AjioCash> {
			override fun onResponse(response: Response<AjioCash>) {
				// Assigning value requires the main thread, so the helper must deliver this
				// callback there.
				ajioCashLiveData.value = DataCallback.onSuccess(response.data)
			}

			// Failures do not throw; the error payload reaches the same LiveData wrapped as a
			// failed DataCallback.
			override fun onError(response: Response<DataError>) {
				ajioCashLiveData.value = DataCallback.onFailed(response.data)
			}
		}, "AJIOCashBonus", true)
	}

	fun getOrderPoints(orderPoints: MutableLiveData<DataCallback<OrderPoints>>) {
		AJIOApplication.getContentServiceHelper().getOrderPoints(object : ResponseReceiver<OrderPoints> {
			override fun onResponse(response: Response<OrderPoints>) {
				orderPoints.value = DataCallback.onSuccess(response.data)
			}

			override fun onError(response: Response<DataError>) {
				orderPoints.value = DataCallback.onFailed(response.data)
			}
		}, "AJIOPointsHistory", true)
	}

	/**
	 * cartId comes before a parameter without a default, so callers that omit cartId must pass
	 * earnPoints by name; cartId goes to the helper unchanged, including null.
	 */
	fun getEarnPoints(cartId: String? = "", earnPoints: MutableLiveData<DataCallback<EarnPoint>>) {
		AJIOApplication.getContentServiceHelper().getEarnPoints(object : ResponseReceiver<EarnPoint> {
			override fun onResponse(response: Response<EarnPoint>) {
				earnPoints.value = DataCallback.onSuccess(response.data)
			}

			override fun onError(response: Response<DataError>) {
				earnPoints.value = DataCallback.onFailed(response.data)
			}
		}, "AJIOEarnPoint", cartId, true)
	}

	/**
	 * Mirrors getEarnPoints, but with the burn-point request tag and a BurnPoint result.
	 */
	fun getBurnPoints(cartId: String? = "", burnPoints: MutableLiveData<DataCallback<BurnPoint>>) {
		AJIOApplication.getContentServiceHelper().getBurnPoints(object : ResponseReceiver<BurnPoint> {
			override fun onResponse(response: Response<BurnPoint>) {
				burnPoints.value = DataCallback.onSuccess(response.data)
			}

			override fun onError(response: Response<DataError>) {
				burnPoints.value = DataCallback.onFailed(response.data)
			}
		}, "AJIOBurnPoint", cartId, true)
	}
}
