package com.vallelia.ajio.home.landingpage.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * Explains, before they are asked for, the permissions the app wants at start: the title, the
 * description and the list of permissions come from the arguments. "Continue" records that the
 * sheet was shown and returns to the target fragment, which then asks for the permissions.
 */
class PermissionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        for (key in arrayOf("permission_dialog_title", "permission_dialog_description", "permission_list")) {
            val text = TextView(context)
            text.text = arguments?.getString(key).orEmpty()
            root.addView(text)
        }
        val continueButton = Button(context)
        continueButton.setText(android.R.string.ok)
        continueButton.setOnClickListener { onContinue() }
        root.addView(continueButton)
        return root
    }

    private fun onContinue() {
        val preferences = AppPreferences(requireActivity().applicationContext)
        preferences.setMandatoryOnStartPermissionsDialogTime(System.currentTimeMillis())
        preferences.setMandatoryOnStartPermissionsDialogShown(true)
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        dismissAllowingStateLoss()
    }
}
