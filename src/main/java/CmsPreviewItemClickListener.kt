/*
 * Handles taps in an adapter-backed list: when the tapped row's entry in urls equals "CMS
 * Preview", ignoring case, it builds a CMS settings dialog handler that shares the given handler's
 * apply-settings listener and shows its data setup dialog.
 */
import android.content.Context
import android.view.View
import android.widget.AdapterView

import com.vallelia.ajio.devsettings.CMSSettingsDialogHandler
import com.vallelia.ajio.devsettings.SettingsDialogHandler

class CmsPreviewItemClickListener(
    private val urls: Array<String>,
    private val dialogHandler: SettingsDialogHandler,
    private val context: Context,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (urls.isNotEmpty() &&
            (urls[position]).equals("CMS Preview", ignoreCase = true)
        ) {
            // A new handler is built on each matching tap, so no dialog state carries over between
            // taps.
            val cmsSettingsDialogHandler = CMSSettingsDialogHandler(
                dialogHandler.applySettingsListener
            )
            cmsSettingsDialogHandler.showCMSDataSetupDialog(context)
        }
    }
}
