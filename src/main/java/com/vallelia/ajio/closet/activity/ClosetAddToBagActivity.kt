/*
 * Shows a progress view until the product's sizes arrive, then the dialog with a horizontal size
 * list, size scroll buttons and a quantity stepper. The product is requested from
 * NewClosetViewModel with the intent's PRODUCT_CODE, and its answer is observed for the activity's
 * lifetime. setSizeInfo builds two lists kept index for index: the size qualifiers shown and the
 * option items they came from. A tapped row therefore maps straight to the item that is returned.
 * Add to bag needs a size, and it sets RESULT_OK with the item and the quantity for the fragment
 * that called startForResult.
 */
package com.vallelia.ajio.closet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.closet.fragment.ClosetFragment
import com.vallelia.ajio.pdp.adapter.ProductDetailSizeAdapter
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import unnamed.AddToBagCallback
import unnamed.ViewActionRunnable

/**
 * The wishlist's add-to-bag dialog: loads the product named by the intent, lists its sizes and a
 * quantity (1 to 9), and returns the size picked with the quantity to the wishlist screen.
 */
class ClosetAddToBagActivity : AppCompatActivity(), View.OnClickListener, OnSizeClickListener {

    private var viewModel: NewClosetViewModel? = null
    private var progressView: View? = null
    private var dialogLayout: View? = null
    private var sizeRecyclerView: RecyclerView? = null
    private var sizeAdapter: ProductDetailSizeAdapter? = null
    private lateinit var quantityTv: TextView
    private lateinit var quantityIncrementTv: View
    private lateinit var quantityDecrementTv: View
    private lateinit var sizeDecrementTv: ImageButton
    lateinit var sizeIncrementTv: ImageButton

