/*
 * Wraps the generated binding's bind(view) as a function object, with one shared instance for
 * callers that expect a (View) -> binding.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.FragmentFlashHomeBinding

class FlashHomeBindFunction : (View) -> FragmentFlashHomeBinding {
  override operator fun invoke(view: View): FragmentFlashHomeBinding = FragmentFlashHomeBinding.bind(view)

  companion object {
    @JvmField
    val instance: Function1<View, FragmentFlashHomeBinding> = FlashHomeBindFunction()
  }
}
