/*
 * Shows an informational bottom sheet whose title and description come from the how-calculated
 * config values when those are non-empty. The style is set in onCreate, the layout is inflated in
 * onCreateView, and onViewCreated fills in the text and wires both the okay button and the close
 * control to dismiss the sheet. An empty configured string leaves the layout's own text in place.
 */
package com.vallelia.ajio.ratings.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.utility.ConfigUtils

class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = InfoBottomSheetFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the bottom sheet theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.info_bottom_sheet_layout, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnOkay = view.findViewById<View>(R.id.btn_okay)
        val closeDialog = view.findViewById<View>(R.id.close_dialog)
        val infoTitle = view.findViewById<AjioTextView>(R.id.info_title)
        val infoDesc = view.findViewById<AjioTextView>(R.id.info_desc)
        val parentLayout = view.findViewById<LinearLayout>(R.id.parent_layout)

        // Forces one more layout pass of the parent 300 ms after view creation, run on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(
            { parentLayout.requestLayout() },
            300
        )

        // Configured text replaces the inflated text only when non-empty; an empty string keeps
        // the layout default.
        ConfigUtils.getHowCalculatedDesc().apply {
            if (isNotEmpty()) {
                infoDesc.text = ConfigUtils.getHowCalculatedDesc()
            }
        }
        ConfigUtils.getHowCalculatedTitle().apply {
            if (isNotEmpty()) {
                infoTitle.text = ConfigUtils.getHowCalculatedTitle()
            }
        }

        // Both controls only dismiss the sheet; neither passes a result back.
        btnOkay.setOnClickListener { dismiss() }
        closeDialog.setOnClickListener { dismiss() }
    }
}
