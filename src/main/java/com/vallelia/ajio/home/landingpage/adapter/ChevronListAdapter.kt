/*
 * Shows stores as RecyclerView rows, each either a full-width banner image (when the navigation
 * revamp or fleek flag is set) or a logo, subtitle and status icon. The adapter hands its flags
 * and screen width to each StoreHolder it creates, and onBindViewHolder tells the holder whether
 * its row is last. Tapping a row passes its StoreInfo to the StoreChooseListner. Each row's
 * accessibility text depends on whether its storeId matches the store type from StoreUtils, and on
 * the store's own alt texts.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.StoreChooseListner
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class ChevronListAdapter(private val storeList: ArrayList<StoreInfo>, private val selectionListener: StoreChooseListner, private val isNavigationRevamp: Boolean, private val screenWidth: Int, private val isInterstitialScreen: Boolean, private val isFleek: Boolean) : RecyclerView.Adapter<ChevronListAdapter.StoreHolder>() {

    /**
     * Exactly one row is flagged last, e.g. index 4 of 5 stores; the flag only matters in the
     * non-banner layout, where it hides the separator.
     */
    override fun onBindViewHolder(holder: StoreHolder, position: Int) {
        if (position == (storeList.size - 1))
            holder.bind(storeList[position], true)
        else
            holder.bind(storeList[position], false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder {
        // The flags and width are fixed when the adapter is built, so every holder shares them and
        // switching mode needs a new adapter.
        val holder = StoreHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_store, parent, false), selectionListener, isNavigationRevamp, screenWidth, isInterstitialScreen, isFleek)
        return holder
    }

    override fun getItemCount(): Int {
        return (storeList.size)
    }

    /**
     * Holders are recycled, so bind sets the visibility of both the banner and the text layout,
     * and its own click listener, in each branch.
     */
    class StoreHolder constructor(val itemView: View, val listner: StoreChooseListner, val isNavigationRevamp: Boolean, val screenWidth: Int, val isInterstitialScreen: Boolean, val isFleek: Boolean)
        : RecyclerView.ViewHolder(itemView) {

        private val storeImg: ImageView
        private val storeText: TextView
        private val selectedImage: ImageView
        private val separator: View
        private val storeContainer: View
        private val bannerImage: ImageView
        private val storeTextLayout: View

        /**
         * Views are looked up once per holder, and bind reuses them on every rebind.
         */
        init {
            storeImg = itemView.findViewById(R.id.fcsIvStoreLogo)
            storeText = itemView.findViewById(R.id.fcsTvStoreText)
            selectedImage = itemView.findViewById(R.id.fcsIvStoreSelected)
            separator = itemView.findViewById(R.id.item_separator)
            storeContainer = itemView.findViewById(R.id.fcsLayoutStore)
            storeTextLayout = itemView.findViewById(R.id.fcsTvStoreLyt)
            bannerImage = itemView.findViewById(R.id.revamp_store_banner)
        }


        fun bind(storeInfo: StoreInfo, isLastElement: Boolean) {
            if (isNavigationRevamp || isFleek) {
                bannerImage.visibility = View.VISIBLE
                storeTextLayout.visibility = View.GONE

                // Banner height follows the "width:height" aspect ratio when given
                val aspectRatio = storeInfo.aspectRatio
                // Default height is 0.66 of the width left after subtracting dp40, e.g. width 1080
                // with dp40 at 120 px gives 960 × 0.66 = 633.6.
                var height = (screenWidth - bannerImage.resources.getDimension(R.dimen.dp40)) * 0.66f
                // The ratio must be "width:height" with numeric parts, e.g. "16:9" gives 9 × 960 /
                // 16 = 540 px.
                if (aspectRatio != null && aspectRatio.isNotEmpty()) {
                    val ratios = aspectRatio.split(":")
                    val ratioWidth = ratios[0].toFloat()
                    val ratioHeight = ratios[1].toFloat()
                    height = ratioHeight * (screenWidth - bannerImage.resources.getDimension(R.dimen.dp40)) / ratioWidth
                }
                // The fractional part is dropped, so 633.6 becomes 633 px.
                bannerImage.layoutParams.height = height.toInt()
                // Besides choosing the URL, this call also sets the row's contentDescription.
                val imagePath = getImageForRevampChevronItem(storeInfo)
                // The click listener is set only when an image URL exists, so a store without an
                // image has no listener here.
                if (getImageForRevampChevronItem(storeInfo) != null) {
                    Glide.with(bannerImage.context).load(imagePath).into(bannerImage)
                    storeContainer.setOnClickListener { listner.onStoreChoose(storeInfo) }
                } else {
                    // Clearing removes the previous store's banner and any pending load from the
                    // recycled view.
                    Glide.with(bannerImage.context).clear(bannerImage)
                    // Drops a listener left by an earlier binding, so the row stops responding to
                    // taps.
                    storeContainer.setOnClickListener(null)
                }
            } else {
                bannerImage.visibility = View.GONE
                storeTextLayout.visibility = View.VISIBLE

                val imagePath = StoreUtils.getImageForChevronItem(storeInfo)
                // Error placeholder by storeId; stores not listed get 0, which is not a valid
                // drawable resource id.
                val placeHolderImage = when (storeInfo.storeId) {
                    StoreType.STORE_AJIO.storeId ->
                        R.drawable.ajio_logo

                    StoreType.STORE_LUXE.storeId ->
                        R.drawable.luxe_toolbar_ic

                    StoreType.STORE_STREET.storeId ->
                        R.drawable.street_logo

                    StoreType.STORE_AJIOGRAM.storeId ->
                        R.drawable.ajiogram_chevron_logo

                    else ->
                        0
                }

                // Only the AJIO and AJIOGRAM logos get a spoken label; other stores pass an empty
                // string.
                AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(imagePath, storeImg, placeHolderImage,
                        when (storeInfo.storeId) {
                            StoreType.STORE_AJIO.storeId ->
                                UiUtils.getString(R.string.acc_ajio_logo)

                            StoreType.STORE_AJIOGRAM.storeId ->
                                UiUtils.getString(R.string.acc_ajiogram_logo)

                            else ->
                                ""
                        })
                storeText.text = storeInfo.storeSubTitle
                var altText: String?
                val selectedImageRes = if (storeInfo.storeId?.equals(StoreUtils.getStoreType()) == true) {
                    altText = String.format(storeContainer.context.getString(R.string.acc_store_selected), storeInfo.storeId) + ". " + storeInfo.storeSubTitle
                    altText = storeInfo.activeAltText ?: altText
                    storeContainer.contentDescription = altText

                    R.drawable.ic_green_circle_white_tick
                } else {
                    // Unselected rows get the arrow icon and inactiveAltText, falling back to the
                    // "unselected" string in the same format.
                    altText = String.format(storeContainer.context.getString(R.string.acc_store_unselected), storeInfo.storeId) + ". " + storeInfo.storeSubTitle
                    altText = storeInfo.inactiveAltText ?: altText
                    storeContainer.contentDescription = altText

                    R.drawable.ic_arrow_black_right
                }
                selectedImage.setImageResource(selectedImageRes)
                // The last row has no separator below it.
                if (isLastElement)
                    separator.visibility = View.GONE
                else
                    separator.visibility = View.VISIBLE
                // Rows in this layout always get a listener, unlike banner rows without an image.
                storeContainer.setOnClickListener { listner.onStoreChoose(storeInfo) }
            }
        }

        /**
         * Returns the banner URL and sets contentDescription as a side effect. For the current
         * store it uses the active image and alt text, except on the interstitial screen, which
         * uses the inactive ones. Other stores always use the inactive ones. A null return means
         * the row gets no banner.
         */
        fun getImageForRevampChevronItem(store: StoreInfo): String? {

            // The "unselected" fallback text is used by both inactive cases.
            var intimationMessage: String? = String.format(storeContainer.context.getString(R.string.acc_store_unselected), store.storeId) + ". " + store.storeSubTitle
            return if (store.storeId?.equals(StoreUtils.getStoreType()) == true) {
                if (isInterstitialScreen) {
                    intimationMessage = store.inactiveAltText ?: intimationMessage
                    storeContainer.contentDescription = intimationMessage

                } else {
                    intimationMessage = String.format(storeContainer.context.getString(R.string.acc_store_selected), store.storeId) + ". " + store.storeSubTitle
                    intimationMessage = store.activeAltText ?: intimationMessage
                    storeContainer.contentDescription = intimationMessage
                }
                if (isInterstitialScreen) store.inactiveImageUrl else store.activeImageUrl
            } else {
                intimationMessage = store.inactiveAltText ?: intimationMessage
                storeContainer.contentDescription = intimationMessage

                store.inactiveImageUrl
            }
        }
    }
}
