/*
 * Plays instream video ads through an online JioAdView and falls back to locally stored videos
 * when the online ad fails to load. cacheAd builds the online view and its listener, and loadAd
 * and playVideo attach that view to the layout and start it. On a load failure, playOfflineAd
 * reads the list stored under "mediaTrackers" and hands it to OfflineVideoPlayer. Separately,
 * loadOfflineAds drives a second view whose OfflineAdListener passes each ad to
 * prepareForDownload, which collects CachedVideoAd entries and enqueues them with DownloadManager;
 * DownloadCompleteReceiver stores the finished list as JSON. The flags videoPlaying,
 * offlinePlaying and offlineMode are shared by these callbacks and decide which source the getters
 * read.
 */
package com.galsavik.jioads.screensaver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.adinterfaces.AdViewCallback
import com.galsavik.jioads.adinterfaces.JioAd
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.LogHelper
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.util.Utility
import java.io.File
import kotlin.jvm.JvmField
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.TrackerFiringTask

class JioAdVideoManager(
    context: Context,
    val adspotId: String
) {
    /**
     * Assigned from the non-null constructor parameter, so it is not null in practice, which the
     * !! uses further down rely on.
     */
    private val context: Context? = context
    /**
     * Replaced on every cacheAd call and set to null by onDestory; loadAd dereferences it with !!,
     * so cacheAd must run first.
     */
    internal var onlineAdView: JioAdView? = null
    /**
     * Created only by loadOfflineAds and used to fetch ad data for download, not for playback
     * here.
     */
    private var offlineAdView: JioAdView? = null
    private var adListener: JioAdVideoListener? = null
    internal var jioAdListener: JioAdListener? = null
    private var adLayout: FrameLayout? = null
    private var downloadManager: DownloadManager? = null
    private var offlineController: OfflineVideoPlayer? = null
    /**
     * Zero means unset; cacheAd forwards it to the new online view only when it is nonzero.
     */
    private var customContainerId: Int = 0
    /**
     * Passed to OfflineVideoPlayer as the container it plays into.
     */
    private var offlineContainerId: Int = 0
    /**
     * Set by the first onAdPrepared and when switching to offline playback; cleared by
     * onAdMediaEnd, closeAd and the offline hand-back. While it is true, further onAdPrepared
     * callbacks are not forwarded.
     */
    private var videoPlaying: Boolean = false
    /**
     * True while offline playback runs, so a further online load failure does not start a second
     * offline player.
     */
    private var offlinePlaying: Boolean = false
    /**
     * Chooses whether the getters read offlineController or onlineAdView; playOfflineAd sets it
     * and playVideo clears it when it loads an online ad.
     */
    private var offlineMode: Boolean = false
    /**
     * Counts receivers that found every entry downloaded; downloadOfflineVideos resets it to zero
     * before a batch.
     */
    private var downloadCompletedCount : Int = 0
    private val adspotName: String? = adspotId
    /**
     * Starts true and is overwritten from isLastAd in onAdDataPrepared; while false,
     * prepareForDownload only collects entries and onAdPrepared asks for the next ad.
     */
    private var lastAd: Boolean = true
    /**
     * Entries waiting to download or already downloaded, unique by meta id; playOfflineAd replaces
     * it with the stored list and onDestory empties it.
     */
    private var mediaList = ArrayList<CachedVideoAd>()
    private var trackers = ArrayList<Any>()
    /**
     * Optional; cacheAd forwards it to the new online view only when it has been set.
     */
    private var adPodVariant: Constants.AdPodVariant? = null

    /**
     * Builds a CachedVideoAd for one ad: it derives a flat file name from the media URL path,
     * deletes any old file at that path, reads the meta id from the metadata, and adds the entry
     * if its meta id is new. When lastAd is true, it downloads the whole list. Any exception is
     * logged and that ad is skipped.
     */
    private fun prepareForDownload(jioAd: JioAd?) {
        val context = this.context
        val adspotName = this.adspotName

        try {
            LogHelper.i("Offline: Preparing to download Ad : ${jioAd?.getAdId()}")
            val mediaUrl = jioAd?.getVideoAd()?.getMedia()?.getMediaUrl()
            var urlPath: String? = Uri.parse(mediaUrl).path
            if (!urlPath.isNullOrEmpty()) {
                // Example: the path "/videos/ad1.mp4" becomes "_videos_ad1.mp4" after the replace
                // and "videos_ad1.mp4" after removePrefix, one file name inside the download
                // folder.
                if (urlPath.contains("/")) urlPath = urlPath.replace("/", "_").removePrefix("_")
            }
            LogHelper.i("$adspotName: Final urlPath= $urlPath")
            // destFileName is a file URI string used as the DownloadManager destination, while
            // tempFileLocation is the plain path of the same file used for the File checks below.
            val downloadPrefix = "${android.net.Uri.fromFile(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            )}/${OfflineVideoStore.getFolderName()}"
            val destFileName = "$downloadPrefix/$urlPath"
            val tempFileLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString()
                }/${OfflineVideoStore.getFolderName()}/$urlPath"
            } else {
                "${
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString()
                }/${OfflineVideoStore.getFolderName()}/$urlPath"
            }
            LogHelper.i("Offline: destFileName : $destFileName")
            LogHelper.i("Offline: TempFileLocation For checking if file exists: $tempFileLocation")
            val destFile = File(tempFileLocation)
            LogHelper.i("Offline: $adspotName: Is $destFile exist: ${destFile.exists()}")
            val mediaTrackerCacheStrings = OfflineVideoStore.getCacheString(context!!, "mediaTrackers")
            // An empty in-memory list with a stored list means a new collection round has begun,
            // so the stored value is blanked and playOfflineAd reports empty media until a
            // receiver writes the new list.
            if (mediaTrackerCacheStrings.isNotEmpty() && mediaList.isEmpty()) {
                SharedPrefsHelper.putString(this.context!!, 0, "offline_video_cache_pref", "mediaTrackers", "")
            }
            // Removes any earlier copy at the target path so that the download that follows writes
            // a new file there rather than finding an old one.
            if (destFile.exists()){
                LogHelper.i("Offline: $adspotName: Deleting files from download folder")
                destFile.delete()
                context?.deleteFile(destFile.name)
                val file = destFile.canonicalFile
                file.delete()
            }
            LogHelper.i("Is File Existing for AdID:  ${jioAd?.getAdId()}: ${destFile.exists()}")
            // If the metadata has no "ads" array, getJSONArray throws and the catch below skips
            // this ad.
            val metaDataJson = JSONObject(jioAd?.getMetadata().toString())
            val ads = metaDataJson.getJSONArray("ads")
            var metaId = ""
            // Later ads overwrite earlier ids, so the last one found wins: for ids "a" then "b",
            // metaId is "b". With none, it stays "" and every such entry shares that id during
            // deduplication.
            for (i in 0 until ads.length()) {
                val item = ads.getJSONObject(i)
                if (item.has("meta")) {
                    val meta = item.getJSONObject("meta")
                    if(meta.has("id")) {
                        metaId = meta.getString("id")
                    }
                }
            }
            val cachedVideoAd = CachedVideoAd(
                destFileName,
                jioAd?.getMetadata().toString(),
                adspotName.toString(),
                metaId,
                jioAd?.videoAd
            )
            if(mediaList.none{it.getMetaId() == cachedVideoAd.getMetaId()}){
                mediaList.add(cachedVideoAd)
            }
            LogHelper.i("Offline: Adding Ad into mediaList: ${jioAd?.getAdId()}")
            // Only the ad flagged as last triggers downloads; the list then includes the ads
            // collected before it.
            if(lastAd){
                if(mediaList.isNotEmpty()){
                    LogHelper.w("Offline: $adspotName: last ad and mMediaList is not null so trying to download videos")
                    downloadOfflineVideos(mediaList)
                }else{
                    LogHelper.i("Offline: Media List is empty while downloading all videos")
                }
            }

        } catch (ex: Exception) {
            LogHelper.e("Offline: Error while preparing for offline video download: $ex")
        }
    }

    /**
     * Reads the media url from the entry's stored metadata and enqueues a DownloadManager request
     * that writes to the entry's download path. Each call registers its own
     * DownloadCompleteReceiver over the shared mediaList, so every started download adds one
     * receiver.
     */
    fun startDownload(cachedVideoAd: CachedVideoAd){
        LogHelper.w("Offline: downloading started")
        val mediaURL = cachedVideoAd.getMediaObject()
        var urlString = ""
        try {
            // Only the first ad's media.url is used; a parse error or a missing field leaves
            // urlString empty and nothing is downloaded.
            val adsArray: JSONArray = JSONObject(mediaURL).optJSONArray("ads")
            val adsObject: JSONObject = adsArray.optJSONObject(0)
            val mediaObject: JSONObject = adsObject.optJSONObject("media")
            urlString = mediaObject.optString("url")

        } catch (e: Exception) {
            urlString = ""
        }
        if(urlString.isNotEmpty()) {
            LogHelper.w("Offline: media url : $urlString")
            val context = this.context!!
            val downloadCallback = DownloadCompleteCallback(this)
            // getSystemService returns a plain object, so it is cast to DownloadManager.
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            context.registerReceiver(
                DownloadCompleteReceiver(mediaList, this, context, downloadCallback),
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            val request = DownloadManager.Request(Uri.parse(urlString))
            LogHelper.i("Offline: Downloading offline video to following location: ${cachedVideoAd.getDownloadPath()}")
            request.setDestinationUri(Uri.parse(cachedVideoAd.getDownloadPath()))
            // The id returned by enqueue is kept on the entry through setDownloadId.
            cachedVideoAd.setDownloadId(downloadManager!!.enqueue(request))
        }
    }

    /**
     * An empty list counts as fully downloaded, so a receiver that runs after onDestory has
     * cleared mediaList still takes the completion path.
     */
    fun allAdsDownloaded(): Boolean {
        if (mediaList.isEmpty()) return true
        mediaList.forEach { if (!it.isDownloaded()) return false }
        return true
    }

    fun setAdLoaderListener(adLoaderListener: JioAdVideoListener?) {
        this.adListener = adLoaderListener
    }

    /**
     * Fires pending trackers, makes the view the only child of the layout, and starts it only in
     * PREPARED or RECEIVED state; in any other state the view stays attached but is not loaded.
     * Loading clears offlineMode so that the getters read the online view.
     */
    fun playVideo(adLayout: FrameLayout, jioAdView: JioAdView) {
        firePendingTrackers()
        adLayout.removeAllViews()
        adLayout.visibility = View.VISIBLE
        adLayout.addView(jioAdView)
        LogHelper.i("Online: JioAdview state inside playvideo: ${jioAdView.getAdState()}")
        if (jioAdView.getAdState() == JioAdView.AdState.PREPARED ||
            jioAdView.getAdState() == JioAdView.AdState.RECEIVED){
            LogHelper.i("Online Video Playing and is Prepared")
            offlineMode = false
            jioAdView.loadAd()
        }else{
            LogHelper.i("JioadView is not prepared ${jioAdView.getAdState()} ${offlineAdView?.getAdState()}")
        }
    }

    fun setOfflineInstreamAdContainer(offlineAdContainerId: Int) {
        offlineContainerId = offlineAdContainerId
    }

    fun setCustomInstreamAdContainer(adContainer: Int) {
        customContainerId = adContainer
    }

    fun closeOfflineAd() {
        LogHelper.i("Closing Offline Video Stream")
        offlineController?.releasePlayer()
    }
    fun setClickEventKey(keycode: Int) {
        LogHelper.d("KeyCode Passed: $keycode")
        onlineAdView?.setClickEventKey(keycode)
    }

    fun muteVideo() {
        LogHelper.i("mute video called")
        onlineAdView?.muteVideoAd()
    }

    fun unMuteVideo() {
        LogHelper.i("unmute video called")
        onlineAdView?.unMUteVideoAd()
    }
    /**
     * Offline, the player's current media URL serves as the id, or "" when there is no player;
     * online, the view's id is returned, or null when there is no view.
     */
    fun getUniqueAdId(): String? {
        if(offlineMode){
            LogHelper.i(" Offline getUniqueAdId called")
            val controller = offlineController
            val currentMediaUrl = if (controller != null) controller.getCurrentMediaUrl() else {
                LogHelper.i("AdTitle: VideoAdController is null")
                ""
            }
            return currentMediaUrl

        }else{
            LogHelper.i(" Online getUniqueAdId called")
            return onlineAdView?.getUniqueAdId()

        }
    }

    /**
     * Offline without a player, this falls back to the fixed text "Visit Advertiser" instead of
     * null.
     */
    fun getAdCtaText(): String? {
        if(offlineMode){
            LogHelper.i(" getAdCtaText called")
            LogHelper.i("getOfflineAdTitle() called")
            val controller = offlineController
            val adCta = if (controller != null) controller.getCtaText() else {
                LogHelper.i("AdTitle: VideoAdController is null")
                "Visit Advertiser"
            }
            return adCta
        }else{
            LogHelper.i(" getAdCtaText called")
            return onlineAdView?.getAdCtaText()
        }
    }
    /**
     * Offline without a player, this returns null, as the online branch does when there is no
     * view.
     */
    fun getAdTitle(): String? {
        if(offlineMode){
            LogHelper.i(" offline Ad Title called")
            LogHelper.i("getOfflineAdTitle() called")
            val controller = offlineController
            val adTitle = if (controller != null) controller.getAdTitle() else {
                LogHelper.i("AdTitle: VideoAdController is null")
                null
            }
            return adTitle
        }else{
            LogHelper.i(" online Ad Title called")
            return onlineAdView?.getAdTitle()
        }
    }
    /**
     * Offline without a player, this reports false; online without a view, it returns null.
     */
    fun isAdClickable(): Boolean? {
        if(offlineMode){
            LogHelper.i(" Offline isAdClickable called")
            LogHelper.i("getOfflineAdTitle() called")
            val controller = offlineController
            val adClickable = if (controller != null) controller.canOpenAdLink() else {
                LogHelper.i("AdTitle: VideoAdController is null")
                false
            }
            return adClickable
        }else{
            LogHelper.i("Online isAdClickable called")
            return onlineAdView?.isAdClickable()
        }
    }
    /**
     * The duration comes from the player in offline mode and from the online view otherwise, and
     * is null when the chosen source is missing.
     */
    fun getAdDuration(): Int? {
        if(offlineMode){
            LogHelper.i(" offline Ad Duration called")
            LogHelper.i("getOfflineAdDuration() called")
            val controller = offlineController
            val adDuration = if (controller != null) controller.getAdDuration() else {
                LogHelper.i("Duration: VideoAdController is null")
                null
            }
            return adDuration
        }else{
            LogHelper.i(" online Ad Duration called")
            return onlineAdView?.getAdDuration()
        }
    }
    /**
     * Skipped when Utility finds the package named here; otherwise a second view requests custom
     * ad data with a requested duration of 120, and its OfflineAdListener callbacks feed
     * prepareForDownload.
     */
    fun loadOfflineAds() {
        // Initiate the AdView for Offline Video Download
        if (!Utility.isPackage(context, "com.galsavik.halotv", null)) {
            LogHelper.i("Offline: Initiating AdView for Offline Video Download")
            offlineAdView = JioAdView(context!!, adspotId, JioAdView.AD_TYPE.INSTREAM_VIDEO)
            offlineAdView?.apply {
                setAdListener(OfflineAdListener(this@JioAdVideoManager))
                setRequestedAdDuration(120)
                loadCustomAd()
            }
        }
    }

    /**
     * Replays the stored offline list after an online failure, and needs onlineAdView to be set
     * because it is passed with !!. A missing or unreadable stored list, or a null context, is
     * reported through adViewCallback instead of playing.
     */
    private fun playOfflineAd(adLayout: FrameLayout, adViewCallback: OfflineFallbackCallback) {
        LogHelper.i("Offline: Inside playOfflineAd()")
        context?.let { context ->
            firePendingTrackers()
            LogHelper.i("Offline: After firing pending trackers")
            val mediaTrackerCacheStrings =
                OfflineVideoStore.getCacheString(context, "mediaTrackers")
            // OfflineFallbackCallback turns this "EMPTY MEDIA" report into a no-fill error for the
            // listener.
            if (mediaTrackerCacheStrings.isEmpty()) {
                LogHelper.i("Offline: Media is not yet downloaded")
                videoPlaying = false
                adViewCallback.onAdError("EMPTY MEDIA", "Media is not yet downloaded")
            } else {
                LogHelper.i("Offline: Media is downloaded")
                try {
                    // The anonymous TypeToken subclass keeps the ArrayList element type for Gson
                    // at runtime.
                    val type = object : TypeToken<ArrayList<CachedVideoAd>>() {}.type
                    val mInfo =
                        Gson().fromJson<ArrayList<CachedVideoAd>>(mediaTrackerCacheStrings, type)
                    mediaList = mInfo
                } catch (e: Exception) {
                    LogHelper.i("Offline: Error while parsing media list")
                    videoPlaying = false
                    adViewCallback.onAdError("EMPTY MEDIA", "Media is not yet downloaded")
                    return
                }
                offlineMode = true
                adLayout.visibility = View.VISIBLE
                offlineController = OfflineVideoPlayer(context, adLayout, object :
                    OfflineVideoPlayer.StateListener {
                    override fun onStateChanged(state: Int) {
                        LogHelper.d("Offline: Player state change: $state")
                        // Only state 4 is forwarded as media completion; every other state is just
                        // logged.
                        if (state == 4) adViewCallback.onAdMediaCompleted2()
                    }
                }, onlineAdView!!, offlineContainerId)
                LogHelper.i("Offline: mMediaList Size : " + mediaList.size)
                LogHelper.i("Offline: mMediaList Size : initializePlayer")
                offlineController?.initializePlayer(mediaList, object : AdViewCallback() {
                    // Runs when offline playback hands back to an online view. closeAd and
                    // onDestory clear both views and mediaList, but playVideo uses the jioAdView
                    // given to this callback, not the field.
                    override fun onAdViewReady(jioAdView: JioAdView) {
                        LogHelper.i("Offline: onAdCompleted")
                        LogHelper.i("Online JioAdView State inside OnAdCompleted : ${jioAdView.getAdState()}")
                        offlineController?.releasePlayer()
                        if(offlineAdView != null){
                            closeAd()
                            onDestory()
                        }
                        offlinePlaying = false
                        videoPlaying = false
                        playVideo(adLayout, jioAdView)

                    }

                    override fun onMediaObjectReady(mediaObject: String) {
                        LogHelper.i("Offline: OnAdChange")
                        // The listener receives null here, because the change comes from the
                        // offline player and not from an online view.
                        adListener?.onAdChange(null)
                    }
                })
                // Set after initializePlayer returns, so it marks offline playback as started for
                // onAdFailedToLoad.
                offlinePlaying = true
            }
        } ?: run {
            LogHelper.i("Offline: Context is Null")
            adViewCallback.onAdError("Mandatory parameters missing", "context is null")
        }
    }

    /**
     * Resets the completion count, then starts downloads only for entries that OfflineVideoStore
     * does not already hold under "mediaTrackers". An exception stops the loop and is logged, so
     * later entries are not started.
     */
    fun downloadOfflineVideos(mediaList: ArrayList<CachedVideoAd>) {
        try {
            LogHelper.i("Offline: Inside DownloadOfflineVideo list size : " + mediaList.size)
            downloadCompletedCount = 0
            mediaList.forEach {
                val isAlreadyDownloaded = OfflineVideoStore.isAdAlreadyDownloaded(context!!, "mediaTrackers", it)
                LogHelper.w("Offline: Video id ${it.getMetaId()} already downloded : $isAlreadyDownloaded")
                if(!isAlreadyDownloaded) {
                    startDownload(it)
                } else {
                    LogHelper.w("Offline: Avoiding Download Video ID ${it.getMetaId()}")
                }
            }
        } catch (ex: java.lang.Exception) {
            LogHelper.e("Offline: Error while downloading offline video: $ex")
        }
    }

    /**
     * Keeps the layout for loadAd and replaces the online view with a new one. It then attaches
     * the listener, the optional container and pod variant, enables caching for all media types
     * and starts caching. A null context or an empty adspot name reports a mandatory-parameter
     * error instead.
     */
    fun cacheAd(adLayout: FrameLayout) {
        this.adLayout = adLayout
        firePendingTrackers()
        val context = this.context
        val adspotName = this.adspotName
        if (context != null && !TextUtils.isEmpty(adspotName)) {
            onlineAdView?.onDestroy()
            onlineAdView = null
            onlineAdView = JioAdView(
                context,
                adspotName!!,
                JioAdView.AD_TYPE.INSTREAM_VIDEO
            )
            // Mostly forwards callbacks to adListener; onAdPrepared is gated by videoPlaying, and
            // onAdFailedToLoad chooses between a no-fill report and offline fallback.
            jioAdListener = object : JioAdListener() {
                override fun onAdRender(jioAdView: JioAdView?) {
                    LogHelper.i("Online: Inside onAdRender()")
                    adListener?.onAdRender(jioAdView)

                }

                override fun onAdReceived(jioAdView: JioAdView?) {
                    LogHelper.i("Online: Inside onAdReceived()")
                    adListener?.onAdReceived(jioAdView)
                }

                override fun onAdChange(jioAdView: JioAdView?, adNumber: Int) {
                    LogHelper.i("Online: OnAdChange Online")
                    adListener?.onAdChange(jioAdView)
                }

                override fun onAdPrepared(jioAdView: JioAdView?) {
                    LogHelper.i("Online: Inside onAdPrepared()")
                    LogHelper.i("Online: isVideoPlaying : $videoPlaying")
                    // Example: the first prepared callback is forwarded and sets videoPlaying; a
                    // second one before onAdMediaEnd is only logged.
                    if (!videoPlaying) {
                        LogHelper.i("Online: First Time Video is been played")
                        adListener?.onAdPrepared(jioAdView)
                        videoPlaying = true
                        offlinePlaying = false
                    } else {
                        LogHelper.i("Online: Video is already playing")
                    }
                }

                override fun onAdClicked(jioAdView: JioAdView?) {
                    LogHelper.i("Online: Inside onAdClicked()")
                    adListener?.onAdClicked(jioAdView)
                }

                override fun onAdFailedToLoad(
                    jioAdView: JioAdView?,
                    jioAdError: JioAdError?
                ) {
                    LogHelper.w("Online: $adspotName On Ad Failed :: ${jioAdError?.errorDescription}")
                    LogHelper.i("Offline video status ${offlineController == null} and ${offlineController?.isPlaying()}")
                    // If Utility finds that package, the listener gets a "No Fill" error;
                    // otherwise offline playback starts unless it is already running, in which
                    // case the failure is only logged.
                    if (Utility.isPackage(context, "com.galsavik.halotv", null)) {
                        val adError = JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_NOFILL)
                        adError.errorDescription = "No Fill"
                        adListener?.onAdFailedToLoad(jioAdView, adError)
                    } else if(!offlinePlaying) {
                        videoPlaying = true
                        LogHelper.i("Offline: Switching to Offline Video Playback because ${jioAdError?.errorDescription}")
                        // adLayout here is cacheAd's non-null parameter, captured by this
                        // listener, not the nullable field.
                        playOfflineAd(adLayout, OfflineFallbackCallback(this@JioAdVideoManager, jioAdView))
                    } else {
                        LogHelper.w("Online OnAdFailed :Offline video already playing")
                    }
                }

                override fun onAdMediaEnd(jioAdView: JioAdView?) {
                    LogHelper.i("Online: Inside onAdMediaEnd()")
                    videoPlaying = false
                }

                override fun onAdClosed(
                    jioAdView: JioAdView?,
                    isVideoCompleted: Boolean,
                    isEligibleForReward: Boolean
                ) {
                    adListener?.onAdClosed(jioAdView)
                }

            }

            onlineAdView?.setAdListener(jioAdListener)
            if (customContainerId != 0)
                onlineAdView?.setCustomInstreamAdContainer(customContainerId)

            if(adPodVariant!=null)
            onlineAdView?.setAdpodVariant(adPodVariant!!)

            LogHelper.i("Online CacheAd Adspot Hash: ${onlineAdView?.getHashCode()}")
            onlineAdView?.enableMediaCaching(JioAds.MediaType.ALL)
            onlineAdView?.cacheAd()
            return
        }
        // Reached only when context is null or adspotName is empty, since the branch above
        // returns.
        val exception =
            JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING).apply { errorDescription = "adspot is null" }
        adListener?.onAdFailedToLoad(onlineAdView, exception)

    }

    fun setMetaData(metaData: HashMap<String, String>?) {
        onlineAdView?.setMetaData(metaData)
    }

    /**
     * Needs cacheAd to have run: without a stored layout it only logs, and without an online view
     * the !! throws.
     */
    fun loadAd() {
        LogHelper.i("$adspotName: JioAdLoader loadAd() is called")
        val flatLayout = adLayout
        if (flatLayout != null) {
            playVideo(flatLayout, onlineAdView!!)
        } else {
            LogHelper.w("Layout is null")
        }
    }

    /**
     * Closes whichever views exist and calls onDestory after each, so the views, the player and
     * mediaList are released. A later loadAd needs another cacheAd.
     */
    fun closeAd() {
        LogHelper.i("Publisher Close Ad Called")
        videoPlaying = false
        if(onlineAdView != null){
            onlineAdView?.closeAd()
            onDestory()
        }
        if (offlineAdView != null) {
            offlineAdView?.closeAd()
            onDestory()
        }
        adLayout?.removeAllViews()
    }

    /**
     * Runs TrackerFiringTask with argument 1 on a new thread, and only when Utility reports
     * internet access.
     */
    fun fireOnlinePendingTrackers() {
        // Firing online tracker
        if (Utility.isInternetAvailable(context!!)) {
            val thread = Thread(TrackerFiringTask(this, 1))
            thread.start()
        }
    }

    /**
     * Same as the online variant but passes 0 to TrackerFiringTask.
     */
    fun fireOfflinePendingTrackers() {
        // Firing offline tracker
        if (Utility.isInternetAvailable(context!!)) {
            val thread = Thread(TrackerFiringTask(this, 0))
            thread.start()
        }
    }

    /**
     * Does nothing when Utility finds the package named here; otherwise it starts both tracker
     * threads.
     */
    fun firePendingTrackers(){
        if(!Utility.isPackage(context, "com.galsavik.halotv", null)){
            fireOnlinePendingTrackers()
            fireOfflinePendingTrackers()
        }
    }

    fun setAdPodVariant(adPodVariant: Constants.AdPodVariant) {
        this.adPodVariant = adPodVariant
    }

    /**
     * Named TypeToken subclasses carry generic list types for Gson, as the anonymous one in
     * playOfflineAd does.
     */
    class AdInfoListTypeToken : TypeToken<ArrayList<CachedVideoAd>>()
    class AdInfoListTypeTokenT : TypeToken<ArrayList<MediaInfo>>()

    class OfflineAdListTypeToken  : TypeToken<ArrayList<CachedVideoAd>>()
    class StringListTypeToken : TypeToken<ArrayList<String>>()
    class MediaInfo(mediaURL: String, mCCB: String){
        private val mediaUrl: String = mediaURL
        @JvmField
        var trackerIds = ArrayList<Int>()
        fun getMediaUrl(): String {
            return mediaUrl
        }

        companion object
    }
    /**
     * DownloadCompleteReceiver calls this when a batch of downloads is finished.
     */
    interface DownloadCallback{
        fun onDownloadComplete()
    }
    /**
     * Lets playOfflineAd report an error or the player's completion without knowing the receiver.
     */
    interface OfflineAdCallback{
        fun onAdError(error: String?, errorDescription: String?)
        fun onAdMediaCompleted2()
    }

    /**
     * Drives the offline download chain: onAdPrepared asks for the next ad until the last one, and
     * onAdDataPrepared records isLastAd and hands the ad to prepareForDownload. As a nested class,
     * it reads and writes the manager's private lastAd, mediaList and adListener.
     */
    class OfflineAdListener(private val videoManager: JioAdVideoManager) : JioAdListener() {
        /**
         * Marks the batch as ended and downloads whatever was collected; entries that are already
         * stored are skipped by downloadOfflineVideos.
         */
        override fun onAllAdsExhausted() {
            LogHelper.i("Offline: ${videoManager.adspotName}: onAllAdsExhausted")
            videoManager.lastAd = true
            LogHelper.i("Offline: ${videoManager.mediaList.size}")
            if(videoManager.mediaList.isNotEmpty()){
                videoManager.downloadOfflineVideos(videoManager.mediaList)
            }
        }

        override fun onAdClosed(
            jioAdView: JioAdView?,
            isVideoCompleted: Boolean,
            isEligibleForReward: Boolean
        ) {
            LogHelper.i("Offline: ${videoManager.adspotName}: onAdClosed")
        }
        override fun onAdRender(jioAdView: JioAdView?) {
            LogHelper.i("${videoManager.adspotName}: Offline ad onAdRender")
            videoManager.adListener?.onAdRender(jioAdView)
        }
        override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) {
            LogHelper.i("Offline: ${videoManager.adspotName}: Error while fetching offline ads.Error= ${jioAdError?.errorDescription}")
            videoManager.adListener?.onAdFailedToLoad(jioAdView, jioAdError)
        }
        override fun onAdMediaEnd(jioAdView: JioAdView?) {
            LogHelper.i("Offline: ${videoManager.adspotName}: onAdMediaEnd")
            videoManager.adListener?.onAdRender(jioAdView)
        }
        override fun onAdPrepared(jioAdView: JioAdView?) {
            LogHelper.i("Offline: ${videoManager.adspotName}: onAdPrepared, ${videoManager.lastAd}")
            // While lastAd is false, each prepared ad requests the next one, which continues the
            // chain through onAdDataPrepared.
            if (!videoManager.lastAd && jioAdView != null) {
                jioAdView.fetchNextAdData()
            }
        }
        /**
         * lastAd is set before prepareForDownload so that the final ad's call starts the
         * downloads.
         */
        override fun onAdDataPrepared(jioAd: JioAd?, isLastAd: Boolean) {
            LogHelper.i("Offline: ${videoManager.adspotName}: onAdDataPrepared.isLastAd: $isLastAd")
            videoManager.lastAd = isLastAd
            videoManager.prepareForDownload(jioAd)
        }
        override fun onAdMediaProgress(totalDuration: Long, progress: Long) {
            LogHelper.i("Offline: ${videoManager.adspotName}: onAdMediaProgress() callback totalDuration = $totalDuration, progress = $progress")
        }
        override fun onAdReceived(jioAdView: JioAdView?) {
            LogHelper.i("Offline: ${videoManager.adspotName}:onAdReceived")
            videoManager.adListener?.onAdReceived(jioAdView)
        }
    }
    /**
     * Maps any offline error to a no-fill error whose description is the short error code, such as
     * "EMPTY MEDIA", and passes it to the listener along with the online view that failed.
     */
    class OfflineFallbackCallback(private val manager: JioAdVideoManager, private val view: JioAdView?): OfflineAdCallback{
        override fun onAdError(error: String?, errorDescription: String?) {
            LogHelper.i("Offline: onAdError() called: $error, $errorDescription")
            val errorObj = JioAdError.getErrorObject(JioAdError.JioAdErrorType.ERROR_NOFILL)
            errorObj.errorDescription = error
            manager.adListener?.onAdFailedToLoad(view, errorObj)
        }
        override fun onAdMediaCompleted2() {
            LogHelper.i("Offline: onAdMediaCompleted()")
        }
    }
    /**
     * Each instance matches completion broadcasts against the shared list. When it finds every
     * entry downloaded, it unregisters itself from the context that registered it and stores the
     * list as JSON under "mediaTrackers" for playOfflineAd.
     */
    class DownloadCompleteReceiver(
        private val mediaList: ArrayList<CachedVideoAd>,
        private val manager: JioAdVideoManager,
        private val registeredContext: Context,
        private val callback: DownloadCallback?
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // A broadcast without a download id reads as -1 and is ignored.
            if (id == -1L) return
            mediaList.indices.forEach { if (mediaList[it].getProgress() == id) mediaList[it].setDownloaded(true) }
            if (manager.allAdsDownloaded()) {
                manager.downloadCompletedCount = manager.downloadCompletedCount + 1
                registeredContext.unregisterReceiver(this)
                val cacheMediaString = Gson().toJson(mediaList)
                LogHelper.i("Offline Video Download complete, Storing video trackers in SP")
                SharedPrefsHelper.putString(
                    registeredContext,
                    0,
                    "offline_video_cache_pref",
                    "mediaTrackers",
                    cacheMediaString
                )
                // With three entries each started by startDownload, three receivers are
                // registered; on the final broadcast each sees all entries downloaded and bumps
                // the count to 1, 2, then 3, so only the first one calls onDownloadComplete.
                if (manager.downloadCompletedCount == 1) callback?.onDownloadComplete()
            }
        }
    }
    /**
     * Tells the listener that offline videos are ready; it passes an empty string as the argument.
     */
    class DownloadCompleteCallback(private val manager: JioAdVideoManager) : DownloadCallback {
        override fun onDownloadComplete() {
            manager.adListener?.onOfflineVideoDownloaded("")
        }
    }
    /**
     * Empties mediaList, destroys both views, releases the player and sets all three to null;
     * afterwards the getters return null or their offline defaults until cacheAd builds new views.
     */
    fun onDestory() {
        LogHelper.i("OnDestroy called for JioAdVideoManager")
        mediaList.clear()
        onlineAdView?.onDestroy()
        offlineAdView?.onDestroy()
        offlineController?.releasePlayer()
        onlineAdView = null
        offlineAdView = null
        offlineController = null
    }
}
