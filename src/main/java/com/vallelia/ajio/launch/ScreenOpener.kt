package com.vallelia.ajio.launch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity
import com.vallelia.ajio.flashsale.FSInitActivity
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.login.activity.LoginConstants
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.plp.fragment.ProductListFragment
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

/**
 * Opens the app's main screens from anywhere: home (on top of the stack or as a fresh root),
 * login (for a result), the flash sale, the coupon bonanza, web pages in the app or in the
 * browser, and builds the product list screen and the notification's start intent.
 */
object ScreenOpener {

    const val EXTRA_LOGIN_MESSAGE = "resetpasswordmessage"
    const val EXTRA_DEALS_SOURCE = "DEALS_SOURCE"
    private const val DEFAULT_LOGIN_REQUEST = 6

    /** Brings home to the front, keeping the screens under it. */
    @JvmStatic
    @JvmOverloads
    fun launchHome(activity: Activity?, bundle: Bundle? = null) {
        if (activity == null) return
        val intent = Intent(activity, AjioHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    /** Starts home as the only screen of a new task. */
    @JvmStatic
    @JvmOverloads
    fun launchHomeClear(context: Context?, bundle: Bundle? = null) {
        if (context == null) return
        val intent = Intent(context, AjioHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    private fun loginIntent(context: Context, source: String?): Intent {
        val intent = Intent(context, LoginActivityRevamp::class.java)
        intent.putExtra(LoginConstants.SOURCE, source)
        return intent
    }

    @JvmStatic
    @JvmOverloads
    fun launchLoginActivity(activity: Activity?, source: String?, requestCode: Int = DEFAULT_LOGIN_REQUEST) {
        if (activity == null) return
        activity.startActivityForResult(loginIntent(activity, source), requestCode)
    }

    /** The result goes to the fragment. */
    @JvmStatic
    fun launchLoginActivity(activity: Activity?, fragment: Fragment, requestCode: Int, source: String?) {
        if (activity == null) return
        fragment.startActivityForResult(loginIntent(activity, source), requestCode)
    }

    /** Login of the given type, showing a message first (e.g. after a password reset). */
    @JvmStatic
    fun launchLoginActivity(activity: Activity?, loginType: Int, message: String?, source: String?, requestCode: Int) {
        if (activity == null) return
        val intent = loginIntent(activity, source)
        intent.putExtra(LoginConstants.LOGIN_TYPE, loginType)
        intent.putExtra(EXTRA_LOGIN_MESSAGE, message)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun launchFlashSaleHome(activity: Activity?) {
        if (activity == null) return
        activity.startActivity(Intent(activity, FSInitActivity::class.java))
    }

    /** The flash sale's deals, telling it where the user came from. */
    @JvmStatic
    fun openDeals(activity: Activity?, source: String?) {
        if (activity == null) return
        val intent = Intent(activity, FSInitActivity::class.java)
        intent.putExtra(EXTRA_DEALS_SOURCE, source)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun getCouponBonanzaActivity(): Intent {
        return Intent(AJIOApplication.getContext(), CouponBonanzaActivity::class.java)
    }

    /** The intent a notification opens: the splash screen, which routes on. */
    @JvmStatic
    fun getSplashIntentForNotification(): Intent {
        val intent = Intent(AJIOApplication.getContext(), SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    @JvmStatic
    fun openInternalCustomWebView(context: Context?, url: String?, @CustomWebViewSource source: Int) {
        CustomWebViewActivity.start(context, url, source)
    }

    /** Opens the url in the browser; in the app when no browser takes it. */
    @JvmStatic
    fun openExternalCustomWebView(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CustomWebViewActivity.start(context, url, CustomWebViewSource.EXTERNAL)
        }
    }

    @JvmStatic
    fun getProductListFragment(extras: PLPExtras): Fragment {
        return ProductListFragment.newInstance(extras)
    }
}
