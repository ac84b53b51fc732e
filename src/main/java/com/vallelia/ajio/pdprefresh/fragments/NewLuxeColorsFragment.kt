/*
 * A bottom sheet that shows a product's color variants in a horizontal list and passes the picked
 * color code back to the fragment that hosts it. onAttach takes both the data source and the click
 * listener from the parent fragment. onViewCreated binds the views and the layout manager, and
 * onActivityCreated then fills them through setColourUi. Picking a color closes the sheet and
 * forwards the color code to the parent's listener.
 */
package com.vallelia.ajio.pdprefresh.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewProductDetailColorAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import unnamed.AccessibilityFocusRunnable2
import unnamed.BottomSheetShowListener3

@StabilityInferred(parameters = 0)
class NewLuxeColorsFragment : BottomSheetDialogFragment(), View.OnClickListener, OnColorClickListener {
    
    lateinit var  parentLayout: LinearLayout

    private var colorAdapter: NewProductDetailColorAdapter? = null
    private lateinit var colorRv: RecyclerView
    private lateinit var colorLayoutManager: LinearLayoutManager
    private lateinit var onColorClickListener: OnColorClickListener
    private lateinit var pdpInfoProvider: PDPInfoProvider
    private lateinit var selectedColorTv: AjioTextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the lateinit views and the layout manager are already
        // set when setColourUi reads them; calling it earlier would throw
        // UninitializedPropertyAccessException.
        pdpInfoProvider.let {
            setColourUi(it.colorList, it.selectedColor)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement both OnColorClickListener and PDPInfoProvider. If it
        // is absent or implements neither, these casts throw during attach.
        onColorClickListener = parentFragment as OnColorClickListener
        pdpInfoProvider = parentFragment as PDPInfoProvider
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_button -> dismiss()
        }
    }

    override fun onColorClick(colorCode: String) {
        // The sheet is dismissed first, and only then is the code passed to the parent's listener.
        dismiss()
        onColorClickListener.onColorClick(colorCode)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog.apply {
            setOnShowListener(BottomSheetShowListener3(8))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.new_luxe_pdp_color, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentLayout = view.findViewById(R.id.parent_layout)

        colorRv = view.findViewById(R.id.pdp_rv_color)

        view.findViewById<ImageButton>(R.id.close_button).setOnClickListener(this)

        // The list scrolls horizontally in normal order, not reversed.
        colorLayoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        colorRv.layoutManager = colorLayoutManager

        selectedColorTv = view.findViewById(R.id.pdp_tv_selected_color)

        // The runnable holds a reference to this fragment and runs on the main thread 300 ms after
        // the view is created.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable2(this@NewLuxeColorsFragment, 29), 300)
    }

    fun setColourUi(rvOtionVariantList: ArrayList<ProductOptionVariant>?, selectedColor: String?) {
        // A null list leaves the label and the list exactly as they were.
        if (rvOtionVariantList == null) return
        // The label is only changed when a non-empty color is given; otherwise its visibility
        // stays as the layout set it.
        if (!TextUtils.isEmpty(selectedColor)) {
            selectedColorTv.text = selectedColor
            selectedColorTv.visibility = View.VISIBLE
        }
        if (rvOtionVariantList.size > 0) {
            // The first call builds the adapter from the given list. Later calls replace the
            // adapter's list contents and redraw, so the same adapter is kept.
            if (colorAdapter == null) {
                colorAdapter = NewProductDetailColorAdapter(this@NewLuxeColorsFragment, rvOtionVariantList, true)
                colorRv.adapter = colorAdapter
            } else {
                colorAdapter?.mProductOptionVariantList?.clear()
                colorAdapter?.mProductOptionVariantList?.addAll(rvOtionVariantList)
                colorAdapter?.notifyDataSetChanged()
            }
            colorRv.visibility = View.VISIBLE
            // Scroll to the last selected variant
            var position: Int = -1
            // The loop keeps the last selected index. For example, if items 1 and 3 are selected,
            // position becomes 3. If none is selected, position stays -1.
            for (index in rvOtionVariantList.indices) {
                if (rvOtionVariantList[index].isSelected()) {
                    position = index
                }
            }
            colorLayoutManager.scrollToPosition(position)
        } else {
            // An empty list hides the RecyclerView.
            colorRv.visibility = View.GONE
        }
    }
}
