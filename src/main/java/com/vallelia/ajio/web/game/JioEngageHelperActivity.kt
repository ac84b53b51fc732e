/*
 * Hosts a game page inside a JioWebViewFragment and reports back to the screen that launched it.
 * The companion's startActivity turns a deeplink into a GameInfo extra and starts this activity
 * for a result. onCreate reads that extra back through JioEngageViewModel. It then loads the web
 * view at once with a stored JWT, or waits for a token to arrive on tokenResponseLiveData. The
 * fragment reports events through the JioWebViewInterface callbacks, where token expiry or a "jwt"
 * message requests a new token, and the observer then calls loadWebView again with it.
 */
package com.vallelia.ajio.web.game

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Button
import androidx.lifecycle.Observer
import com.galsavik.jiowebviewsdk.JioWebViewFragment
import com.galsavik.jiowebviewsdk.JioWebViewInterface
import com.galsavik.jiowebviewsdk.JioWebViewManager
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.data.model.GameInfo
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.view.BaseSplitActivity
import com.vallelia.ajio.web.game.viewmodel.JioEngageViewModel
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import unnamed.AnalyticsScreenTracker

class JioEngageHelperActivity : BaseSplitActivity(), JioWebViewInterface {
    private var webViewFragment: JioWebViewFragment? = null
    private var gameInfo: GameInfo? = null
    private lateinit var jioEngageViewModel: JioEngageViewModel
    private lateinit var loaderView: AjioLoaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jio_engage_helper_layout)
        AnalyticsScreenTracker.trackScreenView(AnalyticsManager.Companion, "jio Engage Screen")
        loaderView = findViewById(R.id.ajio_loader_view)
        jioEngageViewModel = JioEngageViewModel(application)
        gameInfo = jioEngageViewModel.parseBundle(intent)
        // A missing GameInfo or an empty game url ends the activity. The return is needed because
        // finish() does not stop the rest of onCreate from running.
        if (gameInfo == null || TextUtils.isEmpty(gameInfo?.gameUrl)) {
            finish()
            return
        }
        loaderView.startLoader()
        val jwtToken = jioEngageViewModel.getJWTToken()
        // With a stored token the game loads right away. Without one, a token is requested and the
        // observer below loads the game when it arrives.
        if (jwtToken.isNullOrEmpty()) {
            jioEngageViewModel.getJioEngageToken()
        } else {
            loadWebView(gameInfo?.gameUrl.toString(), jwtToken)
        }
        // This observer also receives every later token refresh, from onTokenExpired and from the
        // "jwt" callback. A response without data shows the error dialog.
        jioEngageViewModel.tokenResponseLiveData.observe(this, Observer { jioEngageResponse ->
            if (jioEngageResponse?.data != null) {
                loadWebView(gameInfo?.gameUrl.toString(), jioEngageResponse.data!!.accessToken)
            } else {
                showErrorDialog()
            }
        })


    }

    private fun loadWebView(url: String, accessToken: String) {
        JioWebViewManager.init(application)
        val jiowebViewConfig = JSONObject(ConfigUtils.getJioEngageConfig())
        val uri = Uri.parse(url)
        val gameName = uri.getQueryParameter("gameName")
        val contentUrl = uri.getQueryParameter("gameContentUrl")?.let {
            Uri.parse(it).buildUpon()
                .clearQuery().build().toString()
        }
        // Without a content url the game cannot be launched
        if (contentUrl == null) {
            showErrorDialog()
            return
        }
        if (contentUrl.contains("?iswebview=true&jwt=")) {
            jiowebViewConfig.put("contentUrl", contentUrl + accessToken)
        } else {
            jiowebViewConfig.put("contentUrl", "$contentUrl?iswebview=true&jwt=$accessToken")
        }
        // Both gameName and contentUrl must be present before the fragment is built. On either
        // error return, the loader is left running behind the dialog.
        if (gameName != null) {
            jiowebViewConfig.put("appName", gameName)
        } else {
            showErrorDialog()
            return
        }
        loaderView.stopLoader()
        try {
            // The activity is registered with the manager singleton before the fragment is created
            // from the config.
            JioWebViewManager.sharedInstance().webViewActivity = this
            webViewFragment = JioWebViewFragment.newInstance(jiowebViewConfig)
            val transaction =
                supportFragmentManager.beginTransaction().addToBackStack("JioWebViewFragment")
            // Setting the callback handler routes the fragment's events to handleWebViewCallback
            // and the other overrides in this class.
            webViewFragment?.callBackhandler = this
            val ft = transaction.add(
                R.id.frameContainer, webViewFragment!!
            )
            ft.commit()
        } catch (e: Exception) {
            showErrorDialog()
        }
    }

    /**
     * Builds a new dialog on each call. Its close button dismisses the dialog and finishes the
     * activity, so every error path ends the screen once the user taps it.
     */
    private fun showErrorDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.game_launch_error_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val layoutParams = dialog.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        val button = dialog.findViewById<Button>(R.id.closeErrorDialog)
        button.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onBackPressed()", "com.vallelia.ajio.view.BaseSplitActivity")
    )
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Returning false lets the WebView load every url itself.
     */
    override fun webViewshouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    override fun closeWebView() {

    }

    override fun webViewOnPageFinished(view: WebView?, url: String?) {

    }

    override fun webViewOnPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun webViewOnReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }

    override fun webViewOnReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {

    }

    override fun webViewShouldInterceptRequest(
        browser: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        return null
    }

    override fun webViewShouldInterceptRequest(
        browser: WebView?, url: String?
    ): WebResourceResponse? {
        return null
    }

    /**
     * Requests a new token, passing true. The new token reaches the web view only through the
     * tokenResponseLiveData observer.
     */
    override fun onTokenExpired() {
        jioEngageViewModel.getJioEngageToken(true)
    }

    override fun handleWebViewCallback(methodName: String?, jsondata: JSONObject?) {
        // Method names that are not listed here, and the two header messages, are ignored.
        when (methodName) {
            "close" -> {
                // Removes the fragment and then closes the activity.
                supportFragmentManager.beginTransaction().remove(webViewFragment!!).commit()
                finish()
            }

            "showHeader" -> {}
            "hideHeader" -> {}
            "loadingCompleted" -> {
                // Answers loadingCompleted by calling the page's checkForDarkMode function with
                // isDarkMode set to "true".
                val params = HashMap<String, String>()
                params["isDarkMode"] = "true"
                webViewFragment!!.genericJsSimpleFunction(params, "checkForDarkMode", true)
            }

            "jwt" -> {
                jioEngageViewModel.getJioEngageToken(true)
            }

            "webViewDidFail" -> {
                showErrorDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 45, any result other than cancelled is passed on as this activity's own
        // result, and the activity finishes. A cancelled result leaves the game open.
        if (requestCode == 45) {
            if (resultCode != Activity.RESULT_CANCELED) {
                setResult(resultCode, data)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val GAME_INFO = "GAME_INFO"

        @JvmStatic
        fun startActivity(activity: Activity, deeplinkUrl: String, requestCode: Int) {
            var gameUrl = deeplinkUrl
            // A relative deeplink is prefixed with the base url, and spaces are encoded before
            // parsing. For example, games/quiz?gameName=x becomes baseUrl + games/quiz?gameName=x,
            // and its last path segment is quiz.
            if (!deeplinkUrl.startsWith("http")) {
                gameUrl = UrlHelper.getInstance().baseUrl + deeplinkUrl
            }
            gameUrl=gameUrl.replace(" ", "%20")
            val uri = Uri.parse(gameUrl)
            val gameName = uri.lastPathSegment
            val ajioGameName = uri.getQueryParameter("gameName")
            // The !! throws if the url has no path segment.
            val gameInfo = GameInfo(gameName!!, ajioGameName, gameUrl)
            val intent = Intent(activity, JioEngageHelperActivity::class.java)
            // This literal key matches the GAME_INFO constant.
            intent.putExtra("GAME_INFO", gameInfo)
            activity.startActivityForResult(
                intent,
                requestCode
            )
        }
    }
}
