/*
 * Drives the "ShopTheCapsule" section of a product page. setCapsuleView reports a widget-viewed
 * event, then either hides the capsule row or shows it with its image and a horizontal product
 * list whose adapter is given this delegate as its callback. Product taps open a product-detail
 * fragment and push click analytics, and image taps hand the capsule id and title to the page
 * listener. The expand toggle shows or hides the content container that setCapsuleView captures,
 * so the toggle changes no visibility until setCapsuleView has shown the row.
 */
package com.vallelia.ajio.pdprefresh.fragments.uidelegate

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.CapsuleNavigationCallback
import com.vallelia.ajio.pdp.callbacks.OnProductClickListenerCapsulePDP
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.adapter.NewCapsuleProductsAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.glide.AjioImageLoader

import unnamed.AnalyticsHelper

/**
 * Implements the product-click, capsule-navigation and checked-change interfaces. It holds no
 * product data of its own and reads the current page product from pdpInfoProvider.
 */
class NewCapsuleViewUIDelegate(
    var parentView: View, private var pdpInfoProvider: PDPInfoProvider,
    var productDetailListener: ProductDetailListener, var pdpuiDelegateListener: PDPUIDelegateListener
) : OnProductClickListenerCapsulePDP, CapsuleNavigationCallback,
    CompoundButton.OnCheckedChangeListener {
    val PDP_SIMILAR_LIST_TYPE = "Similar Products"
    /**
     * Set only when setCapsuleView shows the row. While it is null, the toggle still sends
     * analytics and refreshes the header and footer, but changes no visibility.
     */
    var mCapsuleContentContainer: ConstraintLayout? = null
    var context: Context? = parentView.context

    var tabType: Int? = 0

    override fun navigateToParticularCapsule(capsuleId: String, capsuleTitle: String) {
        pdpuiDelegateListener.navigateToParticularCapsule(capsuleId, capsuleTitle)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val event = if (isChecked) {
            "EXPAND"
        } else {
            "COLLAPSE"
        }
        // Only the capsule expand toggle is handled. Any other button id causes no visibility
        // change, no analytics and no header or footer call.
        when (buttonView.id) {
            R.id.capsule_toggle_expand -> {
                mCapsuleContentContainer?.let {
                    if (isChecked)
                        it.visibility = View.VISIBLE
                    else
                        it.visibility = View.GONE
                }
                // The event name follows the new checked state, for example EXPAND when checked,
                // and is sent under the "Capsule" label.
                AnalyticsHelper.pushGtmEvent(
                    AnalyticsManager.Companion,
                    AnalyticsManager.instance.gtmEvents,
                    event,
                    "Capsule"
                )
                // The page listener is called after the visibility change and the analytics push.
                pdpuiDelegateListener.changeHeaderFooter()
            }
        }
    }

    override fun onItemClicked(clickedProduct: Product, position: Int, listType: String) {
        val productId = clickedProduct.code
        // A product whose code is null or empty is ignored completely, with no navigation and no
        // analytics.
        if (TextUtils.isEmpty(productId)) {
            return
        }

        productDetailListener?.let {
            it.addProductDetailsFragment(
                PDPExtras.Builder()
                    .productCode(productId)
                    .build()
            )
        }
        // The label joins list type, code and position. For example, "Capsule", "P1" and 2 give
        // "Capsule/P1/2".
        AnalyticsHelper.pushGtmEvent(
            AnalyticsManager.Companion,
            AnalyticsManager.instance.gtmEvents,
            "PDP Click",
            listType + "/" + productId + "/" + position
        )
        // Fires only for the "Similar Products" list type, compared ignoring case. The label is
        // the page product's name, or an empty string when no product is loaded.
        if (PDP_SIMILAR_LIST_TYPE.equals(listType, ignoreCase = true)) {
            AnalyticsHelper.pushGtmEvent(
                AnalyticsManager.Companion,
                AnalyticsManager.instance.gtmEvents,
                "Recommendation PDP",
                if (pdpInfoProvider.product == null) "" else pdpInfoProvider.product!!.name
            )
        }
    }

    fun setCapsuleView(imageUrl: String?, capsuleId: String?, products: List<Product>?, capsuleTitle: String?, tabType: Int?) {
        this.tabType = tabType

        // The widget-viewed event depends only on capsuleId. It is sent even when the row below is
        // then hidden because the image URL or title is empty.
        if (!TextUtils.isEmpty(capsuleId)) {
            val widgetEvent = AnalyticsHelper.newHashMap("Event", "WidgetViewed", "WidgetId", "ShopTheCapsule")
            widgetEvent.put("PageType", "Product")
            val product = pdpInfoProvider.product
            // Variant codes contain "_"; otherwise the base product identifies the page
            widgetEvent.put(
                "PageId",
                if (product?.code?.contains("_") == true) pdpInfoProvider.product?.code else pdpInfoProvider.product?.baseProduct
            )
            // A null or empty list reports "0", and a list of three products reports "3".
            if (null != products && !products.isEmpty()) {
                widgetEvent.put("No.OfProducts", "" + products.size)
            } else {
                widgetEvent.put("No.OfProducts", "0")
            }

            AnalyticsHelper.sendWidgetEvent(AnalyticsManager.Companion, widgetEvent)
        }


        val mCapsuleViewContainer = parentView.findViewById<View>(R.id.row_pdp_capsule)

        // All three of image URL, id and title must be non-empty for the row to show. Otherwise
        // the row is hidden, and the list, image and content container are left as they were.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(capsuleId) && !TextUtils.isEmpty(capsuleTitle)) {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                "Capsule",
                AnalyticsManager.instance.gtmEvents.screenName
            )

            // The check above has already rejected a null or empty id or title before these
            // assertions run.
            val capsuleClickListener = View.OnClickListener { navigateToParticularCapsule(capsuleId!!, capsuleTitle!!) }

            val expandContent: AppCompatImageView = parentView.findViewById(R.id.capsule_image_pdp)
            val mRecyclerView: RecyclerView = parentView.findViewById(R.id.pdp_capsule_products)
            if (!products.isNullOrEmpty()) {
                mRecyclerView.visibility = View.VISIBLE
                mRecyclerView.isNestedScrollingEnabled = false
                mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // This delegate is passed for two of the adapter's parameters, because it
                // implements both the product-click callback and the capsule-navigation callback.
                val capsuleItemAdapter = NewCapsuleProductsAdapter(this, this, products, "Capsule", capsuleId!!, capsuleTitle!!)
                mRecyclerView.adapter = capsuleItemAdapter

            } else {
                mRecyclerView.visibility = View.GONE
            }

            mCapsuleViewContainer.visibility = View.VISIBLE
            // Kept so that onCheckedChanged can show or hide it later.
            mCapsuleContentContainer = mCapsuleViewContainer.findViewById(R.id.capsule_contentContainer)
            if (!android.text.TextUtils.isEmpty(imageUrl)) {
                AjioImageLoader.getInstance().loadSrcImage(imageUrl, expandContent)
            } else {
                expandContent.setImageResource(R.drawable.item_dummy_noimg)
            }

            // Only the capsule image gets a navigation listener here. The row itself gets none.
            expandContent.setOnClickListener(capsuleClickListener)


        } else {
            mCapsuleViewContainer.visibility = View.GONE
        }
    }
}
