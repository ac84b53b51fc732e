/*
 * Exposes FragmentFlashAddressListBinding.bind as a View-to-binding function object, usable
 * wherever a Function1 is expected.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.FragmentFlashAddressListBinding

object FlashAddressListBinder : Function1<View, FragmentFlashAddressListBinding> {
    override fun invoke(view: View): FragmentFlashAddressListBinding = FragmentFlashAddressListBinding.bind(view)
}
