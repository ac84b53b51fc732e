/*
 * Binds one hero banner entry into a RecyclerView row: an image with an optional tappable overlay
 * and up to five category text links. bind fills the image, overlay and links from a
 * NativeFeatureHeroListDetails and stores a LandingItemInfo in the tag of each clickable view;
 * onClick reads that tag back and passes it to the component click listener. The first bind of a
 * given data object also sends one banner impression to the analytics handler and marks the
 * object, so later rebinds skip it. When the listener is a ComponentRecyclerView that has
 * scrolled, the row slides in from a side picked by comparing its position with the last one it
 * animated.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentRecyclerView
import com.vallelia.ajio.services.data.Home.CategoryTextLinkDetails
import com.vallelia.ajio.services.data.Home.NativeFeatureHeroListDetails
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader
import org.json.JSONObject
import java.util.ArrayList

class HeroViewHolder(itemView: View,
                     private val title: String,
                     private val typeCode: String,
                     private val imageWidth: Int,
                     private val imageHeight: Int,
                     private val mComponentClickListener: OnComponentClickListener?,
                     private val mListener: OnGAEventHandlerListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val imageView: ImageView = itemView.findViewById(R.id.sub_row_imv_component)
    private val clickLayout: View = itemView.findViewById(R.id.sub_row_layout_click)
    /**
     * Five fixed link slots: slot n shows the nth entry of the link list, so entries after the
     * fifth are never shown.
     */
    private val heroTextView1: TextView = itemView.findViewById(R.id.native_feature_hero_tv_1)
    private val heroTextView2: TextView = itemView.findViewById(R.id.native_feature_hero_tv_2)
    private val heroTextView3: TextView = itemView.findViewById(R.id.native_feature_hero_tv_3)
    private val heroTextView4: TextView = itemView.findViewById(R.id.native_feature_hero_tv_4)
    private val heroTextView5: TextView = itemView.findViewById(R.id.native_feature_hero_tv_5)

    /**
     * Adapter position this holder last animated at; starting at -1 means the first scrolled bind
     * at any position uses right_from_left.
     */
    private var lastAnimatedPosition = -1

    init {
        // Listeners are attached up front; bindCategoryLink later removes a link's listener when
        // its target is incomplete and adds it back otherwise.
        clickLayout.setOnClickListener(this)
        heroTextView1.setOnClickListener(this)
        heroTextView2.setOnClickListener(this)
        heroTextView3.setOnClickListener(this)
        heroTextView4.setOnClickListener(this)
        heroTextView5.setOnClickListener(this)
    }

    /**
     * used for binding call to all five text link
     */
    fun bindCategoryLink(heroTextView: TextView, categoryTextLinkDetails: ArrayList<CategoryTextLinkDetails>?, index: Int) {
        // A null list, or one with no entry at index, hides the slot; for example, a list of three
        // entries hides slots 3 and 4.
        if (categoryTextLinkDetails == null || categoryTextLinkDetails.size <= index) {
            heroTextView.visibility = View.GONE
        } else {
            val categoryTextLinkDetailsDto = categoryTextLinkDetails[index]
            if (!TextUtils.isEmpty(categoryTextLinkDetailsDto.categoryText)) {
                heroTextView.visibility = View.VISIBLE
                heroTextView.text = categoryTextLinkDetails[index].categoryText
                if (TextUtils.isEmpty(categoryTextLinkDetailsDto.page) || TextUtils.isEmpty(categoryTextLinkDetailsDto.urlLink)) {
                    // not clickable if page or url is empty
                    heroTextView.setOnClickListener(null)
                } else {
                    // The tag built here is what onClick forwards; it combines this entry's target
                    // and positions with the holder's title and typeCode.
                    heroTextView.tag = LandingItemInfo(categoryTextLinkDetailsDto.page,
                            categoryTextLinkDetailsDto.urlLink, categoryTextLinkDetailsDto.componentPosition,
                            categoryTextLinkDetailsDto.query,
                            title, false, categoryTextLinkDetailsDto.bannerPosition, "", typeCode)
                    heroTextView.setOnClickListener(this)
                }
            } else {
                heroTextView.visibility = View.GONE
            }
        }
    }

    fun bind(dataObject: NativeFeatureHeroListDetails) {
        // configure image
        val imageDetails = dataObject.imageDetails
        // Only the first image entry is used, and only when its URL is non-empty; otherwise the
        // else branch clears the image and hides the overlay.
        if (imageDetails != null && imageDetails.size > 0 && !TextUtils.isEmpty(imageDetails[0].imageUrl)) {
            val bannerObject = imageDetails[0]
            val imageurl = UrlHelper.getInstance().getImageUrl(bannerObject.imageUrl)
            // The sent flag lives on the data object rather than the holder, so the impression
            // goes out once per item even though rows are rebound while scrolling.
            if (!dataObject.isEcommerceEventPushed) {
                val ecommCol = AnalyticsManager.getInstance().getGa()
                ecommCol.trackLandingPageCustomDimension(bannerObject.imageUrl)
                val msg = Message()
                msg.what = 1003
                val obj = JSONObject()
                // The raw image URL from the entry is reported, not the one resolved through
                // UrlHelper.
                obj.put("bannerImpression", bannerObject.imageUrl)
                obj.put("componentPosition", bannerObject.componentPosition)
                obj.put("bannerPosition", bannerObject.bannerPosition)
                obj.put("screenName", "home landing screen")
                obj.put("screenType", "home landing screen")
                msg.obj = obj
                val analyticsGAEventHandler = AnalyticsGAEventHandler.getInstance()
                analyticsGAEventHandler.sendMessage(msg)
                analyticsGAEventHandler.setOnGAEventHandlerListener(mListener)
                dataObject.isEcommerceEventPushed = true
            }
            AjioImageLoader.getInstance().loadComponentImage(imageurl, imageView, imageWidth, imageHeight)
            // The overlay is shown only when both page and urlLink are present.
            if (TextUtils.isEmpty(bannerObject.page) || TextUtils.isEmpty(bannerObject.urlLink)) {
                clickLayout.visibility = View.GONE
            } else {
                clickLayout.visibility = View.VISIBLE
                clickLayout.tag = LandingItemInfo(bannerObject.page, bannerObject.urlLink,
                        bannerObject.componentPosition, bannerObject.query, title, false, bannerObject.bannerPosition,
                        bannerObject.imageUrl, typeCode)
            }
        } else {
            // Clearing through Glide cancels any pending load for this view, so a recycled row
            // does not keep the previous item's image.
            Glide.with(imageView).clear(imageView)
            clickLayout.visibility = View.GONE
            clickLayout.tag = null
        }

        // configure category link details
        val categoryTextLinkDetails = dataObject.categoryTextLinkDetails
        bindCategoryLink(heroTextView1, categoryTextLinkDetails, 0)
        bindCategoryLink(heroTextView2, categoryTextLinkDetails, 1)
        bindCategoryLink(heroTextView3, categoryTextLinkDetails, 2)
        bindCategoryLink(heroTextView4, categoryTextLinkDetails, 3)
        bindCategoryLink(heroTextView5, categoryTextLinkDetails, 4)
        // Only a ComponentRecyclerView listener drives animation; with any other listener the
        // row's animation is left as it is.
        if (mComponentClickListener is ComponentRecyclerView) {
            val recyclerView = mComponentClickListener
            if (recyclerView.isScrolled) {
                val animation: Animation
                // A higher position than the last animated one uses right_from_left: last 3, now 5
                // gives right_from_left, while going back to 2 gives left_from_right.
                if (adapterPosition > lastAnimatedPosition) {
                    animation = AnimationUtils.loadAnimation(itemView.context, R.anim.right_from_left)
                } else {
                    animation = AnimationUtils.loadAnimation(itemView.context, R.anim.left_from_right)
                }
                itemView.startAnimation(animation)
                lastAnimatedPosition = adapterPosition
            } else {
                // Without scrolling, any running animation is stopped so the row sits in place.
                itemView.clearAnimation()
            }
        }
    }

    override fun onClick(v: View) {
        // Views whose tag is not a LandingItemInfo, such as the overlay when no banner target was
        // bound, do nothing when clicked.
        if (v.tag is LandingItemInfo) {
            val landingItemInfo = v.tag as LandingItemInfo
            mComponentClickListener?.onComponentClick(landingItemInfo)
        }
    }
}
