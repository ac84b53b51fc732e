package com.vallelia.ajio.pdprefresh.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.FbEventContentData
import com.vallelia.ajio.analytics.events.AppsFlyerEvents
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.StoreType
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashSet
import unnamed.NewProductDetailsLazyInitializer
import unnamed.RemoteConfigFlagReader

@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter,
	PDPUIDelegateListener, OnPromotionClickListener,
    MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener, View.OnClickListener, View.OnTouchListener,
	OnProductClickListener, onFragmentBackClickListener, LuxeFooterClickListener,
    BrandDescriptionClickListener, ReferralClickListener, FragmentActivityResultListener, SimilarPopListener,
	AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener, BannerClickListner, StylishIdeasCallback,
	DiscoverBrandCallback{

	@JvmField
	var controller: NewPDPController? = null

	@JvmField
	var bankOffer: BankOffer? = null
	@JvmField
	var eddResult: EddResult? = null
	@JvmField
	val trackedItems = HashSet<Any?>()

	@JvmField
	var exitIntentCheckEnabled = true

	@JvmField
	val primaryLazy = lazy(NewProductDetailsLazyInitializer(this, 2))
	@JvmField
	val secondaryLazy = lazy(NewProductDetailsLazyInitializer(this, 8))

	companion object{
		val OPTIONS: Array<String>
			get() = options
		private const val PDP_DATA_KEY = "PDP_DATA"

		@JvmStatic
		fun newInstance(pdpExtras: PDPExtras): NewProductDetailsFragment {
			val fragment = NewProductDetailsFragment()
			val bundle = Bundle()
			// The extras are stored in the arguments so they survive fragment recreation.
			bundle.putSerializable(PDP_DATA_KEY, pdpExtras)
			fragment.arguments = bundle
			return fragment
		}
	}

	// The size is only checked when the product matches a segment / vertical / brick entry
	// of the size recommendation config.
	private fun isSizeValid(size: String): Boolean {
		val brickCategory = pdpViewModel().product?.brickCategory
		val brickSubCategory = pdpViewModel().product?.brickSubCategory
		val brickName = pdpViewModel().product?.brickName
		val sizeConfig = ConfigUtils.getSizeRecommendationSizeConfig()
		if (sizeConfig != null && sizeConfig.length() > 0) {
			val length = sizeConfig.length()
			for (index in 0 until length) {
				val jsonObject = sizeConfig.getJSONObject(index)
				val segment = jsonObject.optString("segment")
				// An entry applies only when its segment equals the product's brick category,
				// ignoring case. The first entry that matches decides the result. A null or empty
				// config, or no matching entry, gives false.
				if (segment.isNotEmpty() && !brickCategory.isNullOrBlank() && segment.equals(brickCategory, ignoreCase = true)) {
					val vertical = jsonObject.optString("vertical")
					val brick = jsonObject.optString("brick")
					// When both the entry and the product have a vertical and a brick, both must
					// match. Otherwise the loop moves to the next entry without trying either
					// field alone.
					if (vertical.isNotEmpty() && !brickSubCategory.isNullOrBlank() &&
						brick.isNotEmpty() && !brickName.isNullOrBlank()) {
						if (vertical.equals(brickSubCategory, ignoreCase = true) && brick.equals(brickName, ignoreCase = true)) {
							return isSizeRecommendable(size)
						}
						continue
					}
					// A vertical that is set but differs falls through to the next entry without
					// checking the brick.
					if (vertical.isNotEmpty() && !brickSubCategory.isNullOrBlank()) {
						if (vertical.equals(brickSubCategory, ignoreCase = true)) {
							return isSizeRecommendable(size)
						}
					} else if (brick.isNotEmpty() && !brickName.isNullOrBlank()) {
						if (brick.equals(brickName, ignoreCase = true)) {
							return isSizeRecommendable(size)
						}
					} else if (vertical.isEmpty() || brick.isEmpty()) {
						return isSizeRecommendable(size)
					}
				}
			}
		}
		return false
	}

	private fun sendAppsFlyerEvent() {
		if (pdpViewModel().storeId == StoreType.STORE_AJIO.storeId) {
			// The catalog name is used when there is no catalog id. The event is sent only for the
			// AJIO store and not for ajioGram products.
			val catalog = pdpViewModel().product?.catalog ?: pdpViewModel().product?.catalogName
			if (catalog != "ajioGram") {
				val item = AppsFlyerEventsItem()
				item.price = pdpViewModel().product?.price?.value
				item.content = pdpViewModel().product?.code
				item.contentId = pdpViewModel().product?.code
				item.contentType = pdpViewModel().product?.brickSubCategory
				item.segment = pdpViewModel().product?.brickCategory
				item.brick = pdpViewModel().product?.brickName
				item.currency = "INR"
				AppsFlyerEvents.pushPDPContentViewEvent(item)
			}
		}
	}

	private fun sendFBEvents(product: Product?) {
		if (product != null) {
			val contentList = ArrayList<FbEventContentData>()
			contentList.add(FbEventContentData(product.code ?: "", 1))
			val price = if (product.price != null) {
				val value = product.price?.value
				if (TextUtils.isEmpty(value)) "0.0" else value
			} else {
				"0.0d"
			}
			// The colour variant's brand takes precedence over the product's own brand.
			val brandName = product.fnlColorVariantData?.brandName ?: product.brandName
			val fb = AnalyticsManager.getInstance().fb
			fb.addToWishlistEvent(
				AnalyticsData.Builder()
					.productCode(product.code ?: "")
					.price(price ?: "")
					.setBrand(brandName)
					.setCatalogId(product.catalog)
					.fbContentData(contentList)
					.build()
			)
		}
	}

	private fun sendRVBroadcast() {
		val isRecentlyViewedEnabled = RemoteConfigFlagReader.isEnabled(
			AJIOApplication.Companion, ConfigManager.Companion, "android_HomePageRecentlyView"
		)
		// Checking the activity first keeps requireActivity from throwing when the fragment is
		// detached.
		if (activity != null && isRecentlyViewedEnabled) {
			val intent = Intent("com.vallelia.ajio:recentlyViewed")
			LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
		}
	}

	private fun setBankOfferList(offer: BankOffer?) {
		if (ConfigUtils.isPDPBothOfferEnabled()) {
			// With both-offer mode on, new offers are appended to the existing list in place. The
			// stored offer is replaced only when its list is empty. An empty incoming list leaves
			// the stored offers unchanged.
			if (!offer?.allBankOffer.isNullOrEmpty() && !bankOffer?.allBankOffer.isNullOrEmpty()) {
				val newOffers = offer?.allBankOffer
				if (newOffers != null) {
					bankOffer?.allBankOffer?.addAll(newOffers)
				}
			} else if (bankOffer?.allBankOffer.isNullOrEmpty() && !offer?.allBankOffer.isNullOrEmpty()) {
				bankOffer = offer
			}
		} else {
			// With the mode off, the stored offer is always replaced, even by null.
			bankOffer = offer
		}
		// The rebuild runs on every call, even when nothing changed.
		controller?.requestModelBuild()
	}

	private fun setGoToSizeGuideBtn() {
		controller?.requestModelBuild()
	}

	private fun setPinCheckUI(result: EddResult?) {
		// A null result keeps the previous delivery estimate and skips the rebuild.
		if (result != null) {
			eddResult = result
			controller?.requestModelBuild()
		}
	}
}
