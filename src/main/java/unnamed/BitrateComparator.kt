package unnamed

import android.text.TextUtils
import com.galsavik.jioads.instreamads.vastparser.model.VastMediaFile

/**
 * Orders VAST media files by bitrate, lowest first, so MediaFileSelector can binary-search the one
 * closest to the requested bitrate. The bitrate is read as MediaFileSelector reads it: from
 * apiFramework when set, else from type; a missing or non-numeric value counts as 0.
 */
class BitrateComparator(private val kind: Int) : Comparator<VastMediaFile?> {

    override fun compare(first: VastMediaFile?, second: VastMediaFile?): Int {
        return bitrateOf(first).compareTo(bitrateOf(second))
    }

    private fun bitrateOf(mediaFile: VastMediaFile?): Int {
        val value = if (!TextUtils.isEmpty(mediaFile?.apiFramework)) mediaFile?.apiFramework else mediaFile?.type
        return value?.trim()?.toIntOrNull() ?: 0
    }
}
