package com.vallelia.ajio.utility

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.R
import timber.log.Timber
import unnamed.ClickRouter

/**
 * The sale's header over a screen's toolbar (in [rootView]): the sale's price text on the sale's
 * colour, and the sale picture whose tap goes to [listener]; [isLuxe] marks the Luxe store's header.
 */
class SaleToolbarUtil(private val rootView: View?, val listener: SaleToolbarListener, val isLuxe: Boolean) {

    private var saleToolbar: Toolbar? = null

    /** The header's toolbar, once [setToolbar] has found it. */
    fun getSaleToolbar(): Toolbar? = saleToolbar

    /** Finds the header's views, fills them from the sale config and joins the sale picture's tap. */
    fun setToolbar() {
        val root = rootView ?: return
        saleToolbar = root as? Toolbar ?: root.findViewById(R.id.toolbar)
        setSubHeaderUI()
        root.findViewById<View>(R.id.saleIV)?.setOnClickListener(ClickRouter(this, 28))
        root.findViewById<View>(R.id.collapsedSaleIV)?.setOnClickListener(ClickRouter(this, 28))
        if (listener is LuxeSaleToolbarListener) {
            listener.onSaleHeaderAttached()
        }
    }

    /** The sub-header: the sale's price text on the sale's colour (a colour the config gets wrong is left as it is). */
    fun setSubHeaderUI() {
        val root = rootView ?: return
        root.findViewById<TextView>(R.id.salePriceTextTV)?.text = SaleUtil.salePriceText
        try {
            root.setBackgroundColor(Color.parseColor(SaleUtil.saleBgColor))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
