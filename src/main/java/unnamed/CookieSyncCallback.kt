/*
 * Copies the current user's session and profile values into WebView cookies for one domain once
 * the value callback fires. It first turns on first- and third-party cookie acceptance for the
 * given WebView. It then reads UserInformation and AppPreferences and writes one cookie per
 * non-empty value, followed by a fixed V cookie and an app-version cookie.
 */
package unnamed

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import com.drarorel.ril.core.utils.CoreUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences

internal class CookieSyncCallback(
    val cookieManager: CookieManager,
    val webView: WebView,
    val appPreferences: AppPreferences,
    val domain: String,
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        // Acceptance is switched on before any setCookie call so this WebView stores the values
        // written below and sends them, including on third-party requests.
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.acceptThirdPartyCookies(webView);
        val mInformationHelper =
            UserInformation.getInstance(AJIOApplication.getContext())

        // A user value becomes a cookie only when it is non-null and non-empty; a missing value
        // writes nothing, so a cookie already stored under that name is left as it was.
        if (!mInformationHelper.getCustomerUUID().isNullOrEmpty())
            cookieManager.setCookie(domain, "UUID=${mInformationHelper.getCustomerUUID()};")
        if (!mInformationHelper.getSecureAccessToken().isNullOrEmpty())
            cookieManager.setCookie(domain, "A=${mInformationHelper.getSecureAccessToken()}")
        if (!mInformationHelper.getUserId().isNullOrEmpty())
            cookieManager.setCookie(domain, "U=${mInformationHelper.getUserId()}")
        if (!mInformationHelper.getSecureRefreshToken().isNullOrEmpty())
            cookieManager.setCookie(domain, "R=${mInformationHelper.getSecureRefreshToken()}")
        if (!mInformationHelper.getUserPhoneNumber().isNullOrEmpty())
            cookieManager.setCookie(
                domain,
                "MN=${mInformationHelper.getUserPhoneNumber()}"
            )
        if (!mInformationHelper.getUserName().isNullOrEmpty())
            cookieManager.setCookie(domain, "UN=${mInformationHelper.getUserName()}")

        // SN prefers the full name from preferences; for example, an empty full name with user
        // name present gives SN set to the user name, and both empty writes no SN cookie.
        val fullName = appPreferences.getFullName()
        if (fullName.isNullOrEmpty()) {
            val userName = UserInformation.getInstance(AJIOApplication.getContext()).getUserName()
            if (!userName.isNullOrEmpty()) {
                cookieManager.setCookie(domain, "SN=$userName")
            }
        } else
            cookieManager.setCookie(domain, "SN=${appPreferences.getFullName()}")
        // V is written on every call with the same value, whatever the user state.
        cookieManager.setCookie(domain, "V=201")
        val appVersionName = CoreUtils.getVersionName(AJIOApplication.getContext())
        // AV is skipped when the version name is empty.
        if (appVersionName.length > 0)
            cookieManager.setCookie(domain, "AV=$appVersionName;")
    }

}
