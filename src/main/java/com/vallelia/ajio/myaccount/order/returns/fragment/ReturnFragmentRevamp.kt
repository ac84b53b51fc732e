/*
 * Shows one item being returned and builds every view in code. onCreate reads the cart entry from
 * the arguments before onCreateView puts its product name on screen. The views are held in binding
 * only while the view exists. Picked images are added through setImageData, which keeps them in
 * imageInfoList and lists their file names. The view model is resolved lazily from three providers
 * built around this fragment.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.returns.dialog.ProductCodeFragment
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher3

/**
 * The revamped return of one item: the item, the images attached to the return and, for a wrong
 * item, the product tag (barcode) details asked for in [ProductCodeFragment]. The view model is
 * the host activity's, shared with the other steps of the return.
 */
@AndroidEntryPoint
class ReturnFragmentRevamp : Hilt_ReturnFragmentRevamp() {

    /** The barcode row of the screen. */
    class BarcodeViews(val root: LinearLayout, val tvProductCode: TextView)

    /** The screen's views. */
    class Views(val root: LinearLayout, val returnLayoutBarcode: BarcodeViews, val tvImages: TextView)

    /**
     * Created on first read, through getViewModel. The store, the creation extras (given null) and
     * the factory each come from a provider built with this fragment.
     */
    private val lazyViewModel: ReturnExchangeViewModel by createViewModelLazy(
        ReturnExchangeViewModel::class,
        ReturnFragmentRevampStoreProvider(this),
        ReturnFragmentRevampExtrasProvider(null, this),
        ReturnFragmentRevampFactoryProvider(this)
    )

    /**
     * Non-null only from the end of onCreateView until onDestroyView.
     */
    private var binding: Views? = null
    var hostActivity: Activity? = null
    /**
     * Null when the argument is missing or is not a CartEntry; the name row then shows no text.
     */
    var cartEntry: CartEntry? = null
    var productTagSubmitted = false
    /**
     * Declared nullable though it starts empty; setImageData recreates it if it has become null.
     */
    var imageInfoList: ArrayList<SelfCareFileInfo>? = ArrayList()

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView; setImageData reads
     * binding directly so it can avoid this.
     */
    fun getBinding(): Views = binding!!

    fun getViewModel(): ReturnExchangeViewModel = lazyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the context is not an Activity.
        hostActivity = context as? Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which reads the entry's product name.
        cartEntry = arguments?.getSerializable("RETURN_ITEMS_CONSIGNMENT_ENTRY") as? CartEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(ClickDispatcher3(this, 23))
            root.addView(it)
        }
        TextView(context).also {
            it.text = cartEntry?.product?.name
            root.addView(it)
        }
        val barcodeRoot = LinearLayout(context)
        val tvProductCode = TextView(context).apply {
            text = getString(R.string.return_subreason_product_tag_msg)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error_blue, 0, 0, 0)
            // Shown on childFragmentManager, so the dialog is tied to this fragment rather than to
            // the activity.
            setOnClickListener { ProductCodeFragment.newInstance().show(childFragmentManager, ProductCodeFragment.TAG) }
        }
        barcodeRoot.addView(tvProductCode)
        root.addView(barcodeRoot)
        val tvImages = TextView(context)
        root.addView(tvImages)
        // Built only after every view exists, so getBinding never returns a half-filled set.
        binding = Views(root, BarcodeViews(barcodeRoot, tvProductCode), tvImages)
        return root
    }

    /**
     * An image picked for the return: kept with the others, and the count shown.
     */
    fun setImageData(fileInfo: SelfCareFileInfo) {
        // The new list is stored back so that later images join it.
        val list = imageInfoList ?: ArrayList<SelfCareFileInfo>().also { imageInfoList = it }
        list.add(fileInfo)
        // Null names are skipped, so "a.jpg", null and "b.jpg" show as "a.jpg, b.jpg". With no
        // view, only the list is updated.
        binding?.tvImages?.text = list.mapNotNull { it.fileName }.joinToString(", ")
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views while it has none.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no activity after detaching.
        hostActivity = null
        super.onDetach()
    }
}
