/*
 * Binds a list of XrayAd entries to RecyclerView items, each showing a title, a price with an
 * optional struck-through discount badge, an optional icon, a subtitle and a main image.
 * onCreateViewHolder picks one of three layouts, and onBindViewHolder fills whichever views that
 * layout provides. Icons and images go through loadIcons, which turns a key-to-NativeImage map
 * into a key-to-URL map and hands both to MediaFileCache and XrayImageCallback. Because
 * getItemViewType returns the position, a holder is only ever rebound to its own position, and the
 * childCount and drawable checks rely on that.
 */
package com.galsavik.jioads.xrayview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galsavik.jioads.R
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdEventListener
import com.galsavik.jioads.network.MediaFileCache
import com.galsavik.jioads.nativeads.NativeImage
import com.galsavik.jioads.util.Utility

import java.math.BigDecimal
import java.net.URL
import java.util.HashMap
import java.util.Locale

import unnamed.ColorUtil
import unnamed.InteropUtils
import com.galsavik.jioads.xrayview.XrayItemViewHolder

/**
 * itemContainer is a layout resource id for custom items. width must be non-null whenever the
 * default layout is used, and width and height must both be non-null when images are bound while
 * isJioPagesSTB is false.
 */
class XrayAdapter(private val list: List<XrayAd>,
                  private val context: Context,
                  private val itemContainer: Int?,
                  private val jioAdView: JioAdView?,
                  private val mJioAdViewListener: AdEventListener?,
                  private val onRecyclerViewItemListener: OnRecyclerViewItemListener,
                  private val width: Int?,
                  private val height: Int?,
                  val isJioPagesSTB: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the bound model and the position that was captured when the click listener was set.
     */
    interface OnRecyclerViewItemListener {
        fun onItemClick(`prismAdModel`: com.galsavik.jioads.xrayview.XrayAd, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Zero or null selects a built-in layout. Any other value takes this branch.
        if (itemContainer != null && itemContainer != 0) {
            // A custom item layout; a null container leaves no view to hold
            val view = itemContainer?.let { LayoutInflater.from(parent.context).inflate(it, parent,false) }
            // itemContainer is non-null on this branch, so the inflated view exists and the
            // assertion cannot fail.
            return view?.let { XrayItemViewHolder(it) }!!
        }

        if (isJioPagesSTB) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.default_xray_item_livetv, parent,false)
            return XrayItemViewHolder(view)
        }

        // Default layout: the item gets the adapter's fixed width, wraps its height and is centred
        // horizontally.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.default_xray_item, parent,false)
        val params = FrameLayout.LayoutParams(
            width!!, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL

        view.layoutParams = params

        return XrayItemViewHolder(view)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holderMain: RecyclerView.ViewHolder, position: Int) {
         val xrayResponseModel = list[position]
         // Every holder comes from onCreateViewHolder, which only creates XrayItemViewHolder, so
         // this cast holds.
         val holder = holderMain as XrayItemViewHolder

        // A custom layout may omit any of these views, and each block is skipped when its view is
        // null.
        holder.titleView?.let {
            holder.titleView?.maxLines = 2
            holder.titleView?.visibility = View.VISIBLE
            holder.titleView?.text = xrayResponseModel.title
        }

        holder.priceView?.let {
            holder.priceView?.visibility = View.VISIBLE

            holder.let { itemVH ->
                val bigDecimal = xrayResponseModel.priceValue.toBigDecimal()
                // intValue truncates the fraction, so a priceValue of "0.75" counts as zero and
                // falls through to the price-only branch below.
                if (bigDecimal.intValue() > 0) {
                    itemVH.priceView?.run {
                        // Scale decides the format: "12.50" (scale 2) gives "Rs. 12.50", and
                        // "12.5" (scale 1) gives "Rs. 12.50". "1299" gives "Rs. 1,299".
                        text = if (bigDecimal.scale() > 0) {
                            String.format("Rs. %.2f", bigDecimal)
                        } else {
                            String.format("Rs. %,d", bigDecimal.intValue())
                        }
                    }

                    itemVH.badgeView?.run{
                        if (xrayResponseModel.discount > 0) {
                            this.visibility = View.VISIBLE

                            // The original price copies the scale of priceValue, not its own: a
                            // priceValue of "12.50" makes the original price print with two
                            // decimals.
                            val strikePriceTxt = if (bigDecimal.scale() > 0) {
                                java.lang.String.format("Rs. %.2f", xrayResponseModel.price)
                            } else {
                                java.lang.String.format("Rs. %,d", xrayResponseModel.price.toInt())
                            }

                            // Only the first strikePriceLen characters are struck through. For
                            // "Rs. 1,499" that is 9 characters, leaving the discount text after it
                            // unstruck.
                            val strikePriceLen: Int = strikePriceTxt.length

                            // Struck-through original price followed by the highlighted discount
                            val spanS: Spannable = SpannableString(
                                InteropUtils.newPairBuilder(
                                    strikePriceTxt, " ("
                                )
                                    .append(xrayResponseModel.discount)
                                    .append("% Off)").toString()
                            )
                            spanS.setSpan(
                                StrikethroughSpan(),
                                0,
                                strikePriceLen,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )


                            // On API 23 and later the colour is read through ColorUtil, and older
                            // releases use the deprecated Resources.getColor.
                            val strokeColor =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ColorUtil.getColor(
                                        context.resources,
                                        R.color.jio_xray_cta_color
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    context.resources.getColor(R.color.jio_xray_cta_color)
                                }

                            // Colours the text from the opening bracket to the end, for example
                            // "(20% Off)".
                            spanS.setSpan(
                                ForegroundColorSpan(strokeColor),
                                spanS.indexOf("("),
                                spanS.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            this.text = spanS
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                } else {
                    // This branch uses the plain price. A scale of 0 or 1 is printed as a grouped
                    // whole number, dropping any single decimal digit, while a scale of 2 or more
                    // prints two decimals.
                    val nativePrice = BigDecimal(xrayResponseModel.price)
                    itemVH.priceView?.run {
                        text = if (nativePrice.scale() > 1) {
                            String.format("Rs. %.2f", nativePrice)
                        } else {
                            String.format("Rs. %,d", nativePrice.intValue())
                        }
                    }

                    // Only the badge text is cleared; its visibility stays as it was.
                    itemVH.badgeView?.text = ""
                }
            }

        }

        val iconUrl = xrayResponseModel.iconimage
        val containerLayout = holder.containerLayout

        if (iconUrl != null && containerLayout!=null) {

            containerLayout.visibility = View.VISIBLE

            var isSVG = false
            // The suffix check ignores case, so ".SVG" also counts as SVG.
            if (iconUrl.endsWith(".svg", true)) {
                isSVG = true
            }

            if (isSVG) {
                val webView = WebView(context)
                // The icon is attached only to an empty container. A rebind of the same holder
                // keeps the icon it already has.
                if (containerLayout.childCount == 0) {
                    containerLayout.addView(webView)
                    webView.loadUrl(iconUrl)
                }
            } else {

                val iconImageView = ImageView(context)
                iconImageView.setBackgroundColor(context.resources.getColor(R.color.exo_white))

                if (containerLayout.childCount == 0) {
                    containerLayout.addView(iconImageView)
                    val image = HashMap<String, NativeImage?>()
                    if (!TextUtils.isEmpty(iconUrl.trim())) {
                        // A malformed iconUrl makes URL throw, and a null name from getName fails
                        // at the assertion below.
                        val filename = Utility.getName(URL(iconUrl).path)
                        // A name such as "a.gif" asks for 400x500 with the flag set, and any other
                        // image asks for 200x300 without it.
                        val gif: Boolean = filename!!.lowercase(Locale.getDefault()).contains(".gif")
                        if (gif) {
                            // The key is copied by loadIcons into the URL map, which travels
                            // alongside this map to XrayImageCallback.
                            image["iconByteArray"] =
                                NativeImage(iconUrl, iconImageView, 400, 500, true)
                        } else {
                            image["iconByteArray"] =
                                NativeImage(iconUrl, iconImageView, 200, 300, false)
                        }
                        loadIcons(image)
                    }
                }
            }
        } else {
            // The container is hidden when there is no icon URL, and a missing container is simply
            // skipped.
            containerLayout?.visibility = View.GONE
        }

        val jioPages = isJioPagesSTB

        holder.subtitleView?.let {

            // When the subtitle is null or empty, it is hidden and no click or focus listener is
            // touched.
            if (!TextUtils.isEmpty(xrayResponseModel.subtitle)) {
                holder.subtitleView?.visibility = View.VISIBLE
                holder.subtitleView?.text = xrayResponseModel.subtitle

                if (jioPages){
                    // In television UI mode the whole item is clickable and its selected state
                    // follows focus. STB items outside television mode have their item click
                    // cleared.
                    if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION){
                        // On TV the whole item takes the click and focus

                        holder.itemView.setOnClickListener {
                            onRecyclerViewItemListener.onItemClick(xrayResponseModel, position)
                        }

                        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                            holder.itemView.isSelected = hasFocus
                        }


                    } else {
                        holder.itemView.setOnClickListener(null)
                    }

                } else {
                    // Outside STB mode only the subtitle reacts to clicks.
                    holder.subtitleView?.setOnClickListener {
                        onRecyclerViewItemListener.onItemClick(xrayResponseModel, position)
                    }
                }

            } else {
                holder.subtitleView?.visibility = View.GONE
            }
        }



        if (xrayResponseModel.imageUrl != null) {
            holder.imageView?.let {
                // The placeholder set below makes the drawable non-null, so later binds of this
                // holder skip reloading the image.
                if (holder.imageView?.drawable == null) {

                    if (!jioPages) {
                        val frameLayoutParams = FrameLayout.LayoutParams(
                            width!!, height!!)

                        holder.imageView?.layoutParams = frameLayoutParams
                    }
                    holder.imageView?.setImageResource(R.drawable.placeholder)

                    val iconmap = HashMap<String, NativeImage?>()

                    /*
                      Loading image view
                     */
                    val imageURL = xrayResponseModel.imageUrl
                    if (!TextUtils.isEmpty(imageURL?.trim())) {
                        val filename = Utility.getName(URL(imageURL).path)
                        val gif: Boolean = filename!!.lowercase(Locale.getDefault()).contains(".gif")
                        if (gif) {
                            iconmap["iconByteArray"] =
                                NativeImage(imageURL, holder.imageView, 400, 500, true)
                        } else {
                            // A missing width or height becomes 0 here. That can only happen in
                            // STB mode, because otherwise the assertions above would already have
                            // thrown.
                            iconmap["iconByteArray"] = NativeImage(
                                imageURL, holder.imageView, width ?: 0, height ?: 0,
                                false
                            )
                        }
                        loadIcons(iconmap)
                    }
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The item id is just the position, so ids change if the list order changes.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so holders are never recycled across positions.
        return position
    }

    /**
     * Null entries are skipped when building the URL map, so they never reach the cache. The full
     * map, nulls included, still goes to XrayImageCallback.
     */
    fun loadIcons(map: HashMap<String, NativeImage?>) {
        val urlList: HashMap<String, String> = HashMap<String, String>()
        for (key in map.keys) {
            val nativeImage: NativeImage? = map[key]
            nativeImage?.let {
                urlList[key] = nativeImage.url
            }
        }
        // A new cache request for images is started on every call, once per icon or image bind
        // that passes the URL checks.
        MediaFileCache(
            context, urlList, "", "",
            false, JioAds.MediaType.IMAGE, XrayImageCallback(
                this,
                map
            ), true, ""
        ).start()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
