/*
 * Builds the return-pickup alert in code from the ProfileHealth passed through newInstance: a
 * title, a description, a proceed row and a cancel row. Proceed signals the bag screen by setting
 * passResultData on a RvpInfoViewModel scoped to the activity, so any observer of that same
 * activity-level model hears it, and then dismisses the sheet.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.viewmodel.RvpInfoViewModel
import com.vallelia.ajio.services.data.Cart.ProfileHealth

import unnamed.ActionClickListener2

/**
 * The return-pickup alert of the bag: the user's return history note (the profile health's
 * message and action content) with the CTA to go on to payment, which the bag's screen hears
 * through RvpInfoViewModel. Closing it logs the close with the entry point as label.
 */
class RvpInfoBottomSheet : BottomSheetDialogFragment() {

    /** Where the sheet was opened from ("knowMore", "ProceedPayment"), the close event's label. */
    var eventLabel: String? = null
    /**
     * Read from the arguments in onCreate. It is null before that, and when the argument is
     * missing or not a ProfileHealth.
     */
    private var profileHealth: ProfileHealth? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventLabel = arguments?.getString(ENTRY_TYPE)
        // The safe cast turns a missing or mismatched value into null, and every text below then
        // shows empty instead of crashing.
        @Suppress("DEPRECATION")
        profileHealth = arguments?.getSerializable(PROFILE_HEALTH) as? ProfileHealth
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dimen_6) * 3
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val content = profileHealth?.actionContent
        val title = TextView(context)
        // The nudge title wins; the plain message is the fallback when the action content or its
        // title is null.
        title.text = content?.title_nudge ?: profileHealth?.message
        title.textSize = 16f
        val description = TextView(context)
        description.text = content?.description
        description.setPadding(0, padding / 2, 0, padding)
        val proceed = TextView(context)
        proceed.text = content?.cta_nudge
        proceed.setOnClickListener {
            // Activity scope is what lets the bag screen see the value. With no activity the sheet
            // still closes but sends nothing.
            activity?.let { ViewModelProvider(it)[RvpInfoViewModel::class.java].passResultData.value = true }
            dismiss()
        }
        val close = TextView(context)
        close.text = context.getString(android.R.string.cancel)
        close.setPadding(0, padding / 2, 0, 0)
        close.setOnClickListener(ActionClickListener2(this, 13))
        root.addView(title)
        root.addView(description)
        root.addView(proceed)
        root.addView(close)
        return root
    }

    /** Logs the closing of the sheet. */
    fun rvprvpHalfCardCloseEvent(label: String) {
        // Only the label varies; the other strings are fixed and the last argument is null.
        AnalyticsManager.getInstance().gtmEvents.pushCartInteractionsEvent(
            "rvp alert halfcut screen - close", label, "rvp_halfcard_close", "bag screen", "bag interactions", null
        )
    }

    companion object {
        private const val PROFILE_TYPE = "PROFILE_TYPE"
        private const val ENTRY_TYPE = "ENTRY_TYPE"
        private const val PROFILE_HEALTH = "PROFILE_HEALTH"

        /**
         * ProfileHealth travels as Serializable in the arguments, so the sheet can rebuild it
         * after recreation; onCreate reads it back along with the entry type.
         */
        @JvmStatic
        fun newInstance(profileType: String, entryType: String, profileHealth: ProfileHealth): RvpInfoBottomSheet {
            val sheet = RvpInfoBottomSheet()
            val args = Bundle()
            args.putString(PROFILE_TYPE, profileType)
            args.putString(ENTRY_TYPE, entryType)
            args.putSerializable(PROFILE_HEALTH, profileHealth)
            sheet.arguments = args
            return sheet
        }
    }
}
