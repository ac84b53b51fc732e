/*
 * Shows the bag's products in a vertical list under a toolbar, and builds both views in code. The
 * product list is read once, when the view is created, from the cart view model of the parent
 * CartFragment's list page. Later changes to the bag reach the list only when the view is built
 * again. Taps on a row or on its image come in through QuickViewItemClickListener and both end in
 * openProductPDP. That method needs the ActivityFragmentListener captured in onAttach to open the
 * details page.
 */
package com.vallelia.ajio.cart.quickview.fragment.refresh

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.cart.quickview.adapter.refresh.QuickViewAdapterRefresh
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.ActionClickListener2

/**
 * The bag's quick view (page 3 of CartFragment): the products in the bag, one row each with its
 * images; a product opens its details page, the toolbar's back closes the view.
 */
class QuickCartViewFragmentRefresh : Fragment(), QuickViewItemClickListener {

    private var activityFragmentListener: ActivityFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement ActivityFragmentListener, and
        // product taps then open nothing.
        activityFragmentListener = context as? ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = Toolbar(context).apply {
            title = UiUtils.getString(R.string.quick_view_refresh)
            setNavigationIcon(R.drawable.nav_back)
            setNavigationOnClickListener(ActionClickListener2(this@QuickCartViewFragmentRefresh, 25))
        }
        root.addView(toolbar)
        val list = RecyclerView(context).apply {
            id = R.id.quickview_cart_item_list
            layoutManager = LinearLayoutManager(context)
            adapter = QuickViewAdapterRefresh(this@QuickCartViewFragmentRefresh, cartProducts())
        }
        // Height 0 with weight 1 lets the list fill whatever height the toolbar leaves.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    /** The products of the bag the list page holds. */
    private fun cartProducts(): List<Product> {
        // Empty when this fragment is not inside a CartFragment or its list page is not set.
        // Entries without a product are dropped below, so a bag of three lines with one missing
        // product gives two rows.
        val listFragment = (parentFragment as? CartFragment)?.cartListFragment ?: return emptyList()
        return listFragment.cartViewModel.getCart()?.entries?.mapNotNull { it.product } ?: emptyList()
    }

    fun onNavigationClick() {
        activity?.onBackPressed()
    }

    override fun onItemClick(productCode: String?, sourceStoreId: String?) {
        openProductPDP(productCode, sourceStoreId)
    }

    override fun onClickQuickViewImage(productCode: String?, sourceStoreId: String?) {
        openProductPDP(productCode, sourceStoreId)
    }

    override fun openProductPDP(productCode: String?, sourceStoreId: String?) {
        // A null or empty code returns before anything is built. The details page is added as a
        // child of the listener's parent fragment under the tag NewProductDetailsFragment, with
        // this screen named as its source page.
        if (productCode.isNullOrEmpty()) return
        val extras = PDPExtras()
        extras.productCode = productCode
        extras.sourcePage = SCREEN_NAME
        val listener = activityFragmentListener ?: return
        listener.addChildFragment(listener.parentFragment, NewProductDetailsFragment.newInstance(extras), true, "NewProductDetailsFragment")
    }

    companion object {
        const val TAG = "QuickCartViewFragmentRefresh"
        private const val SCREEN_NAME = "bag screen"
    }
}
