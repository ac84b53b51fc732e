package unnamed

import com.vallelia.ajio.services.data.Home.CMSNavigation
import kotlin.jvm.internal.Ref

/** A sub-category picked inside an open card: its name becomes the list's expanded path. */
class CategoryPathAction(private val expandedItemPath: Ref.ObjectRef<Any?>) : (CMSNavigation) -> Unit {
    override fun invoke(navigation: CMSNavigation) {
        expandedItemPath.element = navigation.name
    }
}
