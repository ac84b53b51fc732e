/*
 * Shows a product's size guide inside a RecyclerView row by loading a web page into a WebView.
 * setSizeChart configures the WebView with this holder as its listener. It builds the page URL
 * from the provider's size-guide URL plus query parameters, then enables JavaScript, registers a
 * bridge and loads the page. While the page loads, the listener callbacks show and hide the
 * optional progress bar. The page reports back through the bridge, and only its first report per
 * holder goes to analytics.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.data.NewSizeGuideImageConfig
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.web.AjioCustomWebView
import com.vallelia.ajio.web.WebLinkUtils
import com.vallelia.ajio.web.WebUtils
import com.vallelia.ajio.web.WebviewInteractionListener
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import unnamed.readConfigFlag
import unnamed.readConfigString
import unnamed.readScreenName

/**
 * Listener and click methods that this row does not need are left with empty bodies.
 */
class PDPSizeChartHolder(val view: View, val pdpInfoProvider: PDPInfoProvider) : RecyclerView.ViewHolder(view), WebviewInteractionListener, View.OnClickListener {

    private val sizeChartWebView: AjioCustomWebView = view.findViewById(R.id.pdp_size_web)
    private val progressBar: AjioProgressView? = view.findViewById(R.id.progress_bar)
    /**
     * Together with the product check on imageInteractionBricks, this gates every extra query
     * parameter except isPDP.
     */
    private val sizeChartVisibilityEnabled: Boolean =
        readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "pdp_size_chart_visiblity_enable")
    private val imageInteractionBricks: String =
        readConfigString(AJIOApplication.Companion, ConfigManager.Companion, "pdp_size_chart_imageinteraction_bricks")

    /**
     * Nothing is loaded when the provider's size-guide URL is null or empty.
     */
    fun setSizeChart() {
        WebUtils.configureSizeChartWebView(sizeChartWebView, this)
        val baseUrl = pdpInfoProvider.sizeGuideURL
        if (!TextUtils.isEmpty(baseUrl)) {
            val map: MutableMap<String, String> = HashMap()
            map["isPDP"] = "true"
            if (sizeChartVisibilityEnabled && NewSizeGuideImageConfig.shouldLoadNewSizeChartForImageInteract(pdpInfoProvider.product, imageInteractionBricks)) {
                // Each parameter is added only if the base URL does not already mention its name.
                // For example, stock levels S=0, M=3 and L=1 give availableSizes=M,L.
                if (baseUrl?.contains("availableSizes") == false) {
                    // Comma separated sizes of the variants that are in stock
                    map["availableSizes"] = pdpInfoProvider.productOptionList
                            ?.filter { it.stockLevel > 0 }
                            ?.map { it.sizeValue }
                            ?.joinToString(",")
                            .toString()
                }
                if (baseUrl?.contains("sizeDisplayType") == false) {
                    val sizeProductModel = pdpInfoProvider.product
                    // Takes the display type from the first option of the first base option. It
                    // falls back to the first variant option when that value is null or empty, and
                    // sends an empty value if both are missing.
                    var sizeDisplayType: CharSequence? = sizeProductModel?.let {
                                    it.baseOptions?.get(0)?.options?.get(0)?.sizeDisplayType
                                }
                    if (TextUtils.isEmpty(sizeDisplayType)) {
                        sizeDisplayType = pdpInfoProvider.product?.variantOptions?.get(0)?.sizeDisplayType
                    }
                    map["sizeDisplayType"] = sizeDisplayType?.toString() ?: ""
                }
                if (baseUrl?.contains("standardSizeFlag") == false) {
                    val standardSizeGuideEnabled = UiUtils.isStandardSizeGuideEnabled()
                    map["standardSizeFlag"] = standardSizeGuideEnabled.toString()
                }
                // Unlike the other parameters, this one is set whenever the gate passes, with no
                // check against the base URL.
                map["showOnlySizeChartForPdp"] = "true"
            }

            // The non-null assertion holds because TextUtils.isEmpty returns true for null, and
            // the check above has already excluded that case.
            val sizechartURL = UrlHelper.getInstance().addParams(baseUrl!!, map)
            // JavaScript and the bridge are set up before loadUrl, so the page can call
            // sizeChartInteraction once it runs.
            sizeChartWebView.setCookiesForSizeChart()
            val encodedUrl = WebLinkUtils.getModifiedUrl(sizechartURL, 10)
            sizeChartWebView.loadUrl(encodedUrl)
        }
    }

    private fun WebView.setCookiesForSizeChart() {
        settings.javaScriptEnabled = true
        // The page reaches WebViewInterface under this object name.
        addJavascriptInterface(WebViewInterface(), "GamificationAndroidJSBridge")
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.acceptCookie()
        cookieManager.acceptThirdPartyCookies(this)
        val parts = "key=test1;key2=test2;key3=test3".split(";")
        val baseUrl = "https://qa.services.example"
        for (part in parts) {
            cookieManager.setCookie(baseUrl, part)
        }
        Timber.Forest.d("Cookies set.")
    }

    override fun onEmailClicked(url: String) {
    }

    override fun showTitle(title: String?, url: String?) {
        // default implementation ignored
    }

    override fun showProgress() {
        progressBar?.show()
    }

    override fun dismissProgress() {
        progressBar?.dismiss()
    }

    override fun onClick(v: View?) {
        // default implementation ignored
    }

    /**
     * JavaScript bridge that reports the first size chart interaction to analytics
     */
    inner class WebViewInterface {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun sizeChartInteraction(message: String) {
            // The flag makes only the first message count, and later ones are ignored for the life
            // of this holder.
            if (!sizeChartInteracted) {
                sizeChartInteracted = true
                // optString yields an empty string when the key is missing from the message.
                val totalColumnInSizeChart = JSONObject(message).optString("totalColumnInSizeChart")
                val availableSizes = pdpInfoProvider.productOptionList
                        ?.filter { it.stockLevel > 0 }?.size
                // For example, two in-stock options and a chart with 6 columns give "2 | 6".
                val size = "$availableSizes | $totalColumnInSizeChart"
                newCustomEvents.newPushCustomEvent("size chart interactions", "New size chart display on pdp", size, "size_chart_interaction", "pdp screen", "pdp screen", pageName, Bundle().apply {
                    putString("product_id", pdpInfoProvider.productCode)
                    putString("product_brand", pdpInfoProvider.product?.brandName)
                }, "")
            }
        }
    }

    /**
     * These initializers run during construction, before setSizeChart can register the bridge, so
     * sizeChartInteraction sees them already set.
     */
    private val newCustomEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    private val pageName: String = readScreenName(AnalyticsManager.Companion)
    private var sizeChartInteracted = false
}
