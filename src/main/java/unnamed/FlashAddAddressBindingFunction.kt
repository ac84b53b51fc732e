/*
 * A function object that binds an already inflated View to FragmentFlashAddAddressBinding wherever
 * a (View) -> binding function is expected.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.FragmentFlashAddAddressBinding

object FlashAddAddressBindingFunction : (View) -> FragmentFlashAddAddressBinding {

    override fun invoke(view: View): FragmentFlashAddAddressBinding {
        return FragmentFlashAddAddressBinding.bind(view)
    }
}
