package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.UiUtils
import unnamed.NewSTLPopRunnable

/**
 * The "similar products" popup opened from the PDP, the bag and the wish list for a product that
 * is out of stock. Its products, the parent product's name and brand and the screen name come from
 * the activity-scoped [SimilarSharedVM], which the opener fills in before show().
 */
class NewSTLPopFragment : BottomSheetDialogFragment() {

    val similarSharedVM: SimilarSharedVM by lazy {
        ViewModelProvider(requireActivity())[SimilarSharedVM::class.java]
    }

    var tvTitle: TextView? = null
    var recyclerView: RecyclerView? = null
    private var composeView: ComposeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        tvTitle = TextView(requireContext()).apply {
            id = R.id.txt_similar_popup_title
            text = UiUtils.getString(R.string.similar_products)
        }
        root.addView(tvTitle)
        composeView = ComposeView(requireContext()).apply { id = R.id.similar_to_compose }
        root.addView(composeView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView?.setContent {
            SetSimilarProductComposeUi(similarSharedVM.similarProducts)
        }
        // Title announced and focused for TalkBack once the sheet has settled.
        Handler(Looper.getMainLooper()).postDelayed(NewSTLPopRunnable(this, 0), 500L)
    }

    /**
     * Redraws the list after a product's wish-list state changed; [position] is that product's
     * row (-1 when unknown).
     */
    fun refreshList(position: Int) {
        if (!isAdded) return
        composeView?.setContent {
            similarSharedVM.similarProducts?.let { SimilarProductsContent(it) }
        }
        Handler(Looper.getMainLooper()).postDelayed(NewSTLPopRunnable(this, 1), 300L)
    }

    /** Closes the popup once nothing is left to show. */
    fun runDelayedTask() {
        if (isAdded && similarSharedVM.similarProducts.isNullOrEmpty()) {
            dismiss()
        }
    }

    @Composable
    fun SetSimilarProductComposeUi(similarProducts: ArrayList<Product>?) {
        if (!similarProducts.isNullOrEmpty()) {
            SimilarProductsContent(similarProducts)
        }
    }

    @Composable
    fun SimilarProductsContent(similarProducts: ArrayList<out Product>) {
        LazyRow {
            items(similarProducts.size) { index ->
                val product = similarProducts[index]
                Column(Modifier.width(140.dp).padding(8.dp)) {
                    Text(product.fnlColorVariantData?.brandName ?: product.brandName ?: "")
                    Text(product.name ?: "")
                    Text(product.price?.formattedValue ?: "")
                }
            }
        }
    }
}
