package com.vallelia.ajio.services.data.fleek.feedModel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.services.data.fleek.explore_brands.Cta
import java.util.UUID

/**
 * One card of a feed component (a post, a story, a brand tile): its media, the owner it shows and
 * the resources under it. idUnique is the stable numeric id the story pager uses for its pages;
 * uuid, like Component's, tells instances apart and survives copy().
 */
data class Subcomponent(
    var id: String? = null,
    var idUnique: Long? = null,
    var heading: String? = null,
    var subHeading: String? = null,
    var description: String? = null,
    var media: Media? = null,
    var postMedia: List<Media>? = null,
    var cta: Cta? = null,
    var resourceOwner: ResourceOwner? = null,
    var resourceOwnerMock: ResourceOwner? = null,
    var resources: SnapshotStateList<Resource>? = null,
    var isPinned: Boolean? = null,
    var isSeen: Boolean = false,
    var isLiked: Boolean = false,
    var isGaFiredInCurrentSession: Boolean = false,
    var uuid: String = UUID.randomUUID().toString()
)
