/*
 * Writes one subcomponent into the result state on each run, reading the selection and component
 * states through generated page accessors.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vallelia.ajio.fleek.ui.composable.video_component.AutoPlayVideoBrandsPageKt
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

/** Publishes the selected subcomponent, or else the component's subcomponent with [uuid]. */
class SubcomponentLookupJob(
    val result: MutableState<Subcomponent?>,
    val subcomponentState: MutableState<Subcomponent?>,
    val componentState: MutableState<Component?>,
    val uuid: String
) {

    fun run() {
        // A non-null selection is published as is, and the uuid search is skipped.
        val subcomponent = if (AutoPlayVideoBrandsPageKt.`_access$AutoPlayVideoBrandsPage$lambda$11`(subcomponentState) != null) {
            AutoPlayVideoBrandsPageKt.`_access$AutoPlayVideoBrandsPage$lambda$11`(subcomponentState)
        } else {
            val component = AutoPlayVideoBrandsPageKt.`_access$AutoPlayVideoBrandsPage$lambda$1`(componentState)
            // Takes the first entry whose uuid matches; null entries never match, and the result
            // is null if the component, its list or any match is missing.
            component?.getSubcomponents()
                ?.firstOrNull { it?.getUuid() == uuid }
        }
        // The result is overwritten every run, with null when nothing is found.
        result.value = subcomponent
    }
}
