/*
 * Provides one of two fragment actions, chosen by variant. Variant 0 returns the fragment-scoped
 * FlashHomeViewModel, created through BaseViewModelFactory when ConfigLambda supplies a factory.
 * Any other variant asks the fragment's view model to load new content and returns Unit.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.flashsale.home.FlashHomeFragment
import com.vallelia.ajio.flashsale.home.FlashHomeViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

public class FlashHomeLambda(private val fragment: FlashHomeFragment,
  private val variant: Int) : () -> Any? {
  public override fun invoke(): Any? {
    when (variant) {
      0 -> {
        val factory = ConfigLambda.flashHomeViewModelFactory
        // With no configured factory, ViewModelProvider falls back to its default factory.
        return if (factory == null) {
          ViewModelProvider(fragment).get(FlashHomeViewModel::class.java)
          } else {
          ViewModelProvider(fragment, BaseViewModelFactory(factory)).get(FlashHomeViewModel::class.java)
          }
      }
      else -> {
        fragment.flashHomeViewModel.getFlashHomeNewContent()
        return Unit
      }
    }
  }
}
