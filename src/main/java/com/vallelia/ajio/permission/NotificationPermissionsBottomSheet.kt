/*
 * Builds the sheet's layout in code (title, description, a go-on button and a decline button),
 * filling each text from its arguments key. Either button posts the boolean to the parent
 * fragment's result listener and closes the sheet. When the view is created, a coroutine tied to
 * the view's lifecycle runs on the IO dispatcher with the source argument. The sheet never asks
 * for the permission itself: the parent reads the result and decides what to show next.
 */
package com.vallelia.ajio.permission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BottomSheetShowListener3
import unnamed.PermissionSeenEventLambda

/**
 * The in-app sheet that asks for the notification permission before the system dialog (or the
 * app's settings) is shown: its texts come from the arguments PermissionManager puts in, and the
 * choice goes back to the parent as the fragment result "permission_result" (true to go on).
 */
class NotificationPermissionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Fetched lazily on first use, so creating the fragment does not touch the AnalyticsManager
     * singleton.
     */
    val newCustomEventsRevamp: NewCustomEventsRevamp by lazy { AnalyticsManager.getInstance().newCustomEventsRevamp }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener3(10)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = requireContext()
        val args = arguments
        // Converts 16 dp to pixels. For example, at density 2.0 it is 32 px on every side, and the
        // description gets 16 px above it and 32 px below it.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(TextView(context).apply {
                // With no arguments, or a missing key, the text is null and the TextView shows
                // nothing; the same holds for the other three texts.
                text = args?.getString(KEY_TITLE)
                textSize = 18f
                setTextColor(android.graphics.Color.BLACK)
            })
            addView(TextView(context).apply {
                text = args?.getString(KEY_DESCRIPTION)
                setTextColor(android.graphics.Color.DKGRAY)
                setPadding(0, padding / 2, 0, padding)
            })
            addView(Button(context).apply {
                text = args?.getString(KEY_POSITIVE_BUTTON)
                setOnClickListener { sendResult(true) }
            })
            addView(Button(context).apply {
                text = args?.getString(KEY_NEGATIVE_BUTTON)
                setOnClickListener { sendResult(false) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "default" stands in when the caller gave no source; the value is passed twice to the
        // lambda.
        val source = arguments?.getString(KEY_SOURCE) ?: "default"
        // The launch uses the view lifecycle's scope, so the job is cancelled when the view is
        // destroyed, including when a button dismisses the sheet first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            PermissionSeenEventLambda(this@NotificationPermissionsBottomSheet, source, source).invoke(this)
        }
    }

    private fun sendResult(proceed: Boolean) {
        // The same string is both the request key and the bundle key, so the parent listens on
        // "permission_result" and reads the boolean under that same key.
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to proceed))
        // Allowing state loss keeps a tap that lands after the host's state has been saved from
        // throwing.
        dismissAllowingStateLoss()
    }

    companion object {
        const val RESULT_KEY = "permission_result"
        const val KEY_TITLE = "permission_dialog_title"
        const val KEY_DESCRIPTION = "permission_dialog_description"
        const val KEY_POSITIVE_BUTTON = "permission_dialog_positive_button"
        const val KEY_NEGATIVE_BUTTON = "permission_dialog_negative_button"
        const val KEY_SOURCE = "KEY_PERMISSION_SOURCE"
    }
}
