/*
 * Logs a view-all-themes toggle through FleekGAUtils, sending "view all themes" when the flag is
 * true and "view less" when it is false.
 */
package unnamed

import com.vallelia.ajio.fleek.utils.FleekGAUtils

internal object ViewAllThemesToggleAction : (Boolean) -> Unit {
    override fun invoke(isViewAllThemes: Boolean) {
        if (isViewAllThemes) FleekGAUtils.clickOnViewAllThemes("view all themes") else FleekGAUtils.clickOnViewAllThemes("view less")
    }
}
