/*
 * Models a post-details load as START, SUCCESS with nullable post data, FAILURE with a message, or
 * NO_STATE.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.services.data.fleek.feedModel.PostDetailsModel

sealed class PostDetailsState {
    object START: PostDetailsState()
    data class SUCCESS(val recentPostData : PostDetailsModel?): PostDetailsState()
    data class FAILURE(val message:String): PostDetailsState()
    object NO_STATE: PostDetailsState()
}
