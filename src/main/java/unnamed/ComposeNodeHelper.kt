package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Small shared steps that several screens' callbacks call by this name: a bottom sheet's
 * container styling and an analytics bundle read as a map.
 */
object ComposeNodeHelper {

    /** Clears the container's background to [color] and puts the sheet in [state] (3 expanded, 6 half expanded). */
    @JvmStatic
    fun x(container: View, color: Int, sheet: View, state: Int) {
        container.setBackgroundColor(color)
        BottomSheetBehavior.from(sheet).setState(state)
    }

    /** The bundle's entries as the map the tap events take. */
    @JvmStatic
    fun toMap(bundle: Bundle): HashMap<String, Any?> = BundleUtils.toMap(bundle)

    /** The same map, for the suggested-links tap event. */
    @JvmStatic
    fun prepareEventBundle(bundle: Bundle): HashMap<String, Any?> = BundleUtils.toMap(bundle)
}
