/*
 * Shows a fixed info sheet. onCreate sets the style before the dialog exists, onCreateView
 * inflates the binding, onViewCreated fills the description and wires the close button, and
 * onDestroyView drops the binding so the views are not held after they go.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.FragmentLpinfoLuxBottomSheetBinding
import com.vallelia.ajio.utility.UiUtils

/** The sheet that tells what loyalty points are and how they pay for a card order. */
class LPInfoBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so onViewCreated reaches the views
     * through a safe call.
     */
    private var binding: FragmentLpinfoLuxBottomSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentLpinfoLuxBottomSheetBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvLpDescription.text = UiUtils.getString(R.string.loyalty_reward_points)
            // dismissAllowingStateLoss lets the close tap work even after the host has saved its
            // state.
            imvClose.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
