/*
 * Renders an Epoxy row of up to four circular story thumbnails with titles, where tapping one
 * opens that story's action URL. Epoxy calls ViewHolder.bindView once to look up the views, size
 * the four circles to share the screen width and attach one shared click listener. Each model bind
 * then passes the page details, context and listener into setData. setData picks one story group
 * by the index UiUtils reports, stores its banners in bannerDetailsList and fills each slot
 * through bindStoryItem. The click listener reads that same stored list, so taps resolve against
 * whatever setData last kept.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.LandingCircularImageView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

@EpoxyModelClass
abstract class NewAjioStoryModel : EpoxyModelWithHolder<NewAjioStoryModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    @EpoxyAttribute
    lateinit var context: Context

    /**
     * Not an EpoxyAttribute, so it is handed to the holder on every bind but does not take part in
     * Epoxy's comparison of models.
     */
    var componentClickListener: OnComponentClickListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.component_view_ajio_story
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Runs on every bind, so a recycled holder is refilled from this model's pageDetails.
        holder.setData(context, pageDetails, componentClickListener)
    }

    class ViewHolder : EpoxyHolder() {
        private lateinit var tvTitle: AjioTextView
        private lateinit var titleOne: AjioTextView
        private lateinit var titleTwo: AjioTextView
        private lateinit var titleThree: AjioTextView
        private lateinit var titleFour: AjioTextView
        lateinit var imageViewOne: LandingCircularImageView
        lateinit var imageViewTwo: LandingCircularImageView
        lateinit var imageViewThree: LandingCircularImageView
        lateinit var imageViewFour: LandingCircularImageView
        private lateinit var clickViewOne: View
        private lateinit var clickViewTwo: View
        private lateinit var clickViewThree: View
        private lateinit var clickViewFour: View
        /**
         * Overwritten by each slot that has an image, so after setData it holds the title of the
         * last such slot.
         */
        var lastTitle: String? = null
        private var margin: Int = 0

        /**
         * Matches the tapped view by identity; any view other than the first three click views
         * falls through to index 3.
         */
        private val clickListener = View.OnClickListener { v ->
            val position = when {
                v === clickViewOne -> 0
                v === clickViewTwo -> 1
                v === clickViewThree -> 2
                else -> 3
            }
            // getOrNull covers a tap on a slot past the end of the list, and a null list or null
            // urlLink does nothing; the same link is passed as both URL arguments.
            bannerDetailsList?.getOrNull(position)?.urlLink?.let {
                UiUtils.handleComponentActionURL(v.context, it, it, null, componentClickListener, null)
            }
        }

        var bannerDetailsList: java.util.ArrayList<BannerDetails>? = null

        var componentClickListener: OnComponentClickListener? = null

        override fun bindView(itemView: View) {
            // Set first because sizeView reads margin for every view below.
            margin = Utility.dpToPx(2)
            tvTitle = itemView.findViewById(R.id.component_view_tv_title)
            titleOne = itemView.findViewById(R.id.component_view_tv_one)
            titleTwo = itemView.findViewById(R.id.component_view_tv_two)
            titleThree = itemView.findViewById(R.id.component_view_tv_three)
            titleFour = itemView.findViewById(R.id.component_view_tv_four)

            imageViewOne = itemView.findViewById(R.id.component_view_imv_one)
            imageViewTwo = itemView.findViewById(R.id.component_view_imv_two)
            imageViewThree = itemView.findViewById(R.id.component_view_imv_three)
            imageViewFour = itemView.findViewById(R.id.component_view_imv_four)

            clickViewOne = itemView.findViewById(R.id.component_view_layout_click_one)
            clickViewTwo = itemView.findViewById(R.id.component_view_layout_click_two)
            clickViewThree = itemView.findViewById(R.id.component_view_layout_click_three)
            clickViewFour = itemView.findViewById(R.id.component_view_layout_click_four)

            clickViewOne.setOnClickListener(clickListener)
            clickViewTwo.setOnClickListener(clickListener)
            clickViewThree.setOnClickListener(clickListener)
            clickViewFour.setOnClickListener(clickListener)

            // Four circles and five gaps share the width: a left margin on each view plus a right
            // margin on the last. For example, a 1080 px screen with margin 6 px gives (1080 - 30)
            // / 4 = 262 px, because integer division drops the half.
            val diameter = (UiUtils.getScreenWidth() - (5 * margin)) / 4
            sizeView(imageViewOne, diameter, diameter, false)
            sizeView(imageViewTwo, diameter, diameter, false)
            sizeView(imageViewThree, diameter, diameter, false)
            sizeView(imageViewFour, diameter, diameter, true)

            // Layout View
            sizeView(clickViewOne, diameter, diameter, false)
            sizeView(clickViewTwo, diameter, diameter, false)
            sizeView(clickViewThree, diameter, diameter, false)
            sizeView(clickViewFour, diameter, diameter, true)
        }

        private fun sizeView(view: View, height: Int, width: Int, isLast: Boolean) {
            // The cast assumes each of these views sits inside a RelativeLayout; any other parent
            // would throw ClassCastException here.
            val rLayoutParams = view.layoutParams as RelativeLayout.LayoutParams
            rLayoutParams.height = height
            rLayoutParams.width = width
            rLayoutParams.leftMargin = margin
            // Only the last view gets a right margin, so neighbours are separated by a single
            // margin rather than two.
            rLayoutParams.rightMargin = if (isLast) margin else 0
            view.layoutParams = rLayoutParams
        }

        fun setData(context: Context,
                    pageDetails: NewPageDetails,
                    componentClickListener: OnComponentClickListener?) {
            // A null or empty story list returns before any view is changed, so the views keep
            // what a previous bind put in them.
            if (pageDetails.ajioStoryData == null
                    || pageDetails.ajioStoryData?.isEmpty() == true) {
                return
            }
            this.componentClickListener = componentClickListener
            // When no typeface comes back, the text views keep the typeface from the layout.
            val mTypeFace = FontsManager.getInstance().getTypefaceWithFont(context, 10)
            if (mTypeFace != null) {
                tvTitle.typeface = mTypeFace
                titleOne.typeface = mTypeFace
                titleTwo.typeface = mTypeFace
                titleThree.typeface = mTypeFace
                titleFour.typeface = mTypeFace
            }
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, NEW_PDP_AJIO_STORY_FONT_SIZE)
            titleOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, NEW_PDP_AJIO_STORY_FONT_SIZE)
            titleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, NEW_PDP_AJIO_STORY_FONT_SIZE)
            titleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, NEW_PDP_AJIO_STORY_FONT_SIZE)
            titleFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, NEW_PDP_AJIO_STORY_FONT_SIZE)

            val storiesList = pageDetails.ajioStoryData
            // Only positions 0 to 4 pass this check; a position inside that range but past the end
            // of the list is caught by getOrNull below.
            val pos = UiUtils.getCurrentAjioStoryPosition().toInt()
            if (pos < 0 || pos > 4) {
                return
            }
            // Kept in a field rather than a local because the click listener resolves taps against
            // this list.
            bannerDetailsList = storiesList?.getOrNull(pos)?.bannerImageDetails
            if (bannerDetailsList == null) {
                return
            }
            // Indices above 3 match no branch and are skipped. Slots past the end of a shorter
            // list are not reset and keep their earlier content.
            bannerDetailsList?.forEachIndexed { index, _ ->
                val clickAjioStoryList = UiUtils.getClickAjioStoryList(index)
                val bannerDetails = bannerDetailsList!![index]
                // The arc count is the number of nested banners, falling back to 1 when there are
                // none, so an item with 3 nested banners draws 3 arcs.
                val listSize = bannerDetails.bannerImageDetails?.size ?: 1
                when (index) {
                    0 -> bindStoryItem(bannerDetails, imageViewOne, clickViewOne, titleOne, listSize, clickAjioStoryList)
                    1 -> bindStoryItem(bannerDetails, imageViewTwo, clickViewTwo, titleTwo, listSize, clickAjioStoryList)
                    2 -> bindStoryItem(bannerDetails, imageViewThree, clickViewThree, titleThree, listSize, clickAjioStoryList)
                    3 -> bindStoryItem(bannerDetails, imageViewFour, clickViewFour, titleFour, listSize, clickAjioStoryList)
                }
            }
        }

        /**
         * videoIcon receives the slot's click view, so hiding it when the image URL is empty also
         * makes that slot untappable.
         */
        private fun bindStoryItem(bannerDetails: BannerDetails, imageView: LandingCircularImageView, videoIcon: View, title: TextView, listSize: Int, clickAjioStoryList: java.util.ArrayList<Boolean>?) {
            if (TextUtils.isEmpty(bannerDetails.imageUrl)) {
                imageView.gone()
                videoIcon.gone()
                title.gone()
            } else {
                imageView.visibility = View.VISIBLE

                lastTitle = bannerDetails.title
                if (TextUtils.isEmpty(lastTitle)) {
                    // invisible rather than gone keeps the title's space, so the slots stay
                    // aligned whether or not they have titles.
                    title.invisible()
                } else {
                    title.visible()
                    title.text = lastTitle
                }

                imageView.setArcCount(listSize)
                imageView.setClickedList(clickAjioStoryList)

                UrlHelper.getInstance().getImageUrl(bannerDetails.imageUrl)
                AjioImageLoader.getInstance().loadDrawable(bannerDetails.imageUrl, imageView)

                // The click overlay is shown only when the item has nested banner details; an item
                // without them shows its image but cannot be tapped.
                if (bannerDetails.bannerImageDetails != null) {
                    videoIcon.visible()
                } else {
                    videoIcon.gone()
                }
            }
        }
    }

    companion object {
        /**
         * Applied in sp to the header and all four slot titles on every setData, overriding any
         * size set in the layout.
         */
        private const val NEW_PDP_AJIO_STORY_FONT_SIZE = 14f
    }
}
