package com.vallelia.ajio.services.data.fleek.feedModel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.services.data.fleek.explore_brands.Cta
import com.vallelia.ajio.services.data.fleek.explore_brands.MetaData
import com.vallelia.ajio.services.data.fleek.explore_brands.Style
import java.util.UUID

/**
 * One section of the feed (a post, a stories row, a product strip...). Each new instance gets a
 * random uuid that equals() compares, so identical content still differs; copy() keeps it.
 */
data class Component(
    var id: String? = null,
    var postId: String? = null,
    var contentType: String? = null,
    var type: String? = null,
    var template: String? = null,
    var heading: String? = null,
    var subHeading: String? = null,
    var cta: Cta? = null,
    var metadata: MetaData? = null,
    var style: Style? = null,
    var subComponentsOwner: SubcomponentsOwner? = null,
    var subcomponents: SnapshotStateList<Subcomponent>? = null,
    var isGaFiredInCurrentSession: Boolean = false,
    var uuid: String = UUID.randomUUID().toString()
) {
    /** The same list under the name the share and click lambdas use. */
    val subcomponent: SnapshotStateList<Subcomponent>?
        get() = subcomponents
}
