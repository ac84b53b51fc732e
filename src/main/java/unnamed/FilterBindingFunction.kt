/*
 * Binds a given view to FragmentFsPlpFilterBinding; the stateless shared BINDER serves wherever a
 * view-to-binding function is needed.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.FragmentFsPlpFilterBinding

internal class FilterBindingFunction : (View) -> FragmentFsPlpFilterBinding {
    override fun invoke(view: View): FragmentFsPlpFilterBinding {
        return FragmentFsPlpFilterBinding.bind(view)
    }

    companion object {
        @JvmField
        val BINDER: FilterBindingFunction = FilterBindingFunction()
    }
}
