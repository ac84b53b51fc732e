/*
 * Gives flash-sale response models boolean checks on their status code, and each subclass supplies
 * the status property.
 */
package com.vallelia.ajio.services.data.flashsale

abstract class FlashBaseModel {
    abstract var status: FlashApiResponseStatus?

    fun isSuccess(): Boolean = status != null && status!!.statusCode != null && status!!.statusCode == FlashApiResponseStatus.API_SUCCESS
    fun isFailure(): Boolean = status != null && status!!.statusCode != null && status!!.statusCode == FlashApiResponseStatus.API_FAILURE
    fun isSalePeriodOver(): Boolean = status != null && status!!.statusCode != null && status!!.statusCode == FlashApiResponseStatus.SALE_PERIOD_OVER
    fun isSaleNotStarted(): Boolean = status != null && status!!.statusCode != null && status!!.statusCode == FlashApiResponseStatus.SALE_NOT_STARTED
    /**
     * OUT_OF_STOCK, ORDER_MAX_LIMIT and the token codes have no check here, so callers compare
     * statusCode directly.
     */
    fun isAccessDenied(): Boolean = status != null && status!!.statusCode != null && status!!.statusCode == FlashApiResponseStatus.ACCESS_DENIED
}
