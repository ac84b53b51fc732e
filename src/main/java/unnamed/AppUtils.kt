package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

/** Small helpers of the app's screens: a remote config flag, a regex replacement, the return form's tips. */
object AppUtils {

    /** The remote config flag [key], as it is now. */
    @JvmStatic
    fun readConfigFlag(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        configManager.getInstance(application.getContext()).getConfigProvider().getBoolean(key)

    /** [input] with every match of [pattern] replaced by [replacement]. */
    @JvmStatic
    fun regexReplace(pattern: String, input: String, replacement: String): String =
        Regex(pattern).replace(input, replacement)

    /** The return form's image tips, one a line of its guideline list. */
    @JvmStatic
    fun getBrandLogoTip(): String = "Make sure the brand logo or tag is clearly visible"

    @JvmStatic
    fun getFullImageTip(): String = "Capture the full product in the picture"

    @JvmStatic
    fun getCloseupImageTip(): String = "Add a close-up picture of the issue"
}
