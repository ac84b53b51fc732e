/*
 * Builds its view in code: a close icon, then a text line showing the address read from the remote
 * config. The same string is shown and passed to BankClickListener with index 1, so the text and
 * its click use one value. The close icon uses ClickDispatcher3 with this fragment and 20.
 */
package com.vallelia.ajio.myaccount.order.imps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BankClickListener
import unnamed.ClickDispatcher3

/**
 * Sheet that tells where to find a bank branch's IFSC code, with a link to the IFSC look-up site
 * of the remote config.
 */
@AndroidEntryPoint
class IFSCBottomSheetFragment : Hilt_IFSCBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            // Gives screen readers a label for the icon, which has no text of its own.
            it.contentDescription = getString(R.string.close)
            it.setOnClickListener(ClickDispatcher3(this, 20))
            root.addView(it)
        }
        // Read each time the view is built, through the application context, so a recreated view
        // picks up the current config value.
        val url = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getString(ConfigConstants.FIREBASE_IFSC_SITE)
        TextView(context).also {
            it.text = url
            it.setOnClickListener(BankClickListener(this, url, 1))
            root.addView(it)
        }
        return root
    }

    companion object {
        const val TAG = "IFSCBottomSheetFragment"

        @JvmStatic
        fun newInstance(): IFSCBottomSheetFragment = IFSCBottomSheetFragment()
    }
}