    var layoutManager: LinearLayoutManager? = null
    /** The sizes shown, one per size qualifier of the product's options. */
    var sizeList: MutableList<ProductOptionVariant>? = null
    /**
     * Same length and order as sizeList: entry i is the option that row i's qualifier came from,
     * and it is what gets returned.
     */
    private val sizeItems = ArrayList<ProductOptionItem>()
    private var selectedSizeItem: ProductOptionItem? = null
    /** The size row picked before the current one; -1 when none. */
    var selectedPosition = -1
    /**
     * Kept within MIN_QUANTITY_VALUE..MAX_QUANTITY_VALUE by the stepper in onClick.
     */
    private var productQuantityValue = MIN_QUANTITY_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_closet_add_to_bag)
        val model = ViewModelProvider(this, BaseViewModelFactory { NewClosetViewModel(application) })[NewClosetViewModel::class.java]
        viewModel = model
        progressView = findViewById(R.id.fragment_cart_list_progress_bar)
        dialogLayout = findViewById(R.id.dialog_layout)
        // The dialog stays hidden behind the progress view until setSizeInfo has a product with
        // options to show.
        dialogLayout?.visibility = View.GONE
        showProgressDialog()
        findViewById<View>(R.id.cancel).setOnClickListener(this)
        findViewById<View>(R.id.addToBag).setOnClickListener(this)
        quantityTv = findViewById(R.id.quantity)
        sizeIncrementTv = findViewById(R.id.size_increment)
        sizeIncrementTv.setOnClickListener(this)
        sizeDecrementTv = findViewById(R.id.size_decrement)
        sizeDecrementTv.setOnClickListener(this)
        quantityIncrementTv = findViewById(R.id.increment_product_button)
        quantityDecrementTv = findViewById(R.id.decrement_product_button)
        sizeRecyclerView = findViewById(R.id.size_container)
        quantityTv.text = productQuantityValue.toString()
        // The quantity starts at the minimum, so the minus button starts greyed and unclickable.
        quantityDecrementTv.setBackgroundResource(R.drawable.quantity_disable_dec)
        quantityDecrementTv.isClickable = false
        quantityDecrementTv.setOnClickListener(this)
        quantityIncrementTv.setOnClickListener(this)
        model.getProductSizeObservable().observe(this, Observer { AddToBagCallback(this).invoke(it) })
        // Without a product code nothing is requested and the progress view stays on.
        intent.getStringExtra(PRODUCT_CODE)?.let { model.loadProductSize(it) }
    }

    /** Lists the sizes of [product]: one row per option that has a size qualifier, in stock or not. */
    fun setSizeInfo(product: Product?) {
        // Progress goes away even for a null product or one without options, and in that case the
        // dialog stays hidden.
        dismissProgressDialog()
        val options = product?.variantOptions ?: return
        dialogLayout?.visibility = View.VISIBLE
        val sizes = ArrayList<ProductOptionVariant>()
        sizeItems.clear()
        for (item in options) {
            for (qualifier in item.variantOptionQualifiers ?: emptyList()) {
                // An option with two size qualifiers adds two rows and its item twice, which keeps
                // both lists aligned. Stock comes from the option's stock level, so a level of 0,
                // or none at all, marks the size as out of stock.
                if ("size".equals(qualifier.qualifier, ignoreCase = true)) {
                    qualifier.isStockAvailable = (item.stock?.stockLevel ?: 0) > 0
                    sizes.add(qualifier)
                    sizeItems.add(item)
                }
            }
        }
        sizeList = sizes
        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = manager
        sizeRecyclerView?.layoutManager = manager
        sizeAdapter = ProductDetailSizeAdapter(this, sizes)
        sizeRecyclerView?.adapter = sizeAdapter
        // With no sizes the scroll buttons keep the visibility the layout gives them. The
        // previous-size button starts disabled because the list starts at its first size.
        if (sizes.isNotEmpty()) {
            sizeDecrementTv.visibility = View.VISIBLE
            sizeIncrementTv.visibility = View.VISIBLE
            sizeDecrementTv.setBackgroundResource(R.drawable.quantity_disable_dec)
            sizeDecrementTv.isClickable = false
            // Once laid out, the next-size button is enabled only while sizes lie beyond the screen.
            Handler(Looper.getMainLooper()).postDelayed(ViewActionRunnable(this, 13), 200)
        }
    }

    override fun onSizeClick(sizeCode: String?, sizeName: String, position: Int) {
        val sizes = sizeList ?: return
        if (position !in sizes.indices) return
        // The new row is marked before the old one is cleared, so tapping the selected row again
        // leaves it selected.
        sizes[position].isSelected = true
        selectedSizeItem = sizeItems[position]
        // The range check guards a position kept from an earlier, longer size list.
        if (selectedPosition >= 0 && selectedPosition != position && selectedPosition in sizes.indices) {
            sizes[selectedPosition].isSelected = false
        }
        sizeAdapter?.notifyDataSetChanged()
        selectedPosition = position
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancel -> finish()
            R.id.addToBag -> {
                val selected = selectedSizeItem
                if (selected != null) {
                    val result = Intent()
                    result.putExtra(ClosetFragment.SELECTED_PRODUCT, selected)
                    result.putExtra(ClosetFragment.PRODUCT_QUANTITY, productQuantityValue)
                    setResult(RESULT_OK, result)
                    finish()
                } else {
                    // The result is set only when a size is picked; otherwise the dialog stays
                    // open with a prompt.
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.select_size_text), Toast.LENGTH_LONG).show()
                }
            }
            // Taps past the limits do nothing, and setQuantityButtons also makes the buttons
            // unclickable there.
            R.id.decrement_product_button -> if (productQuantityValue > MIN_QUANTITY_VALUE) {
                productQuantityValue--
                quantityTv.text = productQuantityValue.toString()
                setQuantityButtons()
            }
            R.id.increment_product_button -> if (productQuantityValue < MAX_QUANTITY_VALUE) {
                productQuantityValue++
                quantityTv.text = productQuantityValue.toString()
                setQuantityButtons()
            }
            R.id.size_increment -> {
                // Both scroll buttons do nothing until setSizeInfo has set layoutManager.
                val manager = layoutManager ?: return
                val count = sizeList?.size ?: return
                // Scrolls one past the last visible size, capped at the last: with last visible 3
                // of 10 it goes to 4, and with last visible 9 it stays at 9.
                sizeRecyclerView?.smoothScrollToPosition(minOf(manager.findLastVisibleItemPosition() + 1, count - 1))
            }
            R.id.size_decrement -> {
                val manager = layoutManager ?: return
                // Scrolls one before the first visible size, floored at 0, so first visible 0
                // stays at 0.
                sizeRecyclerView?.smoothScrollToPosition(maxOf(manager.findFirstVisibleItemPosition() - 1, 0))
            }
        }
    }

    /**
     * Example: at 9 the plus button is greyed and unclickable while minus is enabled, and at 1 it
     * is the reverse.
     */
    private fun setQuantityButtons() {
        val canDecrease = productQuantityValue > MIN_QUANTITY_VALUE
        quantityDecrementTv.isClickable = canDecrease
        quantityDecrementTv.setBackgroundResource(if (canDecrease) R.drawable.prevlevel_filters_arrow else R.drawable.quantity_disable_dec)
        val canIncrease = productQuantityValue < MAX_QUANTITY_VALUE
        quantityIncrementTv.isClickable = canIncrease
        quantityIncrementTv.setBackgroundResource(if (canIncrease) R.drawable.nxtlevel_filters_arrow else R.drawable.quantity_disable_inc)
    }

    override fun finish() {
        // The dialog is hidden before the window goes.
        dialogLayout?.visibility = View.GONE
        super.finish()
    }

    fun showProgressDialog() {
        progressView?.visibility = View.VISIBLE
    }

    fun dismissProgressDialog() {
        progressView?.visibility = View.GONE
    }

    companion object {
        const val PRODUCT_CODE = "product_code"
        private const val MIN_QUANTITY_VALUE = 1
        private const val MAX_QUANTITY_VALUE = 9
        /** The request code the wishlist reads the picked size under. */
        private const val REQUEST_ADD_TO_BAG = 17

        /**
         * A null context returns without starting anything, and the result goes to the given
         * fragment's onActivityResult.
         */
        @JvmStatic
        fun startForResult(context: Context?, fragment: Fragment, productCode: String?) {
            val intent = Intent(context ?: return, ClosetAddToBagActivity::class.java)
            intent.putExtra(PRODUCT_CODE, productCode)
            fragment.startActivityForResult(intent, REQUEST_ADD_TO_BAG)
        }
    }
}
