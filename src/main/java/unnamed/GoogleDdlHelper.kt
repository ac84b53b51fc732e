package unnamed

import android.content.SharedPreferences
import android.text.TextUtils
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver

/**
 * Listens on Google Analytics' deferred deep link preferences: when a "deeplink" value is written
 * (the link the app was installed from), the home page opens it.
 */
class GoogleDdlHelper(private val fragment: AjioHomeFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != "deeplink" || sharedPreferences == null) return
        val deeplink = sharedPreferences.getString(key, null)
        val activity = fragment.activity
        if (!TextUtils.isEmpty(deeplink) && activity != null && !activity.isFinishing) {
            DeepLinkResolver.getInstance().setPageLinkWithEventName(activity, deeplink, "google_ddl")
        }
    }
}
