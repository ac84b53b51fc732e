package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class UpdateItemCountFlowMapCollector<T>(private val downstream: FlowCollector<DataCallback<UpdateCartEntry>>,
 private val screenName: String
) : FlowCollector<T?> {
  public override suspend fun emit(`value`: T?) {
    // Each upstream value must be a Response of UpdateCartEntry; null or any other type throws
    // here rather than becoming an error callback.
    val it: Response<UpdateCartEntry> = value as Response<UpdateCartEntry>
    val body: UpdateCartEntry? = it.body()
    // A successful response with a body is passed on; anything else goes through the API error handling.
    val data: DataCallback<UpdateCartEntry> = if ((it.isSuccessful && body != null))
        DataCallback.onSuccess<UpdateCartEntry>(body)
        else ApiErrorRepo.handleApiError<UpdateCartEntry>(it, "UpdateCartEntry", true, screenName, "Forward")
    downstream.emit(data)
  }
}
