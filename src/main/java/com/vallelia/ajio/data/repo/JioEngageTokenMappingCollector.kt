package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.JioEngage.JioEngageResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * A custom FlowCollector that maps a Response to a DataCallback and emits it downstream.
 * This is used for the map operation of the JioEngage token flow.
 */
class JioEngageTokenMappingCollector<T>(
    private val collector: FlowCollector<DataCallback<JioEngageResponse>>
) : FlowCollector<Any?> {

    /**
     * Each upstream value is handled as a Response. A non-2xx status or a null body becomes an
     * error callback; otherwise the body is wrapped as success.
     */
    override suspend fun emit(value: Any?) {
        val response = value as Response<JioEngageResponse>
        val body = response.body()
        val result = if (response.isSuccessful && body != null) {
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(response, "")
        }

        // Exactly one result is emitted downstream for each upstream value.
        collector.emit(result)
    }
}
