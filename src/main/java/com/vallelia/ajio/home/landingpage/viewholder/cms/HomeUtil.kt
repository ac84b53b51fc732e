/*
 * Builds home banner layouts at runtime inside a ConstraintLayout. Each image or hotspot view gets
 * a fresh id from the shared nextViewId counter and is added to the container. Only then is it
 * positioned: the container is cloned into a ConstraintSet, connections are added and the set is
 * applied back. handleBanner places a banner image, optionally below a timer view, then pins
 * subcomponent images and tappable hotspot views to that image by x/y margins and routes taps to
 * the home click listener. handleHotSpotsBannersAds pins only hotspots to a given parent view,
 * sizing and placing them through HomeDataUtil with the screen info, and reports taps through a
 * nullable banner listener.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.HomeDataUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.noAccessibility

object HomeUtil {
    // Counter that hands out ids to the views created here.
    var nextViewId = 1

    // Gives the view the next id, hides both views from accessibility and adds the view to the layout.
    fun addNoAccessibilityView(view: View, layout: ConstraintLayout, width: Int, height: Int) {
        // The id must be set before any ConstraintSet.connect call, since connections refer to
        // views by id. With post-increment the first view gets 1 and the next 2, and the counter
        // keeps rising for as long as the object lives.
        view.id = nextViewId++
        view.noAccessibility()
        val params = ViewGroup.LayoutParams(width, height)
        layout.noAccessibility()
        layout.addView(view, params)
    }

    fun createImageView(
        container: ConstraintLayout,
        width: Int,
        height: Int,
        imageURL: String?,
        addFallBackImage: Boolean = true
    ): ImageView {
        val view = ImageView(container.context)
        // FIT_XY stretches the image to exactly the given width and height, ignoring its aspect
        // ratio.
        view.scaleType = ImageView.ScaleType.FIT_XY
        addNoAccessibilityView(view, container, width, height)
        // Loading starts only after the view is in the layout, and addFallBackImage is passed
        // through unchanged.
        AjioImageLoader.getInstance().loadSrcHomeImage(imageURL, view, addFallBackImage)
        return view
    }

    /**
     * Adds the image of [banner] to the [container], followed by its subcomponent images and
     * clickable hotspots, which are positioned relative to that image. When a [timerContainer]
     * is given, the image is placed below it. Hotspot clicks are passed to [homeComponentClickListener].
     */
    fun handleBanner(
        container: ConstraintLayout,
        banner: BannerData,
        homeComponentClickListener: HomeComponentClickListener,
        timerContainer: View? = null,
        addFallBackImage: Boolean = true,
        creativeSlot: String = ""
    ) {
        val view = createImageView(container, banner.width, banner.height, banner.bannerUrl, addFallBackImage)
        // Alt text is used when present. Otherwise the generic banner string is used with
        // creativeSlot appended; for example, slot "3" yields that string followed by "3".
        banner.altText?.let {
            view.contentDescription = it
        } ?: run {
            view.contentDescription = UiUtils.getString(R.string.acc_banner) + creativeSlot
        }

        if (timerContainer != null) {
            val set = ConstraintSet()
            // The clone must come after the image was added, so that the set knows the new view
            // before its top is tied to the timer's bottom.
            set.clone(container)
            set.connect(view.id, ConstraintSet.TOP, timerContainer.id, ConstraintSet.BOTTOM)
            set.applyTo(container)
        }

        // Add subcomponents.
        val subComponents = banner.subComponents
        if (subComponents != null) {
            for (subComponent in subComponents) {
                // Subcomponent images always use the default fallback flag, not the caller's
                // addFallBackImage.
                val subView = createImageView(
                    container,
                    subComponent.width,
                    subComponent.height,
                    subComponent.imageUrl
                )
                val set2 = ConstraintSet()
                // Each iteration clones the container afresh, so connections applied in earlier
                // iterations are carried into the new set rather than dropped.
                set2.clone(container)
                // x and y act as pixel margins from the banner image's start and top edges. For
                // example, x=40 and y=12 put the subview 40 px in from the image's start and 12 px
                // down from its top.
                set2.connect(
                    subView.id,
                    ConstraintSet.START,
                    view.id,
                    ConstraintSet.START,
                    subComponent.x
                )
                set2.connect(subView.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP, subComponent.y)
                set2.applyTo(container)
            }
        }

        val hotspots = banner.hotspots
        if (hotspots != null) {
            for (hotspot in hotspots) {
                // Hotspots are added after the subcomponents, so they come later in the child
                // order and are drawn over them.
                val viewHotspot = View(container.context)
                viewHotspot.noAccessibility()
                addNoAccessibilityView(viewHotspot, container, hotspot.width, hotspot.height)
                val set3 = ConstraintSet()
                set3.clone(container)
                set3.connect(
                    viewHotspot.id,
                    ConstraintSet.START,
                    view.id,
                    ConstraintSet.START,
                    hotspot.x
                )
                set3.connect(viewHotspot.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP, hotspot.y)
                set3.applyTo(container)
                // The lambda captures this loop's hotspot, so each tap reports its own hotspot
                // together with the banner and slot.
                viewHotspot.setOnClickListener { v ->
                    homeComponentClickListener.onActionClick(
                        hotspot,
                        banner,
                        creativeSlot
                    )
                }
            }
        }
    }

    fun handleHotSpotsBannersAds(
        container: ConstraintLayout,
        parent: View,
        banner: Banner,
        bannerClick: BannerClickListner?,
        newPos: Int = 0,
        screenInfo: ScreenInfo
    ) {
        val hotspots = banner.hotspots
        if (hotspots != null) {
            for (hotspot in hotspots) {
                // Unlike handleBanner, the size and offset are not the raw hotspot values; they
                // are run through HomeDataUtil with screenInfo.
                val dim = HomeDataUtil.getChildViewDimens(
                    hotspot.width,
                    hotspot.height,
                    screenInfo
                )
                val pos = HomeDataUtil.getViewPos(hotspot.x, hotspot.y, screenInfo)
                val viewHotspot = View(container.context)
                viewHotspot.noAccessibility()
                addNoAccessibilityView(viewHotspot, container, dim.width, dim.height)
                val set3 = ConstraintSet()
                set3.clone(container)
                // The anchor is parent's id rather than a view created here, so the hotspot's
                // offsets are measured from parent's start and top edges.
                set3.connect(viewHotspot.id, ConstraintSet.START, parent.id, ConstraintSet.START, pos.x)
                set3.connect(viewHotspot.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP, pos.y)
                set3.applyTo(container)
                viewHotspot.setOnClickListener {
                    // With a null listener a tap does nothing. newPos is forwarded as given,
                    // defaulting to 0.
                    bannerClick?.onBannerClick(
                        banner,
                        newPos,
                        hotspot.hotspotUrl
                    )
                }
            }
        }
    }
}
