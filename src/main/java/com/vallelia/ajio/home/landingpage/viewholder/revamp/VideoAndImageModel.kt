/*
 * Shows a full-width banner row that loads either a banner image or, when there is none, a frame
 * pulled from a video URL off the main thread, and reports clicks and a one-time impression. Epoxy
 * calls bind, which hands the page details and both listeners to the holder's setData; setData
 * sizes the thumbnail and picks the image source. The impression is sent when the row becomes
 * visible or once an extracted frame is shown, and the pushed flag on the page details limits it
 * to one send per item. unbind disposes any pending frame extraction.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.glide.AjioImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

@EpoxyModelClass
abstract class VideoAndImageModel : EpoxyModelWithHolder<VideoAndImageModel.ViewHolder>() {
    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails
    /**
     * Set by the caller before binding; bind copies both into the holder each time.
     */
    var componentClickListener: OnComponentClickListener? = null
    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    /**
     * Wrapper so that a possibly null Bitmap can travel through an RxJava Single, which cannot
     * emit null itself.
     */
    class AbstractBitmap {
        var bitmap: Bitmap? = null
    }

    class ViewHolder : EpoxyHolder() {

        lateinit var ivThumbnail: ImageView

        lateinit var ivPlay: ImageView

        lateinit var pageDetails: NewPageDetails

        var componentClickListener: OnComponentClickListener? = null

        var onGAEventHandlerListener: OnGAEventHandlerListener? = null

        /**
         * Holds the running frame extraction so unbind can cancel it when the row is recycled.
         */
        var disposable: Disposable? = null

        // Forwards thumbnail and play clicks to the component click listener
        private val clickListener = View.OnClickListener { view ->
            if (::pageDetails.isInitialized) {
                // The clicked view's tag, set in setData to the app URL, is passed on; the
                // initialized check guards clicks that arrive before the first setData.
                componentClickListener?.onComponentClicked(view.tag as? String, pageDetails)
            }
        }

        /**
         * Runs on the main thread after extraction; the impression is also attempted here, so it
         * is recorded once a frame is on screen.
         */
        private val successConsumer = Consumer<AbstractBitmap> { abstractBitmap ->
            ivThumbnail.setImageBitmap(abstractBitmap.bitmap)
            sendBannerImpressionEvent()
        }

        private val errorConsumer = Consumer<Throwable> { throwable ->
            Timber.e(throwable)
        }

        override fun bindView(itemView: View) {
            ivThumbnail = itemView.findViewById(R.id.lvtcIvThumbnail)
            ivPlay = itemView.findViewById(R.id.lvtcIvPlay)
            ivThumbnail.setOnClickListener(clickListener)
            ivPlay.setOnClickListener(clickListener)
            // The play icon is hidden when the view is created and setData never shows it again.
            ivPlay.gone()
        }

        fun setData(pageDetails: NewPageDetails, componentClickListener: OnComponentClickListener?, onGAEventHandlerListener: OnGAEventHandlerListener?) {
            this.pageDetails = pageDetails
            this.componentClickListener = componentClickListener
            this.onGAEventHandlerListener = onGAEventHandlerListener
            ivThumbnail.tag = pageDetails.mobileCatAppUrl
            ivPlay.tag = pageDetails.mobileCatAppUrl
            val screenWidth = UiUtils.getScreenWidth()
            // The height is 0.8125 of the screen width: on a 1080 px screen that is 877.5,
            // truncated to 877.
            val bannerHeight = (DEFAULT_RATIO * screenWidth).toInt()
            val params = ivThumbnail.layoutParams as RelativeLayout.LayoutParams
            params.height = bannerHeight
            params.width = screenWidth
            ivThumbnail.layoutParams = params
            // The image path goes through AjioImageLoader; otherwise mobileCatAppUrl must be
            // non-null, because it is dereferenced with !! and used as the video source.
            if (pageDetails.banner != null && !TextUtils.isEmpty(pageDetails.banner?.imageUrl)) {
                AjioImageLoader.getInstance().loadSisImageRevamp(pageDetails.banner!!.imageUrl, ivThumbnail)
            } else {
                getVideoThumbnail(pageDetails.mobileCatAppUrl!!)
            }
        }

        private fun getVideoThumbnail(url: String) {
            Timber.d("getVideoThumbnail")
            // Extraction runs on the io scheduler and its result is delivered on the main thread,
            // where the consumers touch the view.
            disposable = Single.fromCallable { extractFrame(url) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(successConsumer, errorConsumer)
        }

        /**
         * Cancels only an extraction that is still running; one already finished or disposed is
         * left alone.
         */
        fun unbind() {
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }


        fun sendBannerImpressionEvent() {
            if (::pageDetails.isInitialized) {
                // The flag lives on the page details, so later binds or visibility changes of the
                // same item skip the event.
                if (!pageDetails.isEcommerceEventPushed) {
                    if (!TextUtils.isEmpty(pageDetails.mobileCatAppUrl)) {

                        AnalyticsManager.getInstance().ga.trackLandingPageCustomDimension(pageDetails.mobileCatAppUrl)

                        // The analytics handler gets the banner URL, both positions and fixed
                        // screen names as a JSON payload under message code 1003.
                        val message: Message = Message()
                        message.what = 1003

                        val jsonObject: JSONObject = JSONObject()
                        jsonObject.put("bannerImpression", pageDetails.mobileCatAppUrl)
                        jsonObject.put("componentPosition", pageDetails.componentPosition)
                        jsonObject.put("bannerPosition", pageDetails.bannerPosition)
                        jsonObject.put("screenName", "home landing screen")
                        jsonObject.put("screenType", "home landing screen")
                        message.obj = jsonObject

                        val gaEventHandler = AnalyticsGAEventHandler.getInstance()
                        gaEventHandler.sendMessage(message)
                        gaEventHandler.setOnGAEventHandlerListener(onGAEventHandlerListener)

                        pageDetails.isEcommerceEventPushed = true

                    }
                }
            }
        }

        companion object {

            @Throws(IOException::class)
            fun extractFrame(url: String): AbstractBitmap {
                var bitmap: Bitmap?
                var metadataRetriever: MediaMetadataRetriever? = null
                try {
                    metadataRetriever = MediaMetadataRetriever()
                    metadataRetriever.setDataSource(url, HashMap<String, String>())
                    // getFrameAtTime takes microseconds, so this asks for the frame nearest to 1
                    // ms into the video.
                    bitmap = metadataRetriever.getFrameAtTime(1000)
                } catch (e: Exception) {
                    Timber.e(e)
                    // Any failure while setting the source or reading the frame falls back to the
                    // placeholder drawable, so the success consumer still gets a bitmap to show.
                    bitmap = BitmapFactory.decodeResource(AJIOApplication.getContext().resources, R.drawable.component_placeholder)
                } finally {
                    // The retriever is released on both the success and failure paths.
                    metadataRetriever?.release()
                }
                val abstractBitmap = AbstractBitmap()
                abstractBitmap.bitmap = bitmap
                return abstractBitmap
            }
        }
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails, componentClickListener, onGAEventHandlerListener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)

        // Only the VISIBLE state triggers the impression; every other visibility state is ignored.
        if(visibilityState == VisibilityState.VISIBLE)
            holder.sendBannerImpressionEvent()
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Cancels thumbnail extraction so that a recycled holder is not later filled with a frame
        // for an old item.
        holder.unbind()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_video_thumbnail_component
    }

    companion object {
        private const val DEFAULT_RATIO = 0.8125f
    }
}
