/*
 * Shows the price facet of the product-list filter sheet, which is a list of preset price ranges
 * plus a footer for a manual minimum and maximum price. onCreateView binds to the parent
 * FilterView, reads its selected facet, adds the footer and fills it from AppPreferences, and
 * onViewCreated then attaches the PriceFacetAdapter. Choosing a preset ends manual mode and
 * forwards the click to the FilterView. The min/max dialog checks and stores a range, clears the
 * preset selections and asks the view model to reload the facet. The manual range lives in
 * AppPreferences as a flag plus min and max, which are reset to -1 when cleared.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.adapters.PriceFacetAdapter
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.FiltersViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.ViewModelProviders

/**
 * Implements the adapter's click listener so that taps on preset price rows arrive in
 * onPriceClick.
 */
class PriceFacetFragment() :com.vallelia.ajio.plp.filters.fragment.BaseFacetFragment() ,
  com.vallelia.ajio.plp.filters.adapters.PriceFacetAdapter.OnPriceFacetClickListener {
  private var filtersViewModel : com.vallelia.ajio.viewmodel.FiltersViewModel ?= null;
  private var priceList : android.widget.ListView ?= null
  private var footerView : android.view.View ?= null
  private var minValueView : com.vallelia.ajio.customviews.widgets.AjioTextView ?= null
  private var maxValueView : com.vallelia.ajio.customviews.widgets.AjioTextView ?= null
  private var clearValuesView : com.vallelia.ajio.customviews.widgets.AjioTextView ?= null
  private var productsCountView : com.vallelia.ajio.customviews.widgets.AjioTextView ?= null
  private var productsNotFoundView : com.vallelia.ajio.customviews.widgets.AjioTextView ?= null
  private var handler : android.os.Handler ?= null
  /**
   * Set in onCreateView when any value of the facet is already selected; while it is true,
   * initFooterView leaves the footer's min and max texts untouched.
   */
  private var isPriceRangeSelected : Boolean = false


  private var priceFacetAdapter :
  com.vallelia.ajio.plp.filters.adapters.PriceFacetAdapter ?= null

  /**
   * Last values parsed from the dialog fields, written by MinMaxValueTextWatcher and read by
   * applyMinMaxPrice; an empty field leaves its value unchanged.
   */
  private var minValue : Int = 0
  private var maxValue : Int = 0

  private val appPreferences : com.vallelia.ajio.utility.preferences.AppPreferences = com.vallelia.ajio.utility.preferences.AppPreferences(
    com.vallelia.ajio.AJIOApplication.getContext()
  )
  private var filterView : com.vallelia.ajio.plp.filters.FilterView ?= null
  private var facet : com.vallelia.ajio.services.data.Facet ?= null

  /**
   * When the system recreates this fragment it uses the no-argument constructor, and
   * filtersViewModel is taken from the filter sheet in onCreateView.
   */
  private constructor(filtersViewModel : FiltersViewModel) : this() {
    this.filtersViewModel = filtersViewModel
  }

  override fun onViewCreated(view : android.view.View , savedInstanceState : Bundle?) {
    super.onViewCreated(view , savedInstanceState)
    // Runs after onCreateView has set facet and priceList, so the adapter gets the selected
    // facet's values.
    this.setPriceAdapter()
  }

  override fun onCreateView(
    inflater : android.view.LayoutInflater ,
    container : android.view.ViewGroup? ,
    savedInstanceState : Bundle?
  ) : android.view.View? {
    val rootView = inflater.inflate(R.layout.filter_price_facet_fragment , container , false)
    handler = android.os.Handler()
    priceList = rootView.findViewById(R.id.price_filter_list)

    // Only a FilterView parent supplies the facet; with any other parent facet stays null and
    // setPriceAdapter does nothing.
    if (parentFragment is com.vallelia.ajio.plp.filters.FilterView) {
      filterView = parentFragment as com.vallelia.ajio.plp.filters.FilterView
      // The filter sheet holds the view model, so a recreated fragment takes the sheet's.
      if (filtersViewModel == null) filtersViewModel = ViewModelProviders.of(parentFragment!!, ViewModelFactory.getInstance()).get(FiltersViewModel::class.java)
      filtersViewModel?.filterView = filterView as com.vallelia.ajio.plp.filters.FilterView
    }
    if (filterView != null) {
      facet = filterView?.selectedFacet
    }
    // A single selected value is enough, so the loop stops at the first match.
    if (facet != null && facet?.values != null) {
      for (value in facet!!.values!!) {
        if (value.selected) {
          isPriceRangeSelected = true
          break
        }
      }
    }
    //Price Facet Footer View
    val footer = inflater.inflate(R.layout.filter_price_minmax_layout,null)
    footerView = footer
    // The footer is added before onViewCreated sets the adapter, which is the order ListView
    // requires on older platform versions.
    priceList?.addFooterView(footer)
    initFooterView()
    // With a manual range stored, the preset list is emptied so no preset row shows. On first
    // creation the adapter is still null, so the elvis branch builds it, and onViewCreated builds
    // it again from the same emptied list.
    if (appPreferences.isManualPriceSelected()) {
      facet?.values = java.util.ArrayList()
      priceFacetAdapter?.notifyDataSetChanged() ?: setPriceAdapter()
    }
    filterView?.onFacetViewChange(priceList)
    return rootView
  }

  /**
   * Picking a preset ends manual mode first, then reads the bounds still shown in the footer so
   * the FilterView can drop them. For example, a footer showing 500 and 2000 leads to
   * clearSelectedPriceMinMaxValues(500, 2000) and then onFacetClicked.
   */
  override fun onPriceClick(facetValue : com.vallelia.ajio.services.data.FacetValue) {
    if (filterView != null) {
      appPreferences.setManualPriceSelected(false)
      appPreferences.setMaxPrice(-1)
      appPreferences.setMinPrice(-1)

      var filteredMinValue = 0
      var filteredMaxValue = 0

      if (!minValueView?.text.toString().trim().isNullOrEmpty()) {
        filteredMinValue = minValueView?.text.toString().trim().toInt()
      }
      if (!maxValueView?.text.toString().trim().isNullOrEmpty()) {
        filteredMaxValue = maxValueView?.text.toString().trim().toInt()
      }
      // Clear the min and max values
      minValueView?.text = ""
      maxValueView?.text = ""
      // Clear the manual min and max range from the selection
      if (filteredMinValue > 0 || filteredMaxValue > 0) {
        filterView?.clearSelectedPriceMinMaxValues(filteredMinValue,filteredMaxValue)
      }
      filterView?.onFacetClicked(facetValue)
    }
  }

  override fun onHalfCardChange() {
    onDataRefresh()
  }

  override fun onSlide(slideOffset : Float) {
  }

  override fun onDataRefresh() {
    priceFacetAdapter?.notifyDataSetChanged()
  }

  /**
   * Attached to both dialog fields, so editing either one re-parses both and updates the Done
   * button.
   */
  inner class MinMaxValueTextWatcher(
    var minView : com.vallelia.ajio.customviews.widgets.AjioEditText ,
    var maxView : com.vallelia.ajio.customviews.widgets.AjioEditText ,
    var btnDone : com.vallelia.ajio.customviews.widgets.AjioButton
  ) : android.text.TextWatcher {

    override fun beforeTextChanged(charSequence : CharSequence , i : Int , i1 : Int , i2 : Int) {

    }

    override fun onTextChanged(charSequence : CharSequence , i : Int , i1 : Int , i2 : Int) {

    }

    /**
     * A value containing a dot becomes "0", so "12.5" gives 0. Digits too large for Int, such as
     * "99999999999", give Int.MAX_VALUE. Done is enabled only when both fields are non-empty.
     */
    override fun afterTextChanged(editable : android.text.Editable) {
      var minVal = minView.text!!.toString().trim()
      var maxVal = maxView.text!!.toString().trim()

      if (!TextUtils.isEmpty(minVal)) {
        if (minVal.contains(".")) {
          minVal = "0"
        }
        minValue = minVal.toIntOrNull() ?: Int.MAX_VALUE
      }
      if (!TextUtils.isEmpty(maxVal)) {
        if (maxVal.contains(".")) {
          maxVal = "0"
        }
        maxValue = maxVal.toIntOrNull() ?: Int.MAX_VALUE
      }
      btnDone.isEnabled = !(TextUtils.isEmpty(minVal) || TextUtils.isEmpty(maxVal))
    }
  }

  /**
   * When min is greater than max, for example 800 and 500, the error is shown and the dialog stays
   * open, while equal bounds are accepted. Otherwise the range is stored before the dialog closes
   * and before the FilterView and view model are told.
   */
  private fun applyMinMaxPrice(minmaxErrorView: com.vallelia.ajio.customviews.widgets.AjioTextView, dialog: Dialog) {
    if(minValue >  maxValue){
      minmaxErrorView.visibility = View.VISIBLE
    }else {
      minmaxErrorView.visibility = View.GONE
      appPreferences.setManualPriceSelected(true)
      appPreferences.setMaxPrice(maxValue)
      appPreferences.setMinPrice(minValue)
      UiUtils.hideSoftinput(activity)
      dialog.dismiss()

      if (filterView != null && facet != null
          && facet?.values != null) {
        // With an empty values list the range 0..-1 is empty, so nothing is cleared, but the
        // picker and reload calls still run.
        for (i in 0..facet?.values?.size!!.minus(1)) {
          filterView!!.clearSelectedPriceRanges(facet?.values!![i])
        }
        filterView?.onPricePickerSelected()
        filtersViewModel?.onFacetNameClicked(filterView?.selectedFacet)
      }
    }
  }

  /**
   * Needs the fragment to be attached, since the dialog is built from activity!!.
   */
  private fun displayMinMaxDialog() {
    val dialog =  Dialog(activity!!)
    dialog.setContentView(R.layout.dialog_min_max_price_layout)


    val minValueField : com.vallelia.ajio.customviews.widgets.AjioEditText =
      dialog.findViewById(R.id.et_price_minval)
    val maxValueField : com.vallelia.ajio.customviews.widgets.AjioEditText =
      dialog.findViewById(R.id.et_price_maxval)
    val minmaxErrorView : com.vallelia.ajio.customviews.widgets.AjioTextView =
      dialog.findViewById(R.id.tv_minmax_error)
    val cancel = dialog.findViewById<ImageView>(R.id.iv_cancel)
    val btnDone : com.vallelia.ajio.customviews.widgets.AjioButton =
      dialog.findViewById(R.id.btn_apply_pricerange)

    minValueField.addTextChangedListener(
      MinMaxValueTextWatcher(
        minValueField , maxValueField , btnDone
      )
    )

    maxValueField.addTextChangedListener(
      MinMaxValueTextWatcher(
        minValueField , maxValueField , btnDone)
    )

    // The keyboard's Done key applies the range only when both fields have text. It consumes the
    // Done action either way, and returns false for other actions so their default handling goes
    // on.
    maxValueField.setOnEditorActionListener(object : android.widget.TextView.OnEditorActionListener {
      override fun onEditorAction(v : android.widget.TextView? , actionId : Int , event : android.view.KeyEvent?) : Boolean {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
          val minVal = minValueField.text?.toString()?.trim()
          if (!TextUtils.isEmpty(minVal)) {
            val maxVal = maxValueField.text?.toString()?.trim()
            if (!TextUtils.isEmpty(maxVal)) {
              this@PriceFacetFragment.applyMinMaxPrice(minmaxErrorView, dialog)
            }
          }
          return true
        }
        return false
      }
    })

    // Prefills from the footer texts; setText triggers the watchers, so minValue and maxValue take
    // the footer's values before the user types.
    if (!TextUtils.isEmpty(minValueView?.text.toString().trim())) {
      minValueField.setText(minValueView?.text.toString(). trim())
    } else {
      minValueField.setText("")
    }
    if (!TextUtils.isEmpty(maxValueView?.text.toString(). trim())) {
      maxValueField.setText(maxValueView?.text.toString(). trim())
    } else {
      maxValueField.setText("")
    }
    // Computed from the footer texts, which gives the same result the watcher reached after the
    // prefill.
    btnDone.isEnabled =
      !(TextUtils.isEmpty(minValueView!!.text.toString(). trim()) || TextUtils.isEmpty(maxValueView!!.text.toString(). trim()))
    minmaxErrorView.visibility = View.GONE
    dialog.show()

    UiUtils.showSoftInput(minValueField)
    // Applied after show(), once the dialog has a window to size.
    com.vallelia.ajio.utility.UiUtils.setAlertDialogWidth(dialog)

    cancel.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view : android.view.View) {
        dialog.dismiss()
      }
    })

    btnDone.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view : android.view.View) {
        applyMinMaxPrice(minmaxErrorView, dialog)
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    handler?.removeCallbacks(null)
  }

  /**
   * Does nothing when facet is null; the facet's values are handed to the adapter as they are,
   * including null or the emptied list.
   */
  private fun setPriceAdapter() {
    if(facet != null) {
      priceFacetAdapter = PriceFacetAdapter(filterView, this, facet?.values);
      priceList?.adapter = priceFacetAdapter
    }
  }



  /**
   * Binds the footer's views and shows the no-products text when the FilterView's filtered count
   * is 0 or less. It then fills the min and max texts from AppPreferences and wires the footer's
   * click listeners.
   */
  private fun initFooterView() {
    val minMaxLayout : android.widget.LinearLayout? = footerView?.findViewById(R.id.minmax_layout)
    minValueView = footerView?.findViewById(R.id.tv_price_minval)
    maxValueView = footerView?.findViewById(R.id.tv_price_maxval)
    clearValuesView = footerView?.findViewById(R.id.tv_price_minmax_clear)
    productsCountView = footerView?.findViewById(R.id.tv_price_products_count)
    productsNotFoundView = footerView?.findViewById(R.id.tv_pricefilter_noproducts)

    if(filterView?.filteredProductsCount!! > 0) {
      productsNotFoundView?.visibility = View.GONE
    }else{
      productsNotFoundView?.visibility = View.VISIBLE
    }

    val manualPriceSelected: Boolean = appPreferences.isManualPriceSelected()
    val minPrice : Int = appPreferences.minPrice
    val maxPrice: Int = appPreferences.maxPrice
    // A selected preset takes priority, so the footer keeps its layout texts. In manual mode with
    // min 0 and max 1500, the texts show 0 and 1500, and the clear control and " (count)" become
    // visible. When both stored bounds are 0 or less, they are hidden but still take up space.
    if(!isPriceRangeSelected) {
      if (manualPriceSelected) {
        minValueView?.text = minPrice.toString()
        maxValueView?.text = maxPrice.toString()
        if (minPrice > 0 || maxPrice > 0) {
          clearValuesView?.visibility = View.VISIBLE
          productsCountView?.visibility = View.VISIBLE
          productsCountView?.let { it.text = " (" + filterView?.filteredProductsCount + ")" }
        } else {
          clearValuesView?.visibility = View.INVISIBLE
          productsCountView?.visibility = View.INVISIBLE
        }
      } else {
        minValueView?.text = ""
        maxValueView?.text = ""
      }
    }
    minMaxLayout?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view : android.view.View) {
        displayMinMaxDialog()
      }
    })
    clearValuesView?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v : View?) {
        clearMinMaxPriceValues()
      }
    })
  }
  /**
   * The stored bounds are read before they are reset, because the FilterView needs the old values
   * to remove that selection. Only after the reload request are the flag and bounds reset to false
   * and -1.
   */
  private fun clearMinMaxPriceValues() {
    val minPrice : Int = appPreferences.minPrice
    val maxPrice: Int = appPreferences.maxPrice
    filterView?.clearSelectedPriceMinMaxValues(minPrice,maxPrice)
    filterView?.onPricePickerSelected()
    filtersViewModel?.onFacetNameClicked(filterView?.selectedFacet)
    appPreferences.setManualPriceSelected(false)
    appPreferences.minPrice = -1
    appPreferences.maxPrice = -1
  }


  /**
   * Shows a count of "(0)" and a toast, then clears the manual range, which reloads the facet
   * without it.
   */
  fun displayNoProductsView() {
    productsCountView?.text = "(0)"
    productsNotFoundView?.visibility = View.GONE
    clearValuesView?.visibility = View.VISIBLE
    Toast.makeText(AJIOApplication.getContext(),UiUtils.getString(R.string.pricefilter_noproducts),Toast.LENGTH_LONG).show()
    clearMinMaxPriceValues()
  }

  companion object {

    /**
     * The only way to pass a view model in, since the one-argument constructor is private.
     */
    fun newInstance(filtersViewModel : FiltersViewModel
    ): PriceFacetFragment {
      return PriceFacetFragment(filtersViewModel)
    }
  }
}
