/*
 * Shows a price filter in two parts: a vertical list of price facet values, and a bottom sheet
 * where the user types a manual minimum and maximum. initView builds the list adapter from the
 * selection maps and manual prices held by plpViewModel's plpDelegate. priceRangeClicked builds
 * the sheet, fills it from those manual prices, attaches all listeners and only then shows it. Two
 * matching text watchers style the Done button from both fields together, so typing in either
 * field restyles it. The Done and Cancel clicks go to listener classes that receive the fields,
 * this fragment and the dialog.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.adapters.LuxePriceFacetValueAdapter
import com.vallelia.ajio.utility.UiUtils
import unnamed.ClearTextClickListener
import unnamed.DialogDismissClickListener3
import unnamed.MinPriceEditorActionListener
import unnamed.MultiActionClickListener
import unnamed.PriceDialogShowListener
import unnamed.PriceFilterEditorActionListener
import unnamed.PriceFocusChangeListener

/**
 * Only initView and priceRangeClicked are overridden; the rest of the behaviour comes from
 * PriceFacetValueFragment.
 */
class LuxePriceFacetValueFragment : PriceFacetValueFragment(){

    override fun initView(view: View) {
        facetValueRv = view.findViewById(R.id.facet_value_rv)
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        facetValueRv?.layoutManager = layoutManager
        // When the delegate or its selectedFacetByUser map is missing, no adapter is set and the
        // list stays empty.
        var selectedFacet = plpViewModel?.plpDelegate?.selectedFacetByUser?.values
        if(selectedFacet != null) {
            // ImmutableList.copyOf takes a snapshot of the map's values, so later changes to the
            // map do not reach this adapter, and any null element makes it throw. The two maps,
            // both manual prices and this fragment are passed by reference.
            facetValueRv?.adapter = LuxePriceFacetValueAdapter(ImmutableList.copyOf(plpViewModel?.plpDelegate!!.selectedFacetByUser?.values!!), plpViewModel!!.plpDelegate.userSelectedFacetValueMap, plpViewModel!!.plpDelegate.userDeselectedFacetValueMap,
                plpViewModel!!.plpDelegate.manualMinPriceFacetValue, plpViewModel!!.plpDelegate.manualMaxPriceFacetValue, this)
        }
    }

    /**
     * Each call builds a new dialog and new listeners, so nothing from an earlier sheet is reused.
     */
    override fun priceRangeClicked() {
        // Returns early when the fragment is detached, before requireContext could throw.
        context?: return
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.PriceRangeBottomSheetFragment)
        bottomSheetDialog.setContentView(R.layout.luxe_price_range_bottomsheet_view)
        val cancel = bottomSheetDialog.findViewById<View>(R.id.price_facet_cancel_layout)
        val minLayout = bottomSheetDialog.findViewById<View>(R.id.price_facet_bottomsheet_min_layout)
        val maxLayout = bottomSheetDialog.findViewById<View>(R.id.price_facet_bottomsheet_max_layout)
        val minEt = bottomSheetDialog.findViewById<EditText>(R.id.price_facet_bottomsheet_min_et)
        val maxEt = bottomSheetDialog.findViewById<EditText>(R.id.price_facet_bottomsheet_max_et)
        val doneTv = bottomSheetDialog.findViewById<TextView>(R.id.price_facet_bottomsheet_done_tv)

