/*
 * Shows an error bottom sheet about similar items for one product, with its image and its brand
 * plus name. The secondary constructor stores the product and the apiError flag in the arguments
 * Bundle. The getters read them back on each access, so a sheet recreated through the empty
 * constructor still finds them. onCreate applies the sheet style, onCreateView inflates the
 * layout, and onViewCreated binds the views and wires the buttons.
 */
package com.vallelia.ajio.closet.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * Takes the product and error flag, kept in arguments so they come back when the sheet is
 * recreated. With apiError false, the title, message and button keep their layout text.
 */
class SimilarItemsErrorBottomSheetFragment() : BottomSheetDialogFragment() {

    constructor(product: Product, apiError: Boolean) : this() {
        val args = Bundle()
        args.putSerializable("product", product)
        args.putBoolean("apiError", apiError)
        arguments = args
    }

    /**
     * requireArguments throws if the sheet was built with the empty constructor and given no
     * arguments; the cast assumes the stored value is a Product.
     */
    val product: Product
        get() = requireArguments().getSerializable("product") as Product
    val apiError: Boolean
        get() = requireArguments().getBoolean("apiError")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.similar_items_error_bottom_sheet_fragments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val productImg = view.findViewById<ImageView>(R.id.productImg)
        val productBrandName = view.findViewById<TextView>(R.id.productBrandName)
        val errorTitleTv = view.findViewById<TextView>(R.id.errorTitleTv)
        val errorMessageTv = view.findViewById<TextView>(R.id.errorMessageTv)
        val closeCrossBtn = view.findViewById<ImageView>(R.id.close_cross_btn)
        val okayBtn = view.findViewById<TextView>(R.id.okayBtn)
        val parentLayout = view.findViewById<ConstraintLayout>(R.id.parent_layout)
        // The announcement waits 300 ms on the main looper, which lets the view finish attaching
        // before it is read out.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
         UiUtils.announceForAccessibility(parentLayout)
        }, 300)

        // Only the API-error case replaces the texts, and it relabels the button as retry,
        // although the button still only dismisses the sheet.
        if (apiError) {
            errorTitleTv.text = getString(R.string.failed_to_load)
            errorMessageTv.text = getString(R.string.error_while_getting_similar_products)
            okayBtn.text = getString(R.string.retry)
        }

        // With a null images list nothing is set, so the layout's own image stays. A list with no
        // entry whose format is exactly "product" falls back to the placeholder and its
        // accessibility description.
        product.images?.let {
            val image = it.firstOrNull { productImg -> !TextUtils.isEmpty(productImg.format) && productImg.format == "product" }

            if (image != null) {
                AjioImageLoader.getInstance().loadClosetImage(UrlHelper.getInstance().getImageUrl(image.url), productImg)
            } else {
                productImg.setImageResource(R.drawable.product_cell_placeholder)
                productImg.contentDescription = UiUtils.getString(R.string.acc_icon_product_placeholder)
            }
        }

        // The color-variant brand takes precedence over the product's own brand; for example,
        // brand X and name Y give "X Y". When neither brand is present, the layout's text is kept.
        if (product.fnlColorVariantData?.brandName != null) {
            productBrandName.text = "${product.fnlColorVariantData?.brandName} ${product.name}"
        } else if (product.brandName != null) {
                productBrandName.text = "${product.brandName} ${product.name}"
            }

        // Both the okay button and the cross only dismiss the sheet.
        okayBtn.setOnClickListener {
            dismiss()
        }

        closeCrossBtn.setOnClickListener {
            dismiss()
        }
    }
}
