/*
 * Singleton function that binds an existing view to ExchangeOdFailedFragmentBinding, usable
 * wherever a view-to-binding factory is expected.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.ExchangeOdFailedFragmentBinding

object ExchangeOdFailedBindingFunction : Any(), (View) -> ExchangeOdFailedFragmentBinding {
    override fun invoke(viewBind: View): ExchangeOdFailedFragmentBinding {
        return ExchangeOdFailedFragmentBinding.bind(viewBind)
    }
}
