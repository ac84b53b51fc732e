package com.vallelia.ajio.utility

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import unnamed.ClickRouter

/**
 * Fills the sale header (the toolbar inside [view]) with the sale's texts from [SaleUtil]'s config;
 * a tap on it goes to [listener].
 */
class SaleToolbarUtil(val view: View?, val listener: SaleToolbarListener, val isLuxe: Boolean) {

    private val saleToolbar: Toolbar? = findToolbar(view)

    fun getSaleToolbar(): Toolbar? = saleToolbar

    fun setToolbar() {
        val config = SaleUtil.getSaleConfig()
        saleToolbar?.title = if (SaleUtil.saleType == SaleType.PRE_SALE) config.saleHeaderTextPresale else config.saleHeaderTextDuringSale
        saleToolbar?.setOnClickListener(ClickRouter(this, 28))
        setSubHeaderUI()
    }

    fun setSubHeaderUI() {
        val config = SaleUtil.getSaleConfig()
        saleToolbar?.subtitle = if (SaleUtil.saleType == SaleType.DURING_SALE) config.saleSubHeaderTextDuringSale else config.saleSubHeaderTextPreClick
    }

    private fun findToolbar(v: View?): Toolbar? {
        if (v is Toolbar) return v
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                findToolbar(v.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
