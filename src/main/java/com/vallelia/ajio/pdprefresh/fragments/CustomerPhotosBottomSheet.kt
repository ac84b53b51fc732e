/*
 * newInstance stores the option code and the product in the arguments. onCreate reads them back,
 * using an empty code when none was stored. The Compose content asks the sheet-scoped
 * CustomerReviewViewModel for a paged flow built from the option code's query, then collects it.
 * It shows a shimmer while the first load runs, then a three-column grid with one cell per loaded
 * item. Each cell passes the paged items, its index and this sheet to customerPhotosReview, which
 * builds its click handler.
 */
package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_202020
import com.vallelia.ajio.pdprefresh.compose.TextView
import com.vallelia.ajio.pdprefresh.compose.shimmer.CustomerPhotosShimmer
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import dagger.hilt.android.AndroidEntryPoint
import unnamed.customerPhotosReview

/**
 * The PDP's "customer photos" sheet: every review photo of the product's colour group, paged, in a
 * three-column grid; a photo opens the review photo viewer at that photo and closes this sheet.
 */
@AndroidEntryPoint
class CustomerPhotosBottomSheet : Hilt_CustomerPhotosBottomSheet() {

    var product: Product? = null

    /** The colour group (or product code) whose reviews are shown. */
    var optionCode: String = ""

    /**
     * Built with this sheet as owner, so the model lives with the sheet rather than with the
     * activity's reviews screen.
     */
    private val customerReviewViewModel: CustomerReviewViewModel by lazy {
        ViewModelProvider(this).get(CustomerReviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optionCode = arguments?.getString(ARG_OPTION_CODE).orEmpty()
        // A plain cast, not a safe one: it yields null when the argument is absent but throws if
        // the stored value is another type.
        product = arguments?.getSerializable(ARG_PRODUCT) as Product?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { BottomSheetContent() }
        }

    @Composable
    fun BottomSheetContent() {
        val photos = customerReviewViewModel
            .getReviewsPaginated(customerReviewViewModel.getQuery(optionCode))
            .collectAsLazyPagingItems()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                TextView(
                    Modifier.padding(top = 4.dp).weight(1f),
                    LocalContext.current.resources.getString(R.string.photo_reviews),
                    color_202020,
                    size = 16.sp
                )
            }
            // Only the first (refresh) load shows the shimmer. Later page loads keep the grid on
            // screen.
            if (photos.loadState.refresh is LoadState.Loading) {
                shimerUi()
            } else {
                LazyVerticalGrid(columns = GridCells.Fixed(3), contentPadding = PaddingValues(8.dp)) {
                    // itemCount counts loaded items only. Reading items[index] inside sheetItem is
                    // what lets the paging collector fetch the next page as the grid nears its
                    // end.
                    items(photos.itemCount) { index -> sheetItem(photos, index) }
                }
            }
        }
    }

    /** One photo: the review's first thumbnail, cropped to its cell. */
    @Composable
    fun sheetItem(items: LazyPagingItems<ProductReview>, index: Int) {
        // A review without thumbnails gives an empty URL, which is handed to the painter as is.
        val thumbUrl = items[index]?.imageMap?.thumbnail?.getOrNull(0)?.imageUrl ?: ""
        // The photo fills its cell and is cropped to it. The click handler comes from
        // customerPhotosReview, built with the items, the index and this sheet.
        Image(
            painter = rememberAsyncImagePainter(model = thumbUrl),
            contentDescription = "",
            modifier = Modifier.fillMaxSize().clickable(onClick = customerPhotosReview(items, index, this)),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun shimerUi() {
        CustomerPhotosShimmer(Modifier.fillMaxWidth())
    }

    companion object {
        private const val ARG_OPTION_CODE = "option_code"
        /**
         * The product is stored with putSerializable and read with getSerializable under this key.
         * Both sides must use the same key.
         */
        private const val ARG_PRODUCT = "product"

        @JvmStatic
        fun newInstance(optionCode: String, product: Product?): CustomerPhotosBottomSheet =
            CustomerPhotosBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_OPTION_CODE, optionCode)
                    putSerializable(ARG_PRODUCT, product)
                }
            }
    }
}
