package com.vallelia.ajio.launch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.UTMParams
import com.vallelia.ajio.launch.appupdate.AppUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppUpdateListener
import com.vallelia.ajio.launch.viewmodel.SplashViewModel
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

/**
 * The launcher screen: shows the splash, takes the deep link the app was opened with (kept under
 * "deeplinkData" for home), the install referrer's campaign and the flash sale times, then opens
 * home (once AppUpdateChecker lets it: a version below the config's minimum gets the update dialog), with
 * the deep link when there is one.
 */
class SplashScreenActivity : AppCompatActivity(), AppUpdateListener {

    companion object {
        private const val SPLASH_DELAY_MS = 2000L
        private const val PREFS = "splash_preferences"

        /** Starts the app again from its launch screen, as a new task. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var splashViewModel: SplashViewModel
    private val handler = Handler(Looper.getMainLooper())
    private var launched = false

    /** The install referrer's answer, once it came. */
    var utmParams: UTMParams? = null

    /** What home gets to open the deep link: the launch intent under "deeplinkData". */
    var deepLinkBundle: Bundle? = null

    /** [deepLinkBundle] under the other name its callers use. */
    var deeplinkBundle: Bundle?
        get() = deepLinkBundle
        set(value) {
            deepLinkBundle = value
        }

    /** True when the app was opened with a link. */
    var isDeepLink: Boolean = false

    /** The flash sale times the launch fetched, when it got them. */
    var flashSaleInfo: FlashSaleResponse<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)
        splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        splashViewModel.flashSaleInfoLiveData.observe(this) { parseFlashSaleInfoResponse(it) }
        isDeepLink = intent?.data != null
        if (isDeepLink) {
            parseDeepLinkIntent(intent)
        }
        onReferrerResolved(referrer?.host?.takeIf { it.equals(packageName, ignoreCase = true) }, null)
        handler.postDelayed({ AppUpdateChecker().checkForceUpdate(this) }, SPLASH_DELAY_MS)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun getSplashViewModel(): SplashViewModel = splashViewModel

    /** Where failed lookups are reported. */
    fun eventTracker(): SplashViewModel = splashViewModel

    fun parseDeepLinkIntent(intent: Intent?) {
        if (intent == null) return
        val bundle = Bundle()
        bundle.putParcelable("deeplinkData", intent)
        deepLinkBundle = bundle
    }

    fun parseFlashSaleInfoResponse(response: FlashSaleResponse<*>?) {
        flashSaleInfo = response
    }

    /** Keeps the campaign the app was installed from. */
    fun onUtmParamsReceived(source: String?, medium: String?) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("utm_source", source)
            .putString("utm_medium", medium)
            .apply()
    }

    /** Keeps the app's own host when it opened itself (a referrer from this package), else nothing. */
    fun onReferrerResolved(referrerHost: String?, referrerUrl: String?) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("referrer_host", referrerHost)
            .putString("referrer_url", referrerUrl)
            .apply()
    }

    override fun checkUpdate(updateType: Int) = AppUpdateChecker().showAppUpdateDialog(supportFragmentManager, this, updateType)

    override fun proceed() = continueLaunch()

    /** Opens home once: with the deep link when the app was opened with one. */
    fun continueLaunch() {
        if (launched || isFinishing) return
        launched = true
        if (isDeepLink) {
            launchHomeDeepLink()
        } else {
            ScreenOpener.launchHome(this)
            finish()
        }
    }

    fun launchHomeDeepLink() {
        launched = true
        val bundle = deepLinkBundle
        if (bundle != null) {
            ScreenOpener.launchHomeClear(this, bundle)
        } else {
            ScreenOpener.launchHomeClear(this)
        }
        finish()
    }
}
