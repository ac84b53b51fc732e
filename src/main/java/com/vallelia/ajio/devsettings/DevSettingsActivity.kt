package com.vallelia.ajio.devsettings

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.calvitro.mobile.utility.HTTPConstants
import com.vallelia.ajio.remoteconfig.devsettings.view.ConfigEditActivity
import unnamed.ViewActionRunnable

/**
 * The developer settings: the CMS preview set-up (date, page, user, store) and the remote
 * config editor. Applied settings take effect on a restart of the app.
 */
class DevSettingsActivity : AppCompatActivity(), ApplySettingsClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, OPTIONS)
        list.setOnItemClickListener { _, _, position, _ ->
            when (OPTIONS[position]) {
                CMS_PREVIEW -> CMSSettingsDialogHandler(this).showCMSDataSetupDialog(this)
                REMOTE_CONFIG -> startActivity(Intent(this, ConfigEditActivity::class.java))
                SERVER -> SettingsDialogHandler(this).showUrlSettingsDialog(
                    this,
                    arrayOf(HTTPConstants.getProdUrl(), SettingsDialogHandler.CMS_PREVIEW)
                )
                else -> onSettingsApplied()
            }
        }
        setContentView(list)
    }

    /** The CMS preview counts as selected once its date has been set. */
    override fun isPreviewSelected(key: String?): Boolean =
        CMS_PREVIEW.equals(key, ignoreCase = true) && CMSPreviewInfo.getDateTime() != null

    /** Settings apply on a fresh start: the app is restarted from its splash screen. */
    override fun onSettingsApplied() {
        window.decorView.post(ViewActionRunnable(this, 17))
    }

    companion object {
        const val CMS_PREVIEW = "CMS Preview"
        const val REMOTE_CONFIG = "Remote config"
        const val RESTART = "Restart app"
        const val SERVER = "Server"
        private val OPTIONS = arrayOf(CMS_PREVIEW, REMOTE_CONFIG, SERVER, RESTART)
    }
}
