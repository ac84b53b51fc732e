package com.vallelia.ajio.jiobannerads

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.vallelia.ajio.jiobannerads.di.NetworkModule
import com.vallelia.ajio.jiobannerads.domain.BannerAdUseCase
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.services.utils.JsonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Banner ads of the home page (merged into the CMS hotspots by slot) and the single extra banner
 * of the cart, PDP and thank-you pages.
 */
@HiltViewModel
class BannerAdViewModel @Inject constructor(
    private val bannerAdUseCase: BannerAdUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * For screens that build the view model themselves, outside the Hilt graph.
     */
    constructor(application: Application) : this(
        NetworkModule().let { it.bindBannerAdUseCase(it.bindApiRepo(it.bindService())) },
        NetworkModule().bindDispatcher()
    )

    private val additionalBannerMLD = MutableLiveData<Component?>()
    val additionalBannerLD: LiveData<Component?> = additionalBannerMLD

    /**
     * Posts true once the home page's ads are in homePageBannerAdsMap, false when the call failed.
     */
    private val bannerHomePageMLD = MutableLiveData<Boolean>()
    val bannerHomePage: LiveData<Boolean> = bannerHomePageMLD

    /**
     * Ad metadata by slot id, read when the next CMS response is merged.
     */
    val homePageBannerAdsMap: HashMap<String, BannerAdsMetaData> = HashMap()

    fun resetAdsMap() {
        homePageBannerAdsMap.clear()
    }

    /**
     * Loads the extra banner of a page; a missing or unreadable banner posts null.
     */
    fun callApiForBannersInDifferentPage(pageUrl: String) {
        viewModelScope.launch(dispatcher) {
            val body = bannerAdUseCase.getBannerAds(pageUrl)
            val component = body?.let {
                try {
                    JsonUtils.fromJson(it.toString(), Component::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            additionalBannerMLD.postValue(component)
        }
    }

    fun callBannerAdHomeApi(
        adSpotId: String,
        pageUrl: String,
        store: String?,
        loggedIn: String?,
        userType: String?,
        isHomeScreen: Boolean
    ) {
        val params = HashMap<String, String>()
        params["adSpotId"] = adSpotId
        store?.let { params["store"] = it }
        loggedIn?.let { params["loggedIn"] = it }
        userType?.let { params["userType"] = it }
        params["isHomePage"] = isHomeScreen.toString()
        viewModelScope.launch(dispatcher) {
            val body = bannerAdUseCase.getBannerAds(pageUrl, emptyMap(), params)
            if (body != null) {
                readAds(body)
            }
            bannerHomePageMLD.postValue(body != null)
        }
    }

    /**
     * Each entry of "ads" is one slot: its key is the slot id, its object names the campaign and
     * the creative.
     */
    private fun readAds(body: JsonObject) {
        val ads = body.getAsJsonObject("ads") ?: return
        for ((slot, value) in ads.entrySet()) {
            if (!value.isJsonObject) continue
            val ad = value.asJsonObject
            homePageBannerAdsMap[slot] = BannerAdsMetaData(
                adSpotId = slot,
                campaignId = ad.get("campaignId")?.takeIf { it.isJsonPrimitive }?.asString,
                creativeName = ad.get("creativeName")?.takeIf { it.isJsonPrimitive }?.asString
            )
        }
    }
}
