/*
 * Groups several fragment actions behind one Function0, selected by switchId. Case 0 subscribes to
 * the wishlist delegate's add-to-closet and remove-from-wishlist LiveData, 1 runs the feed action,
 * 2 and 3 pop the child back stack, and 4 or any other value returns a ShopTheLookViewModel. Cases
 * 0 to 3 return Unit, while the view-model cases return the model itself.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

class ShopTheLookProvider(feedDetailFragment: FeedDetailFragment, switchingId: Int) : Function0<Any?> {
    private var fragment: FeedDetailFragment = feedDetailFragment
    private var switchId: Int = switchingId

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                fun invokeAction() {
                    // Both observers are bound to viewLifecycleOwner, so they are removed when the
                    // fragment's view is destroyed. Each run of case 0 adds another pair.
                    fragment.getFeedViewModel().wishlistDelegate.addToClosetObservable
                        .observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(14) { result: WishlistDelegate.ClosetResult -> SaveForLaterResultHandler(fragment)(result.response) }
                        )

                    fragment.getFeedViewModel().wishlistDelegate.removeProductFromWishlistLD
                        .observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(14, WishlistRemoveCallback(fragment))
                        )
                }
                invokeAction()
                return Unit
            }
            1 -> {
                fun invokeAction() {
                    fragment.onFeedAction()
                }
                invokeAction()
                return Unit
            }
            2 -> {
                fun invokeAction() {
                    fragment.activityFragmentListener.popBackStackChildImmediate()
                }
                invokeAction()
                return Unit
            }
            3 -> {
                fun invokeAction() {
                    fragment.activityFragmentListener.popBackStackChildImmediate()
                }
                invokeAction()
                return Unit
            }
            4 -> {
                fun createViewModel(): ShopTheLookViewModel {
                    // Inside case 4 this inner when always matches 4, so a new
                    // ShopTheLookViewModel is built directly rather than obtained from a
                    // ViewModelProvider.
                    return when (switchId) {
                        4 -> ShopTheLookViewModel((fragment.requireActivity().application))
                        else -> ViewModelProvider(
                            fragment, BaseViewModelFactory({ ShopTheLookViewModel(fragment.requireActivity().application) })).get(
                            ShopTheLookViewModel::class.java)
                    }
                }

                return createViewModel()
            }
            else -> {
                fun createViewModel(): ShopTheLookViewModel {
                    // Here switchId is never 4, so the model comes from a ViewModelProvider scoped
                    // to the fragment. The factory lambda runs only when that provider holds no
                    // model yet.
                    return when (switchId) {
                        4 -> ShopTheLookViewModel((fragment.requireActivity().application))
                        else -> ViewModelProvider(
                            fragment, BaseViewModelFactory({ ShopTheLookViewModel(fragment.requireActivity().application) })).get(
                            ShopTheLookViewModel::class.java)
                    }
                }

                return createViewModel()
            }
        }
    }
}
