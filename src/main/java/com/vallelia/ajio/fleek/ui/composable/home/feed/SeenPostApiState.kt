/*
 * Models the stages of the seen-posts API call: start, loading, success with a response that may
 * be null, or failure with a message.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.services.data.fleek.seen_components.SeenApiModel

sealed class SeenPostApiState {
    object START : SeenPostApiState()
    object LOADING : SeenPostApiState()
    data class SUCCESS(val seenApiResponse: SeenApiModel?) : SeenPostApiState()
    data class FAILURE(val message: String) : SeenPostApiState()
}
