/*
 * Turns any exception thrown while home data is being fetched into state: it prints the error and
 * writes an API_EXCEPTION response carrying the throwable into the view model's StateFlow, so
 * collectors see the failure rather than loading.
 */
package com.vallelia.ajio.home.viewmodel

import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchHomeDataExceptionHandler(private val model: AjioHomeViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("kmm exception")
        println(exception)
        model.homeDataStateFlow.value = BaseResponse(ResponseStatusType.API_EXCEPTION, null, null, exception)
    }
}
