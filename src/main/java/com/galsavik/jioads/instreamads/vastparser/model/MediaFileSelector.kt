/*
 * Turns a list of parsed VAST ads into fixed-layout entry arrays for playback and chooses which
 * media file each ad plays. buildMediaList walks vastAds and makes a marked entry for each muted
 * ad. For the other ads it calls selectMediaFile, which keeps only supported codecs and prefers
 * files matching the requested delivery mode. It then picks by bitrate through
 * selectMediaFileByBitrate and the binary search in findClosestBitrateIndex. Built entries sit in
 * mediaList and, when cacheEnabled is set, are copied into cachedMediaList, which later builds and
 * getDeliveryTypeAt read first; setting listUpdated makes the next build discard both lists.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Constants
import com.galsavik.jioads.util.Utility
import unnamed.BitrateComparator
import unnamed.UiHelpers
import java.io.Serializable

class MediaFileSelector {

    /**
     * When true, the next buildMediaList call empties mediaList and cachedMediaList and resets
     * this flag before building, so it must be set after vastAds changes or a cached list is
     * returned instead.
     */
    var listUpdated = false
    var preloaded = false
    var vastAds: List<VastAdContext?>? = ArrayList()
    /**
     * Copy of the last built list, filled only when cacheEnabled is true; once non-empty it is
     * returned by every build until listUpdated is set.
     */
    private val cachedMediaList: ArrayList<Array<out Any?>> = ArrayList<Array<out Any?>>()
    /**
     * Entries of the current build; set to null when a cached list is returned and recreated by
     * the next listUpdated build.
     */
    private var mediaList: ArrayList<Array<out Any?>>? = ArrayList<Array<out Any?>>()
    /**
     * Overwritten with the chosen file's url for each ad in buildMediaList; getDeliveryTypeAt
     * reads entry slot 1 rather than this field.
     */
    private var deliveryType: String = "streaming"
    /**
     * Keyed by an ad's clickUrl; a later extension for the same clickUrl replaces the earlier one,
     * and nothing here clears the map. Slot 18 of every entry holds this same map.
     */
    private val extensionMap = HashMap<String?, VastResource?>()
    /**
     * Checked at the end of each build; when true the result is copied into cachedMediaList.
     */
    var cacheEnabled = false
    companion object {

        /**
         * Returns the ad's adSystem, or an empty string when the context, its vastAd or adSystem
         * is null or empty.
         */
        fun getAdIdentifier(vastAdContextData: VastAdContext?): String? {

            if (vastAdContextData?.vastAd?.adSystem != null) {
                if (!TextUtils.isEmpty(vastAdContextData?.vastAd?.adSystem)) {
                    return vastAdContextData.vastAd?.adSystem
                }
            }

            return ""
        }

        /**
         * Logs each non-null file's apiFramework, or its type when apiFramework is empty, which
         * are the same fields the bitrate search reads; a null list throws NullPointerException.
         */
        fun logBitrateList(mediaFiles: List<VastMediaFile?>?) {

            val sb = StringBuilder()
            for (media in mediaFiles!!) {
                if (media != null) {
                    if (!TextUtils.isEmpty(media.apiFramework)) {
                        sb.append(media.apiFramework).append(" - ")
                    } else {
                        sb.append(media.type).append(" - ")
                    }
                }
            }
            AdsLogger.logInfo("BitrateList-->$sb")

        }

        /**
         * Sorts the media files and picks the one whose bitrate is closest to the requested bitrate,
         * stepping down one entry when the match is above the requested bitrate.
         */
        fun selectMediaFileByBitrate(
            requestedBitrate: Int,
            mediaFiles: MutableList<VastMediaFile?>
        ): VastMediaFile? {

            AdsLogger.logInfo("Checking for requestedBitRate: $requestedBitrate")
            // Logged before and after sorting so the reordering shows in the log.
            logBitrateList(mediaFiles)
            // The binary search below relies on the values it reads rising with index, so this
            // sort must come first; it reorders the list passed in, which is why selectMediaFile
            // passes a copy.
            mediaFiles.sortWith(BitrateComparator(5))
            logBitrateList(mediaFiles)
            // An empty list would yield index 0 and throw on the lookup below; selectMediaFile
            // calls this only with two or more files.
            val closestBitrateIndex =
                findClosestBitrateIndex(mediaFiles, 0, mediaFiles.size - 1, requestedBitrate)
            var currentMediaFile = mediaFiles[closestBitrateIndex]
            var bitrate: String? = null
            AdsLogger.logInfo(
                "BitRate at index: " + closestBitrateIndex + " bitrate: " + (currentMediaFile?.type) +
                        " minbitrate: " + (currentMediaFile?.apiFramework)
            )
            // The step-down is checked only when type is non-empty. apiFramework is read as the
            // bitrate, falling back to type, and a value that isn't an integer counts as equal to
            // the request, so the chosen file is kept.
            if (currentMediaFile != null && currentMediaFile.type != null && currentMediaFile.type!!.length > 0) {
                bitrate = currentMediaFile.apiFramework
                if (TextUtils.isEmpty(bitrate)) {
                    bitrate = currentMediaFile.type.toString()
                }
                if (bitrate != null && (bitrate.toIntOrNull() ?: requestedBitrate) > requestedBitrate) {
                    // Index 0 has no lower neighbour, so a file above the request stays selected
                    // there.
                    if (closestBitrateIndex != 0) {
                        currentMediaFile = mediaFiles[closestBitrateIndex - 1]
                        AdsLogger.logInfo("Bitrate at index: " + (closestBitrateIndex - 1) + " : " + currentMediaFile?.type + " and url: " + currentMediaFile?.url)
                    }
                }
            }
            return currentMediaFile
        }

        /**
         * Recursive binary search over start..end that returns the index of the largest value not
         * above requestedBitrate, or 0 when every value is above it. Example with values 300, 600,
         * 1200 and request 700: mid 1 (600) is lower, so it searches 2..2. 1200 is higher, so it
         * searches 2..1, which is empty and returns start-1 = 1. A request of 100 narrows to 0..-1
         * and returns 0; a request of 2000 ends at 3..2 and returns 2.
         */
        fun findClosestBitrateIndex(
            mediaFiles: List<VastMediaFile?>,
            start: Int,
            end: Int,
            requestedBitrate: Int
        ): Int {
            var start = start
            // When the range is empty, start-1 is the last index below the request; at start 0
            // that would be -1, so 0 is used instead.
            var mid = start - 1
            if (start == 0) {
                mid = start
            }
            if (end >= start) {
                mid = start + (end - start) / 2
                // value.toInt() throws NumberFormatException on a non-numeric value, and the catch
                // then returns the current mid as the answer.
                try {
                    val value =
                        if (!TextUtils.isEmpty(mediaFiles[mid]?.apiFramework)) mediaFiles[mid]?.apiFramework else mediaFiles[mid]?.type
                    // A null value falls to the last branch, so the search moves right as if the
                    // value were lower than the request.
                    if (value!=null && value.toInt() == requestedBitrate) {
                        return mid
                    } else return if (value!=null && value.toInt() > requestedBitrate) {
                        findClosestBitrateIndex(mediaFiles, start, mid - 1, requestedBitrate)
                    } else {
                        start = mid + 1
                        findClosestBitrateIndex(mediaFiles, start, end, requestedBitrate)
                    }
                } catch (e: Exception) {
                    return mid
                }
            }
            return mid
        }
    }

    /**
     * Takes adContent from the first ad group of creative, falling back to the second group when
     * the first gives none; returns null when neither has one.
     */
    fun getLinearFromAdList(vastAdContext: VastAdContext?): AdUnit? {

        var linearCreative: AdUnit? = null

        if(vastAdContext?.creative?.adGroups!=null && vastAdContext.creative!!.adGroups!!.isNotEmpty() && vastAdContext.creative!!.adGroups!![0]!!.adContent != null) {
            linearCreative = vastAdContext.creative!!.adGroups!![0]!!.adContent
        }

        if(linearCreative == null && vastAdContext != null && vastAdContext.creative != null && vastAdContext.creative!!.adGroups!=null && vastAdContext.creative!!.adGroups!!.size>1 && vastAdContext.creative!!.adGroups!![1]!!.adContent != null) {
            linearCreative = vastAdContext.creative!!.adGroups!![1]!!.adContent
        }

        return linearCreative
    }

    /**
     * Same two-group fallback as getLinearFromAdList but read from vastAd; buildMediaList uses
     * this one for media files and duration.
     */
    fun getLinearCreative(vastAdContext: VastAdContext?): AdUnit? {

        var linearCreative: AdUnit? = null

        if(vastAdContext?.vastAd?.adGroups!=null && vastAdContext.vastAd!!.adGroups!!.isNotEmpty() && vastAdContext.vastAd!!.adGroups!![0]!!.adContent != null) {
            linearCreative = vastAdContext.vastAd!!.adGroups!![0]!!.adContent
        }

        if(linearCreative == null && vastAdContext != null && vastAdContext.vastAd != null && vastAdContext.vastAd!!.adGroups!=null && vastAdContext.vastAd!!.adGroups!!.size>1 && vastAdContext.vastAd!!.adGroups!![1]!!.adContent != null) {
            linearCreative = vastAdContext.vastAd!!.adGroups!![1]!!.adContent
        }

        return linearCreative
    }

    /**
     * Synchronized so concurrent builds don't interleave on mediaList, cachedMediaList and
     * extensionMap; getDeliveryTypeAt reads the same lists without this lock.
     */
    @Synchronized
    fun buildMediaList(context: Context?, jioAdView: JioAdView?): List<Array<out Any?>>? {
        try {
            if (listUpdated) {
                if (mediaList == null) {
                    mediaList = ArrayList<Array<out Any?>>()
                } else {
                    mediaList!!.clear()
                }

                cachedMediaList.clear()
                listUpdated = false
            }
            // A cache hit returns the stored entries and clears and drops mediaList, so a list
            // handed out by an earlier uncached return is emptied here while the cached arrays
            // stay intact.
            if (cachedMediaList.size != 0) {
                mediaList?.clear()
                mediaList = null
                return cachedMediaList
            }

            vastAds?.let { ads ->

                if (ads.isEmpty()) {
                    return@let
                }

                // counter is the number of entries this pass would have produced so far. An entry
                // is added only while mediaList holds fewer, so a repeated build without
                // listUpdated finds the earlier entries in place and adds no duplicates.
                var counter = 0

                ads.forEachIndexed { _, adContext ->

                        if (adContext != null && adContext.isMuted) {
                            // Muted ads skip media-file selection and always count toward counter.
                            counter++
                            if (mediaList!=null && mediaList!!.size < counter) {

                                // verifications is dereferenced with !!, and companions is too
                                // when verifications is empty, so a muted ad lacking them throws;
                                // the outer catch then ends the whole pass.
                                if(adContext.vastAd?.verifications!!.size > 0) {
                                    if (adContext.vastAd?.verifications != null) {
                                        for (extension in adContext.vastAd?.verifications!!) {
                                            extensionMap[adContext.clickUrl!!] = extension
                                        }
                                    }
                                }
                                // Companion extensions are used only when the ad has no
                                // verifications.
                                if (adContext.vastAd?.verifications!!.isEmpty() && adContext.vastAd?.companions!!.size > 0) {
                                    if (adContext.vastAd?.companions != null) {
                                        for (companionAd in adContext.vastAd?.companions!!) {
                                            for (ceExtension in companionAd!!.extensions!!) {
                                                extensionMap[adContext.clickUrl!!] = ceExtension
                                            }
                                        }
                                    }
                                }
                                // Muted entry: slot 9 is true here and false in entries built from
                                // a media file, slot 15 holds "Mediation", and slot 1 stays null.
                                val normalAdIdentifier = arrayOf<Any?>(
                                    adContext.adTitle,
                                    null, null, null,
                                    adContext.adDescription, adContext.adSystem,
                                    null, null, null,
                                    true,
                                    adContext.videoController, adContext.adIndex, false, null,
                                    adContext.videoWidth, "Mediation",
                                    null,
                                    0, extensionMap
                                )
                                AdsLogger.logInfo(" added in qualifiedVideoUrlList " + adContext.adTitle)
                                mediaList?.add(normalAdIdentifier)
                            }
                        } else if (adContext != null && getLinearCreative(adContext) != null && getLinearCreative(adContext)!!.mediaFiles != null && getLinearCreative(adContext)!!.mediaFiles!!.isNotEmpty()) {
                            // The streaming flag comes from the view's controller, or false
                            // without one. counter grows only when a file is chosen, so an ad
                            // without a usable file takes no slot.
                            val selectedFile = selectMediaFile(getLinearCreative(adContext)!!.mediaFiles, context, jioAdView, jioAdView?.adViewController?.isStreamingEnabled(adContext.clickUrl, adContext.skipText) ?: false)
                            if (selectedFile != null) ++counter
                            if (mediaList != null && mediaList!!.size < counter) {

                                val isStreamDelivery =
                                    jioAdView?.adViewController?.isStreamingEnabled(adContext.clickUrl, adContext.skipText) ?: false;

                                val mediaFileAndLlink= selectedFile
                                mediaFileAndLlink?.let {
                                    val t: Any? = it.bitrate
                                    // The chosen file's url field holds the delivery mode compared
                                    // in selectMediaFile; an empty one is stored as progressive in
                                    // slot 1.
                                    deliveryType = if (it.url != null && !TextUtils.isEmpty(it.url)) it.url!! else "progressive"
                                    var collectionId: String? = ""
                                    var storyId: String? = ""
                                    // collectionId and storyId stay empty strings unless the ad's
                                    // title or first ad group id are non-empty.
                                    if (adContext.vastAd?.title != null && adContext.vastAd?.title!!.isNotEmpty()) {
                                        collectionId = adContext.vastAd?.title.toString()
                                    }
                                    if (adContext.vastAd?.adGroups != null && adContext.vastAd?.adGroups!!.isNotEmpty()) {
                                        if (adContext.vastAd?.adGroups!![0]?.id != null && adContext.vastAd?.adGroups!![0]?.id!!.isNotEmpty()) {
                                            storyId = adContext.vastAd?.adGroups!![0]?.id.toString()
                                        }
                                    }
                                    val anId = getAdIdentifier(adContext)
                                    // Duration in whole seconds, converted from the linear
                                    // creative's duration text.
                                    val duration: Int = Utility.convertTimeToSec(getLinearCreative(adContext)?.duration)
                                    // Slot 12 is true when the context has a non-empty pageUrl.
                                    val pixalatedEnabled = !TextUtils.isEmpty(adContext.pageUrl)

                                    if (adContext.vastAd?.verifications!!.size > 0) {
                                        if (adContext.vastAd?.verifications != null) {
                                            for (extension in adContext.vastAd?.verifications!!) {
                                                extensionMap[adContext.clickUrl!!] = extension
                                            }
                                        }
                                    }
                                    if (adContext.vastAd?.verifications!!.isEmpty() && adContext.vastAd?.companions!!.size > 0) {
                                        if (adContext.vastAd?.companions != null) {
                                            for (ccExtension in adContext.vastAd?.companions!!) {
                                                for (cceExtension in ccExtension!!.extensions!!) {
                                                    extensionMap[adContext.clickUrl!!] = cceExtension
                                                }
                                            }
                                        }
                                    }

                                    // Both kinds of entry use 19 positional slots and
                                    // getDeliveryTypeAt reads slot 1 by index, so slots must not
                                    // be reordered.
                                    val normalAdIdentifier: Array<Serializable?> = arrayOfNulls<Serializable>(19)
                                    // The cast throws ClassCastException if bitrate is not
                                    // Serializable, and the outer catch then ends the pass.
                                    normalAdIdentifier[0] = t as Serializable?
                                    normalAdIdentifier[1] = deliveryType
                                    normalAdIdentifier[2] = adContext.clickUrl
                                    normalAdIdentifier[3] = anId
                                    normalAdIdentifier[4] = it.height
                                    normalAdIdentifier[5] = it.delivery
                                    // Stored as a string, unlike the numeric duration in slot 14.
                                    normalAdIdentifier[6] = adContext.timeoutMillis.toString()
                                    normalAdIdentifier[7] = collectionId
                                    normalAdIdentifier[8] = storyId
                                    normalAdIdentifier[9] = false
                                    normalAdIdentifier[10] = null
                                    normalAdIdentifier[11] = null
                                    normalAdIdentifier[12] = pixalatedEnabled
                                    normalAdIdentifier[13] = adContext.skipText
                                    normalAdIdentifier[14] = duration
                                    normalAdIdentifier[15] = adContext.skipLabel
                                    normalAdIdentifier[16] = adContext.errorUrl
                                    normalAdIdentifier[17] = adContext.skipOffset
                                    // Every entry references the same map, so extensions added for
                                    // later ads also show through earlier entries.
                                    normalAdIdentifier[18] = extensionMap
                                    AdsLogger.logInfo("added in qualifiedVideoUrlList $t")
                                    mediaList?.add(normalAdIdentifier)
                                }
                            }
                        }
                }
            }

        } catch (e: Exception) {
            // Any failure stops the loop; the entries added before it are still cached and
            // returned below.
            AdsLogger.logWarning(Utility.printStacktrace(e))
        }

        if (cacheEnabled && mediaList != null) {
            // Copies references only, so the cached arrays are the same objects as those in the
            // returned list.
            cachedMediaList.clear()
            cachedMediaList.addAll(mediaList!!)
        }
        return mediaList
    }

    /**
     * Returns the creatives of the first ad group of vastAd, or of the second group when the first
     * list is null or empty; null when neither has any.
     */
    fun getImpressionList(vastAdContext: VastAdContext?): List<VastCreative?>? {
        var impressionList: List<VastCreative?>? = null
        if(vastAdContext?.vastAd?.adGroups != null && vastAdContext.vastAd!!.adGroups!!.isNotEmpty() && vastAdContext.vastAd!!.adGroups!![0]!!.creatives!=null) {
            impressionList = vastAdContext.vastAd!!.adGroups!![0]!!.creatives
        }

        if((impressionList == null || impressionList.isEmpty()) && vastAdContext != null && vastAdContext.vastAd != null && vastAdContext.vastAd!!.adGroups != null && vastAdContext.vastAd!!.adGroups!!.size>1 && vastAdContext.vastAd!!.adGroups!![1]!!.creatives!= null) {
            impressionList = vastAdContext.vastAd!!.adGroups!![1]!!.creatives
        }
        return impressionList
    }

    fun selectMediaFile(
        mediaList: List<VastMediaFile?>?,
        context: Context?,
        jioAdView: JioAdView?,
        isStreamRequested: Boolean
    ): VastMediaFile? {
        /*
        1. Remove unsupported types from the list.
        2. Prefer media files matching the requested delivery type.
        3. If only one media file can be used, return it.
        4. If more, select by bitrate closeness.
         */
        //Total supported mediaFiles by SDK
        val allSupportedMediaFiles = ArrayList<VastMediaFile?>()
        for ((_, mediaFile) in mediaList.orEmpty().withIndex()) {
            // A file is kept only when its codec is non-null and listed in
            // Constants.SupportedMimeTypes, which also drops null files; the rest are logged and
            // skipped.
            if (mediaFile?.codec != null && Constants.SupportedMimeTypes.contains(mediaFile.codec!!)) {
                allSupportedMediaFiles.add(mediaFile)
                continue
            }
            AdsLogger.logInfo("Unsupported type: " + mediaFile?.codec)
        }

        var supportedMediaList: List<VastMediaFile?> = allSupportedMediaFiles.toList()

        // Filter mediafile by delivery type
        val filteredMediaFiles = ArrayList<VastMediaFile?>()

        // The url field is compared with the literal delivery modes: streaming when
        // isStreamRequested, otherwise progressive.
        for ((_, supportedFiles) in supportedMediaList.withIndex()) {
            if (supportedFiles != null) {
                if (isStreamRequested) {
                    if ("streaming" == supportedFiles.url) {
                        filteredMediaFiles.add(supportedFiles)
                    }
                } else if ("progressive" == supportedFiles.url) {
                    filteredMediaFiles.add(supportedFiles)
                }
            }
        }
        val filteredSupportedMediaList = filteredMediaFiles.toList()
        // If no file matches the requested mode, every supported file stays eligible instead of
        // none.
        supportedMediaList =
            if (filteredSupportedMediaList.isNotEmpty()) filteredSupportedMediaList else supportedMediaList
        var selectedMediaFile: VastMediaFile? = null
        if (supportedMediaList.isNotEmpty()) {
            // With several files but a null context, the else branch below returns the first file
            // without any bitrate check.
            val supportMedialFileSize: Int = supportedMediaList.size
            var bitrate: Int? = null
            var finalBitrate = 0
            //If there are more than one, try to select the one that suits the network and device
            if (supportMedialFileSize > 1 && context != null) {
                val networkConnType = Utility.getNetworkConnectionType(context)
                if (jioAdView != null) {
                    bitrate = jioAdView.videoBitRate
                }
                // A view bitrate above 1 overrides the network table; null, 0 or 1 fall through to
                // it.
                if (bitrate != null && bitrate > 1) {
                    AdsLogger.logInfo("Developer requested bitrate: $bitrate")
                    selectedMediaFile = selectMediaFileByBitrate(bitrate, supportedMediaList.toMutableList())
                } else {
                    // Each branch sets the cap named in the message it logs, with television UI
                    // mode getting the highest value and, for two of the codes, tablets a middle
                    // one. A code with no branch leaves finalBitrate at 0, so the search returns
                    // index 0 of the sorted list.
                    when (networkConnType) {
                        "1", "7" -> {
                            finalBitrate =
                                if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 3500 else 640
                            UiHelpers.deliverMessage(finalBitrate, "Connection type is LAN/wifi and max bit rate is: ", AdsLogger)
                        }
                        "3" -> {
                            finalBitrate =
                                if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 160 else if (Utility.isDeviceTypeTablet(
                                        context
                                    )
                                ) 128 else {
                                    64
                                }
                            UiHelpers.deliverMessage(finalBitrate, "Connection type is 2G and max bit rate is: ", AdsLogger)
                        }
                        "4" -> {
                            finalBitrate =
                                if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 320 else if (Utility.isDeviceTypeTablet(
                                        context
                                    )
                                ) 160 else {
                                    128
                                }
                            UiHelpers.deliverMessage(finalBitrate, "Connection type is 3G and max bit rate is: ", AdsLogger)
                        }
                        "5" -> {
                            finalBitrate =
                                if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 2000 else 500
                            UiHelpers.deliverMessage(finalBitrate, "Connection type is 4G and max bit rate is: ", AdsLogger)
                        }
                        "6" -> {
                            finalBitrate =
                                if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) 3500 else 1200
                            UiHelpers.deliverMessage(finalBitrate, "Connection type is 5G and max bit rate is: ", AdsLogger)
                        }
                    }
                    // Example: code "5" on a phone gives 500; among sorted values 300, 600, 1200
                    // the search picks 300, the largest not above 500.
                    selectedMediaFile = selectMediaFileByBitrate(finalBitrate, supportedMediaList.toMutableList())
                }
            } else {
                //if only supported mediaFile is present, return it
                AdsLogger.logInfo("only 1 media file present")
                // Reached with exactly one file, or with several when context is null.
                if (supportedMediaList[0] != null) {
                    selectedMediaFile = supportedMediaList[0]
                }
            }
        }
        // Null only when no file has a supported codec.
        return selectedMediaFile
    }

    /**
     * Reads slot 1 of the entry at index, preferring cachedMediaList. An index past both lists, a
     * null or empty slot, or any exception gives progressive, so muted entries, whose slot 1 is
     * null, also report progressive.
     */
    fun getDeliveryTypeAt(index: Int): String {
        var del: String? = null
        try {
            if (cachedMediaList.isNotEmpty() && cachedMediaList.size > index) {
                del = cachedMediaList[index][1]?.toString()
            } else if (mediaList != null && mediaList!!.size > index) {
                del = mediaList!![index][1]?.toString()
            }
        } catch (e: Exception) {
            // Falls back to progressive below.
        }
        if (del == null || TextUtils.isEmpty(del)) {
            del = "progressive"
        }
        return del

    }

    fun setDeliveryType(type: String) {
        // The value is not stored.
    }


    fun setAdSourceText(adSource: String?) {

    }

}
