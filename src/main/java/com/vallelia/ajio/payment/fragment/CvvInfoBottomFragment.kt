/*
 * Shows a bottom sheet about where a card's CVV is, using one of two layouts depending on whether
 * the after-cart luxe mode is on. The steps follow the fragment lifecycle: the style is set in
 * onCreate, the layout is chosen in onCreateView, the close button is wired in onViewCreated, and
 * the window animation is set once the dialog exists.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.PesdkDialogCvvInfoBinding
import com.vallelia.ajio.utility.LuxeUtil
import unnamed.ViewClickDispatcher

/** The sheet that shows where a card's CVV is; its close button dismisses it (ViewClickDispatcher kind 6). */
class CvvInfoBottomFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    /**
     * The luxe layout is inflated directly, and the other layout comes from its binding's root.
     * Neither binding nor view is kept, so later steps look views up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (LuxeUtil.isAfterCartLuxEnabled()) inflater.inflate(R.layout.pesdk_lux_dialog_cvv_info, container, false)
        else PesdkDialogCvvInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button is wired only when the inflated layout has this id; otherwise nothing
        // is attached.
        view.findViewById<ImageView>(R.id.imv_dialog_close)?.setOnClickListener(ViewClickDispatcher(this, 6))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists by this point. The null-safe chain skips the animation if there is no
        // dialog or window.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CvvInfoBottomFragment = CvvInfoBottomFragment()
    }
}
