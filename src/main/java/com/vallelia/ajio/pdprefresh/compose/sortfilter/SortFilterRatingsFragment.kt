/*
 * newInstance stores the sheet type in the arguments, and onCreate reads it back, falling back to
 * sort when it is missing. onCreateView then draws either the filter content or the sort content
 * inside a ComposeView. The view model is scoped to the activity, so choices made here land in the
 * instance the reviews screen reads. Each path dismisses the sheet when it finishes.
 */
package com.vallelia.ajio.pdprefresh.compose.sortfilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BottomSheetShowListener3

/**
 * The reviews' sort or filter sheet (by the type it is opened with). It works on the screen's
 * shared CustomerReviewViewModel, so the reviews list follows what is picked here.
 */
@AndroidEntryPoint
class SortFilterRatingsFragment : Hilt_SortFilterRatingsFragment() {

    /**
     * activityViewModels returns the activity's instance, not one owned by this sheet. A
     * sheet-scoped model would keep the choices from reaching the reviews list.
     */
    val viewModel: CustomerReviewViewModel by activityViewModels()

    private var type: String = TYPE_SORT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to sort, and so does any value other than TYPE_FILTER at
        // the check below.
        type = arguments?.getString(ARG_TYPE) ?: TYPE_SORT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener3(7))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                if (type == TYPE_FILTER) {
                    // Reset clears the chosen filters and the photo-only and verified-purchase
                    // flags, then closes. Apply only closes, keeping whatever the filter content
                    // already wrote to the view model.
                    FilterReviewItemsBottomContent(viewModel, onApplyFilter = { dismiss() }, onResetFilter = {
                        viewModel.updateFilterList(emptyList())
                        viewModel.updateReviewPhotos(false)
                        viewModel.updateVerifiedPurchase(false)
                        dismiss()
                    })
                } else {
                    SortReviewItemsBottomContent(viewModel) { dismiss() }
                }
            }
        }

    companion object {
        const val TYPE_SORT = "SORT"
        const val TYPE_FILTER = "FILTER"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(type: String): SortFilterRatingsFragment =
            SortFilterRatingsFragment().apply {
                arguments = Bundle().apply { putString(ARG_TYPE, type) }
            }
    }
}
