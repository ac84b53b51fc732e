/*
 * Shows a video banner in an Epoxy list, using one frame of the video as its thumbnail. bind hands
 * the page details to the holder, which sizes the thumbnail for the wide view type and picks the
 * video URL, falling back to DEFAULT_URL. It tags both views with that URL and loads a frame on an
 * IO thread, then delivers it to the thumbnail on the main thread. On becoming visible the holder
 * sends one banner impression per NewPageDetails. unbind disposes any thumbnail load still
 * pending.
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
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import org.json.JSONObject
import timber.log.Timber

/**
 * viewType is fixed at construction and only decides whether the thumbnail gets resized in
 * setData.
 */
@EpoxyModelClass
abstract class ComponentVideoViewModel(private val viewType: String) : EpoxyModelWithHolder<ComponentVideoViewModel.ViewHolder>() {

    /**
     * Must be assigned before bind runs, since bind reads it and a lateinit read before assignment
     * throws.
     */
    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails
    /**
     * The listeners carry no EpoxyAttribute, so Epoxy's generated equality and diffing ignore
     * them.
     */
    var componentClickListener: OnComponentClickListener? = null
    var onGAEventHandlerListener: OnGAEventHandlerListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails, viewType, componentClickListener, onGAEventHandlerListener)
    }

    /**
     * Only VISIBLE triggers the impression; the holder's isEcommerceEventPushed check stops repeat
     * visibility changes from sending it again.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        if (visibilityState == VisibilityState.VISIBLE) {
            holder.sendBannerImpressionEvent()
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    /**
     * Wraps the frame so the Single can still emit when no bitmap exists, because RxJava 2 Singles
     * cannot emit null and getFrameAtTime may return null.
     */
    class AbstractBitmap {
        var bitmap: Bitmap? = null
    }

    class ViewHolder : EpoxyHolder() {
        private var pageDetails: NewPageDetails? = null
        var componentClickListener: OnComponentClickListener? = null
        private var gaEventHandlerListener: OnGAEventHandlerListener? = null
        private lateinit var thumbnailImageView: ImageView
        private lateinit var playImageView: ImageView
        private var videoUrl: String? = null
        /**
         * A null bitmap here clears the thumbnail rather than keeping the previous image.
         */
        private val successCallback: Consumer<AbstractBitmap?> = Consumer { abstractBitmap -> thumbnailImageView.setImageBitmap(abstractBitmap?.bitmap) }
        private val errorCallback: Consumer<Throwable> = Consumer { throwable -> thumbnailImageView.setImageResource(R.drawable.component_placeholder) }
        /**
         * Holds the latest thumbnail subscription so unbind can cancel it.
         */
        private var disposable: Disposable? = null

        // Forwards taps on the thumbnail or the play button to the component click listener.
        private val clickListener = View.OnClickListener { view ->
            componentClickListener?.onComponentClick(pageDetails, view.tag as? String)
        }

        /**
         * Runs before setData, which relies on these lateinit views already being found.
         */
        override fun bindView(itemView: View) {
            thumbnailImageView = itemView.findViewById(R.id.component_view_imv_video)
            playImageView = itemView.findViewById(R.id.component_view_btn_play)
            thumbnailImageView.setOnClickListener(clickListener)
            playImageView.setOnClickListener(clickListener)
        }

        /**
         * Does nothing unless setData has stored page details and a non-empty URL.
         */
        fun sendBannerImpressionEvent() {
            pageDetails?.let { nonNullPageDetails ->
                if (!nonNullPageDetails.isEcommerceEventPushed && !TextUtils.isEmpty(videoUrl)) {
                    AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(videoUrl)
                    val message = Message()
                    message.what = 1003
                    val jsonObject = JSONObject()
                    jsonObject.put("bannerImpression", videoUrl)
                    jsonObject.put("componentPosition", nonNullPageDetails.componentPosition)
                    jsonObject.put("bannerPosition", nonNullPageDetails.bannerPosition)
                    jsonObject.put("screenName", "home landing screen")
                    jsonObject.put("screenType", "home landing screen")
                    message.obj = jsonObject
                    val gaEventHandler = AnalyticsGAEventHandler.getInstance()
                    gaEventHandler.sendMessage(message)
                    gaEventHandler.setOnGAEventHandlerListener(gaEventHandlerListener)
                    // The flag is set on the shared NewPageDetails object, so rebinding the same
                    // object never sends the impression again.
                    nonNullPageDetails.isEcommerceEventPushed = true
                }
            }
        }

        fun setData(pageDetails: NewPageDetails, viewType: String, componentClickListener: OnComponentClickListener?,
                    gaEventHandlerListener: OnGAEventHandlerListener?) {
            this.pageDetails = pageDetails
            this.componentClickListener = componentClickListener
            this.gaEventHandlerListener = gaEventHandlerListener
            // For the wide type the thumbnail spans the screen width, for example 1080 px wide
            // gives (1080 × 0.3875).toInt() = 418 px high.
            if (VIDEO_320x124.equals(viewType)) {
                val width = UiUtils.getScreenWidth()
                val height = (width * 0.3875f).toInt()
                val layoutParams = thumbnailImageView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = height
                layoutParams.width = width
                thumbnailImageView.layoutParams = layoutParams
            }
            // A null or empty mobileCatAppUrl is replaced by DEFAULT_URL, so videoUrl is non-null
            // by the time of the !! below.
            videoUrl = pageDetails.mobileCatAppUrl
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = DEFAULT_URL
            }
            // clickListener reads these tags, so a tap reports the URL that was actually loaded.
            thumbnailImageView.tag = videoUrl
            playImageView.tag = videoUrl
            getVideoThumbnail(videoUrl!!)
        }

        fun unbind() {
            // Only disposes a subscription that is still active; a null or finished one is left
            // alone.
            if (null != disposable && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }

        private fun getVideoThumbnail(videoUrl: String) {
            Timber.d("getVideoThumbnail")
            // Extraction runs on the IO scheduler and the callbacks run on the main thread,
            // because they touch the ImageView.
            disposable = Single.fromCallable<AbstractBitmap> { extractThumbnail(videoUrl) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(successCallback, errorCallback)
        }

        companion object {
            // Takes the frame at 1000 microseconds; falls back to the placeholder drawable on failure.
            private fun extractThumbnail(sourceUrl: String): AbstractBitmap {
                var mediaMetadataRetriever: MediaMetadataRetriever? = null
                var bitmap: Bitmap? = null
                try {
                    mediaMetadataRetriever = MediaMetadataRetriever()
                    // Passing an empty header map makes the retriever treat sourceUrl as a network
                    // URL.
                    mediaMetadataRetriever.setDataSource(sourceUrl, HashMap())
                    bitmap = mediaMetadataRetriever.getFrameAtTime(1000)
                } catch (exception: Exception) {
                    Timber.e(exception)
                    // A failed extraction still succeeds with the placeholder bitmap, so
                    // errorCallback only runs if this fallback itself throws.
                    bitmap = BitmapFactory.decodeResource(AJIOApplication.getContext().resources, R.drawable.component_placeholder)
                } finally {
                    // The retriever is released on both the success and failure paths.
                    if (null != mediaMetadataRetriever) {
                        mediaMetadataRetriever.release()
                    }
                }
                val abstractBitmap = AbstractBitmap()
                abstractBitmap.bitmap = bitmap
                return abstractBitmap
            }
        }
    }

    /**
     * Layout inflated for this model; it must contain the two view ids looked up in bindView.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.component_view_video
    }

    companion object {
        const val DEFAULT_URL = "https://player.vimeo.com/external/154692051.sd.mp4?s=6af5231576a81e3cc114d4a8a9590eec5f99e056&profile_id=112"
        /**
         * setData compares viewType to this value to decide whether to resize the thumbnail.
         */
        const val VIDEO_320x124 = "nativeVideo320x124"
    }
}
