/*
 * A suspending factory that returns a channelFlow whose producer block is an
 * ImageRequestChannelFlow built from the stored request, context and holder.
 */
package unnamed

import android.content.Context

import coil.request.ImageRequest

import com.skydoves.landscapist.StableHolder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class ImageRequestFlowLambda(
    private val request: ImageRequest,
    private val context: Context,
    private val holder: StableHolder<ImageRequest?>,
) : suspend () -> Flow<Any?> {

    override suspend fun invoke(): Flow<Any?> {
        return channelFlow(
            ImageRequestChannelFlow(request, context, holder)
        )
    }
}
