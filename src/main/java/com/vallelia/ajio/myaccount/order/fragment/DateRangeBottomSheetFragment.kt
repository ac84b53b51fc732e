/*
 * Shows a bottom sheet listing date ranges as radio buttons, with the list and the current key
 * passed in through the arguments that newInstance builds. onCreate reads those arguments before
 * any view exists, and onViewCreated then builds one button per item. The button for the current
 * key is shown checked and disabled. Every other button shares one checked-change listener,
 * created when the fragment is constructed.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.orderhistory.DateRangeItem
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BottomSheetShowListener2
import unnamed.BundleCompatHelper
import unnamed.CheckedChangeHandler
import unnamed.ClickDispatcher3
import unnamed.DelayedLayoutRunnable

@AndroidEntryPoint
class DateRangeBottomSheetFragment : Hilt_DateRangeBottomSheetFragment() {

    /**
     * Stays null when no arguments are supplied, and then no option buttons are built.
     */
    private var dateRangeItems: ArrayList<DateRangeItem>? = null
    /**
     * Compared with each item's key to decide which option starts selected.
     */
    private var currentDateRangeKey: String? = null
    private lateinit var layoutContent: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33+ reads the list through the typed getter
            dateRangeItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompatHelper.getDateRangeList(it)
            } else {
                // Older platforms use the untyped getter, reading the same "dateRange" entry that
                // newInstance stores.
                it.getParcelableArrayList("dateRange")
            }
            currentDateRangeKey = it.getString("currentDateRange")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener2(dialog, 11))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_date_range_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContent = view.findViewById(R.id.fdrbsRGOption)
        val llContent = view.findViewById<LinearLayout>(R.id.fdrbsLayoutContent)
        // Runs on the main thread 100 ms later, after this method has returned.
        Handler(Looper.getMainLooper()).postDelayed(DelayedLayoutRunnable(llContent, 0), 100)
        dateRangeItems?.let { arrayListNonNull ->
            val layoutInflater = LayoutInflater.from(view.context)
            // Clears the group so it holds only the options built below, one per list item.
            layoutContent.removeAllViews()
            arrayListNonNull.forEachIndexed { index, dateRangeItem ->
                // prepare radio button
                val radioButton = layoutInflater.inflate(
                    R.layout.layout_date_range_option,
                    layoutContent,
                    false
                ) as RadioButton
                // The list index becomes the view id, so ids run 0, 1, 2 and stay unique inside
                // the group. The item key is kept as the tag, while its value is the visible text.
                radioButton.id = index
                radioButton.tag = dateRangeItem.key
                radioButton.text = dateRangeItem.value
                // If the current key equals the key of item 1, button id 1 is checked and disabled
                // with no listener, so tapping it never reports a change. All other buttons start
                // unchecked and get the shared listener.
                if (currentDateRangeKey != null && currentDateRangeKey.equals(dateRangeItem.key)) {
                    radioButton.isChecked = true
                    radioButton.isEnabled = false
                } else {
                    radioButton.isChecked = false
                    radioButton.setOnCheckedChangeListener(checkedChangeListener)
                }
                // adding prepared radio button in RadioGroup
                layoutContent.addView(radioButton)
            }
        }
        view.findViewById<ImageView>(R.id.fdrbsIvClose)
            .setOnClickListener(ClickDispatcher3(this, 16))
    }


    /**
     * Built during construction, before onViewCreated runs, so the same instance is already
     * available when it is attached to each unselected button.
     */
    private val checkedChangeListener = CheckedChangeHandler(this, 2)

    companion object {

        /**
         * @param allDateRange Full date range list
         * @param selectedDateRangeKey is unique key of SelectedDateRange
         */
        @JvmStatic
        fun newInstance(
            allDateRange: ArrayList<DateRangeItem>,
            selectedDateRangeKey: String?
        ): DateRangeBottomSheetFragment {
            // The argument keys must match the ones onCreate reads: "dateRange" and
            // "currentDateRange".
            return DateRangeBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("dateRange", allDateRange)
                    // A null key leaves every option unchecked and enabled.
                    putString("currentDateRange", selectedDateRangeKey)
                }
            }
        }
    }
}
