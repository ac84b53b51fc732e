/*
 * Shows a bottom sheet from a fixed layout. When its view is created it reads the sale config once
 * and fills the title and info text from it, and the close icon dismisses it. A view missing from
 * the layout is simply skipped.
 */
package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.SaleUtil

/** What the sale on the product page is about: the sale's tag and its info text from the sale config. */
class SaleInfoPopFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sale_info_pop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read each time the view is created, so every opening shows the config as it is at that
        // moment.
        val saleConfig = SaleUtil.getSaleConfig()
        view.findViewById<TextView>(R.id.sale_info_title_tv)?.text = saleConfig.salePDPHeaderTagText
        view.findViewById<TextView>(R.id.sale_info_text_tv)?.text = saleConfig.salePDPInfoText
        view.findViewById<View>(R.id.sale_info_close_iv)?.setOnClickListener { dismiss() }
    }
}
