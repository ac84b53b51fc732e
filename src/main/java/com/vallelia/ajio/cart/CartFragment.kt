package com.vallelia.ajio.cart

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.shipping.fragment.ShippingTabFragment
import com.vallelia.ajio.cart.viewModel.AddToCartViewModel
import com.vallelia.ajio.launch.deeplink.handlers.AddToCartLinkHandler
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The bag tab: a container whose child back stack holds the cart list ("cart_list") and the
 * checkout steps opened from it (shipping, then the payment screen). It is the activity's CartFragmentCallBack, so the
 * steps' buttons switch pages here. Opened by the cart and add-to-cart deep links; the latter
 * carries the product codes to add, which are added once the cart is shown.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), BaseActivity.CartFragmentCallBack, onFragmentBackClickListener {

    var cartListFragment: NewCartListFragment? = null
    lateinit var activityFragmentListener: ActivityFragmentListener

    private var addToCartViewModel: AddToCartViewModel? = null

    /** The view model whose message the notifier reads. */
    val cartViewModel: AddToCartViewModel
        get() = getAddToCartViewModel()

    /** Product codes from the add-to-cart deep link still to be added. */
    private var pendingProductCodes: List<String> = emptyList()

    // A message with arg1 == 1 starts the pending add-to-cart; any other is ignored.
    val notifier: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.arg1 == 1) {
                addToCart()
            }
        }
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // Only the topmost child is told it is back on top.
        val entryCount = childFragmentManager.backStackEntryCount
        if (entryCount >= 1) {
            val tag = childFragmentManager.getBackStackEntryAt(entryCount - 1).name
            val currentTopFragment = childFragmentManager.findFragmentByTag(tag)
            if (currentTopFragment is IStackFragment) {
                currentTopFragment.popData()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as? ActivityFragmentListener
            ?: throw ClassCastException("$context Must implement ActivityFragmentListener")
        (context as? BaseActivity)?.cartFragmentCallBack = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkUrl = arguments?.getString(AddToCartLinkHandler.CART_DEEPLINK_URL)
        if (savedInstanceState == null && !deepLinkUrl.isNullOrEmpty()) {
            pendingProductCodes = getProductCodes(deepLinkUrl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = R.id.cart_container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        if (savedInstanceState == null) {
            setFragment(CART_LIST)
        } else {
            cartListFragment = childFragmentManager.findFragmentByTag(CART_LIST_TAG) as? NewCartListFragment
        }
        if (pendingProductCodes.isNotEmpty()) {
            addToCart()
        }
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onButtonClick(whichtab: Int) {
        setFragment(whichtab)
    }

    /** The PAN details the cart asked for go to the bag's shared state; the PAN step (5) is opened right after. */
    override fun setPanCardData(pancard: com.vallelia.ajio.services.data.Cart.Pancard?) {
        ViewModelProvider(this)[com.vallelia.ajio.cart.cartlist.viewmodel.CartSVM::class.java].panCardData = pancard
    }

    /**
     * Shows a page of the bag: 1 the cart list, 2 the shipping step, 3 the quick view, 4 the coupons, 5 the PAN step. The cart list is made once
     * and kept at the bottom of the child stack. Step 2 asked from the shipping step (its proceed to payment) opens the payment screen.
     */
    fun setFragment(which: Int) {
        when (which) {
            CART_LIST -> {
                val listFragment = cartListFragment ?: NewCartListFragment.newInstance().also { cartListFragment = it }
                if (childFragmentManager.findFragmentByTag(CART_LIST_TAG) == null) {
                    addChild(listFragment, CART_LIST_TAG)
                } else {
                    childFragmentManager.popBackStack(CART_LIST_TAG, 0)
                }
            }
            SHIPPING -> if (childFragmentManager.findFragmentById(R.id.cart_container) is ShippingTabFragment) {
                startActivity(Intent(requireContext(), PaymentActivity::class.java).putExtra("toolbarTitle", getString(R.string.payment)))
            } else {
                addChild(ShippingTabFragment(), SHIPPING_TAG)
            }
            QUICK_VIEW -> addChild(com.vallelia.ajio.cart.quickview.fragment.refresh.QuickCartViewFragmentRefresh(), com.vallelia.ajio.cart.quickview.fragment.refresh.QuickCartViewFragmentRefresh.TAG)
            COUPONS -> addChild(com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh(), com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh.TAG)
            PAN_CARD -> addChild(com.vallelia.ajio.cart.PANCardVerificationFragment(), com.vallelia.ajio.cart.PANCardVerificationFragment.TAG)
        }
    }

    private fun addChild(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.cart_container, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /** Drops the given page and everything above it from the child stack (after an order is placed). */
    fun removeFragments(tag: String) {
        childFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (tag == CART_LIST_TAG) {
            cartListFragment = null
        }
    }

    /**
     * Back from a checkout step (or the quick view): one page back. From the cart list, false, so that
     * AjioHomeActivity.onBackPressed, which asks first, goes on out of the bag.
     */
    override fun onBackClick(): Boolean {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    fun getAddToCartViewModel(): AddToCartViewModel {
        return addToCartViewModel ?: ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[AddToCartViewModel::class.java].also { addToCartViewModel = it }
    }

    /** Adds the deep link's products; the loader shows until the add is done. */
    fun addToCart() {
        val productCodes = pendingProductCodes
        if (productCodes.isEmpty()) return
        pendingProductCodes = emptyList()
        activityFragmentListener.startLoader()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                getAddToCartViewModel().addToCart(productCodes).join()
            } finally {
                activityFragmentListener.stopLoader()
            }
            onItemsAddedToCart()
        }
    }

    /** Reloads the cart list so the added products show. */
    fun onItemsAddedToCart() {
        cartListFragment?.loadCartData(true)
    }

    companion object {
        const val TAG = "CartFragment"
        const val CART_LIST_TAG = "cart_list"
        const val SHIPPING_TAG = "shipping"
        private const val CART_LIST = 1
        private const val SHIPPING = 2
        private const val QUICK_VIEW = 3
        private const val COUPONS = 4
        private const val PAN_CARD = 5

        @JvmStatic
        fun newInstance(): CartFragment = CartFragment()

        /** The product codes of an add-to-cart link: its query values, comma-separated. */
        private fun getProductCodes(deepLinkUrl: String): List<String> {
            val uri = Uri.parse(deepLinkUrl)
            return uri.queryParameterNames
                .flatMap { uri.getQueryParameters(it) }
                .flatMap { it.split(",") }
                .map { it.trim() }
                .filter { it.isNotEmpty() }
        }
    }
}
