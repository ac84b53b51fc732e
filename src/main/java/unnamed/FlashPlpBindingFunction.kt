/*
 * Turns an existing view into its FragmentFlashPlpBinding, as a function value usable as a binding
 * factory.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.FragmentFlashPlpBinding

object FlashPlpBindingFunction : Function1<View, FragmentFlashPlpBinding> {
    override fun invoke(p0: View): FragmentFlashPlpBinding {
        return FragmentFlashPlpBinding.bind(p0)
    }
}
