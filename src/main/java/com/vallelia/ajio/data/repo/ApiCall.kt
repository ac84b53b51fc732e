package com.vallelia.ajio.data.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * One Retrofit call as a Flow of its result, run on the IO dispatcher: the body on success, else the
 * server's error or the exception, through [ApiErrorRepo] under [requestId].
 */
internal fun <T> apiCall(requestId: String, request: suspend () -> Response<T>): Flow<DataCallback<T>> =
    flow {
        val response = request()
        val body = response.body()
        emit(if (response.isSuccessful && body != null) DataCallback.onSuccess<T>(body)
             else ApiErrorRepo.handleApiError<T>(response, requestId))
    }.catch { emit(ApiErrorRepo.handleApiException(it, requestId)) }
        .flowOn(Dispatchers.IO)
