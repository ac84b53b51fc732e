/*
 * Builds a wallet info sheet in code, with no layout file: a title, the wallet text and an OK row
 * stacked vertically, all sharing one padding value.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

import unnamed.WalletSheetClickListener

/**
 * What the AJIO wallet amount of the bag is: the wallet's name and the text handed in the arguments
 * under WALLET_INFO, with "OK" to close.
 */
class AjioWalletInfoBTS : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Three times dimen_6, so if that dimension is 6 pixels the padding is 18 on every side.
        val padding = context.resources.getDimensionPixelSize(R.dimen.dimen_6) * 3
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.text = UiUtils.getString(R.string.ajio_wallet)
        title.textSize = 16f
        val info = TextView(context)
        // Null arguments or a missing key give null, which TextView shows as empty text.
        info.text = arguments?.getString("WALLET_INFO")
        // Half the padding above, by integer division (18 gives 9), and the full padding below,
        // setting the text apart from OK.
        info.setPadding(0, padding / 2, 0, padding)
        val ok = TextView(context)
        ok.text = context.getString(android.R.string.ok)
        // What OK does is left to the listener, which is handed this sheet.
        ok.setOnClickListener(WalletSheetClickListener(this, 0))
        root.addView(title)
        root.addView(info)
        root.addView(ok)
        return root
    }
}
