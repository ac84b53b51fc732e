/*
 * Shows the location-permission prompt as a bottom sheet and picks one of two layouts by the
 * revamp flag. onViewCreated wires whichever buttons exist in that layout to onClick. onClick
 * either closes the sheet or reports RESULT_OK to the target fragment. Each detach records in
 * AppPreferences that the prompt was shown and when.
 */
package com.vallelia.ajio.home.landingpage.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LocationBottomSheetDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Built from the application context rather than the fragment's, so it does not depend on the
     * fragment being attached.
     */
    private val appPreferences = AppPreferences(AJIOApplication.getContext()) //NOSONAR

    override fun onClick(v: View?) {
        when (v?.id) {
            // dismissAllowingStateLoss lets these close taps work even after the host's state has
            // been saved.
            R.id.dlprClose,
            R.id.dlprIvClose,
            R.id.laClose -> dismissAllowingStateLoss()

            // Allow and login taps only notify the target fragment with its request code; the
            // sheet stays open, and nothing happens if no target was set.
            R.id.dlprTvOneTimeLogin,
            R.id.dlprTvLogin,
            R.id.laAllowBtn,
            R.id.laTvAllow -> {
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            R.id.dlprTvNoThanks -> {
                dismiss()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (RevampUtils.isRevampEnabled()) {
            inflater.inflate(R.layout.dialog_location_perm_revamp, container, false)
        } else {
            inflater.inflate(R.layout.dialog_location_perm, container, false)
        }
    }

    /**
     * This runs however the sheet went away, so the time and shown flag are stored even after a
     * close or no-thanks tap.
     */
    override fun onDetach() {
        super.onDetach()
        appPreferences.setLocationPermissionDialogTime(System.currentTimeMillis())
        appPreferences.setLocationPermissionDialogShown(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each layout holds only some of these ids; findViewById returns null for the rest, and
        // the safe calls skip them.
        requireView().findViewById<ImageView>(R.id.laClose)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.laAllowBtn)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.laTvAllow)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.dlprTvOneTimeLogin)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.dlprTvLogin)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.dlprTvNoThanks)?.setOnClickListener(this)
        val view1 = view.findViewById<View>(R.id.dlprLayoutContent)
        // Only a layout that contains this content view gets the custom show handling.
        if (view1 != null) {
            dialog?.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    sheet.setBackgroundResource(android.R.color.transparent)
                    // With the peek height equal to the sheet's full height, the sheet opens
                    // showing all of its content; the parent's parent is asked to lay out again to
                    // apply it.
                    d.behavior.peekHeight = sheet.height
                    d.behavior.isFitToContents = true
                    val parent: ViewParent = sheet.parent
                    parent.parent.requestLayout()
                }
            }
            // Draws the content above its siblings in the same parent.
            view1.bringToFront()
        }

        view.findViewById<View>(R.id.dlprClose)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.dlprIvClose)?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
