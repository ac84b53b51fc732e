/*
 * A callback that extends a slash-separated path kept in a shared reference, adding one
 * sub-category name per call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vallelia.ajio.services.data.Home.CMSNavigation
import kotlin.jvm.internal.Ref

class SubCategoryPathLambda(
    private val path: Ref.ObjectRef<MutableState<String>>
) : (CMSNavigation) -> Unit {

    // Appends the sub-category name to the current path.
    override fun invoke(subCategory: CMSNavigation) {
        val value = path.element.value
        val name = subCategory.name
        // The reference gets a new state object rather than a new value, so anything holding the
        // old state keeps the old path; "men" and "shirts" give "men/shirts".
        path.element = mutableStateOf("$value/$name")
    }
}
