/*
 * Lazily supplies one of three values for the cart list fragment, chosen by kind: 0 gives
 * BannerAdViewModel, 1 gives the application, and any other kind gives SimilarSharedVM.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM

public class ViewModelFactoryLambda2(public val fragment: NewCartListFragment, public val kind: Int) : () -> Any? {

    public override fun invoke(): Any? {
        when (kind) {
            0 -> return ViewModelProvider(fragment).get(BannerAdViewModel::class.java)
            1 -> return fragment.requireActivity().application
        }
        // Every kind other than 0 and 1 ends up here, for example 2 or -1. Because the provider is
        // scoped to the fragment, repeated calls return its stored instance.
        val viewModel = ViewModelProvider(fragment).get(SimilarSharedVM::class.java)
        return viewModel
    }
}
