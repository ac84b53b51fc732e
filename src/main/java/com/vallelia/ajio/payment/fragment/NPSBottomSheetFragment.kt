/*
 * Shows an NPS rating bottom sheet that switches to a thank-you state once a rating is picked.
 * newInstance puts an initial rating into the arguments, onAttach copies it into rating, and
 * onViewCreated forces it onto the NpsView when it is zero or more. Picking a rating calls
 * thankForNPSRating. The close icon, the close area and the submit button all dismiss the sheet.
 */
package com.vallelia.ajio.payment.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.view.NpsView
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class NPSBottomSheetFragment: BottomSheetDialogFragment() {

    lateinit var npsView: NpsView
    private lateinit var ivClose: ImageView
    private lateinit var vClose: View
    private lateinit var tvSubmit: TextView
    private lateinit var vPostRating: View
    /**
     * -1 means there is no preset rating, because onViewCreated forces only values of 0 or above.
     */
    var rating: Int = -1

    /**
     * The arguments are read in onAttach, which runs before onViewCreated, so rating is already
     * set when the view applies it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            rating = getInt("rating", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must provide the frNps, frIvClose, frvClose, frTvSubmit, frLayoutContent
        // and frvLayoutPostRating ids that are looked up below.
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.fragment_nps_bottom_sheet_luxe,
                container, false)
        } else {
            inflater.inflate(R.layout.fragment_nps_bottom_sheet,
                container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        npsView = view.findViewById(R.id.frNps)
        npsView.setOnRatingClickListener(ratingClickListener)

        ivClose = view.findViewById(R.id.frIvClose)
        vClose = view.findViewById(R.id.frvClose)
        tvSubmit = view.findViewById(R.id.frTvSubmit)

        vClose.setOnClickListener(closeClickListener)
        ivClose.setOnClickListener(closeClickListener)
        tvSubmit.setOnClickListener(closeClickListener)

        if(rating>=0){
            npsView.forceNpsRating(rating)
        }
        val content = view.findViewById<LinearLayout>(R.id.frLayoutContent)
        // The 300 ms delay lets the sheet finish appearing before the content layout requests
        // accessibility focus.
        Handler(Looper.getMainLooper()).postDelayed({
            content.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 300)

        vPostRating = view.findViewById(R.id.frvLayoutPostRating)
        // When the dialog is shown, the post-rating layout inside it gets the rounded pink
        // background.
        dialog?.setOnShowListener { dialogInterface ->
            val shownDialog = dialogInterface as Dialog
            shownDialog.findViewById<View>(R.id.frvLayoutPostRating)?.background =
                ContextCompat.getDrawable(shownDialog.context, R.drawable.bg_rounded_adto_pink)
        }
        // Moves the content layout above its siblings in drawing and touch order.
        view.findViewById<View>(R.id.frLayoutContent).bringToFront()
    }

    /**
     * The chosen value is ignored; the listener only switches the sheet to its thank-you state.
     */
    private val ratingClickListener: (Int) -> Unit = {
        thankForNPSRating()
    }

    private val closeClickListener: (View) -> Unit = {
        dismissAllowingStateLoss()
    }

    /**
     * This needs onViewCreated to have run first, because npsView, vPostRating and tvSubmit are
     * lateinit. The submit button keeps its dismiss listener, so after the text changes it still
     * closes the sheet.
     */
    fun thankForNPSRating() {
        npsView.gone()
        vPostRating.visible()
        tvSubmit.text= UiUtils.getString(R.string.continue_shopping)
    }

    companion object {
        @JvmStatic
        fun newInstance(rating: Int): NPSBottomSheetFragment {
            val isNpsFragment = NPSBottomSheetFragment()
            val bundle = Bundle()
            bundle.putInt("rating", rating)
            isNpsFragment.arguments = bundle
            return isNpsFragment
        }
    }
}