        // -1 means no manual price has been entered yet
        if (plpViewModel?.plpDelegate?.manualMinPriceFacetValue != -1 && plpViewModel?.plpDelegate?.manualMaxPriceFacetValue != -1) {
            // Both fields are prefilled only when both values are set; a minimum of 500 with a
            // maximum of -1 leaves both fields empty.
            minEt?.setText(plpViewModel?.plpDelegate?.manualMinPriceFacetValue?.toString())
            maxEt?.setText(plpViewModel?.plpDelegate?.manualMaxPriceFacetValue?.toString())
            // accent_color_21 with new_accent_color_31 text is the style the watchers below apply
            // to a valid range; new_accent_color_31 with new_accent_color_33 text marks any other
            // state.
            doneTv?.setBackgroundResource(R.color.accent_color_21)
            doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_31))
        }

        // The show listener is attached before show() at the end, so it is in place when the sheet
        // first appears.
        bottomSheetDialog.setOnShowListener(PriceDialogShowListener(bottomSheetDialog, minEt, this, 0))
        minLayout?.setOnClickListener(ClearTextClickListener(minEt, 0))
        maxLayout?.setOnClickListener(ClearTextClickListener(maxEt, 1))
        minEt?.onFocusChangeListener = PriceFocusChangeListener(minLayout, 0)
        maxEt?.onFocusChangeListener = PriceFocusChangeListener(maxLayout, 1)
        minEt?.setOnEditorActionListener(MinPriceEditorActionListener(minEt, maxEt, 0))
        maxEt?.setOnEditorActionListener(PriceFilterEditorActionListener(maxEt, doneTv, 0))
        // The two watchers mirror each other; the only difference is which side comes from s and
        // which is read from the other field.
        minEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The valid style needs both fields non-empty; clearing either one falls to the
                // else branch at the bottom.
                if (s.toString().isNotEmpty() && maxEt?.text != null && maxEt.text.isNotEmpty()) {
                    // toIntOrNull gives null for text that is not a whole number or does not fit
                    // in an Int, such as "99999999999".
                    val minValue = s.toString().toIntOrNull()
                    val maxValue = maxEt.text.toString().toIntOrNull()
                    if(minValue != null && maxValue != null) {
                        // Equal bounds count as valid, so 300 and 300 gets the valid style, while
                        // 500 and 200 does not.
                        if (minValue <= maxValue) {
                            doneTv?.setBackgroundResource(R.color.accent_color_21)
                            doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_31))
                        } else {
                            doneTv?.setBackgroundResource(R.color.new_accent_color_31)
                            doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_33))
                        }
                    } else {
                        // A value that cannot be parsed clears its own field, and the button gets
                        // the invalid style.
                        if(minValue == null) minEt?.setText("")
                        if(maxValue == null) maxEt.setText("")
                        doneTv?.setBackgroundResource(R.color.new_accent_color_31)
                        doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_33))
                    }
                } else {
                    doneTv?.setBackgroundResource(R.color.new_accent_color_31)
                    doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_33))
                }
            }

            override fun afterTextChanged(text: Editable) {}
        })
        maxEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The same check as the minimum watcher, with s now supplying the maximum.
                if (s.toString().isNotEmpty() && minEt?.text != null && minEt.text.isNotEmpty()) {
                    val minValue = minEt.text.toString().toIntOrNull()
                    val maxValue = s.toString().toIntOrNull()
                    if(minValue != null && maxValue != null) {
                        if (minValue <= maxValue) {
                            doneTv?.setBackgroundResource(R.color.accent_color_21)
                            doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_31))
                        } else {
                            doneTv?.setBackgroundResource(R.color.new_accent_color_31)
                            doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_33))
                        }
                    } else {
                        if(minValue == null) minEt.setText("")
                        if(maxValue == null) maxEt?.setText("")
                        doneTv?.setBackgroundResource(R.color.new_accent_color_31)
                        doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_33))
                    }
                } else {
                    doneTv?.setBackgroundResource(R.color.new_accent_color_31)
                    doneTv?.setTextColor(UiUtils.getColor(R.color.new_accent_color_33))
                }
            }

            override fun afterTextChanged(text: Editable) {}
        })
        // Whatever Done does works with the fields' text and this fragment; the button's colour
        // does not stop the click.
        doneTv?.setOnClickListener(MultiActionClickListener(8, minEt, maxEt, this, bottomSheetDialog))
        cancel?.setOnClickListener(DialogDismissClickListener3(bottomSheetDialog, 16))
        // Show comes last, after every view has its text, style and listeners.
        bottomSheetDialog.show()
    }
}
