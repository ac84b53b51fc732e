/*
 * Applies the result of a video thumbnail load to one view holder. In mode 0 the item is a bitmap
 * wrapper. Any other mode treats it as an error and shows the placeholder.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentVideoViewModel

import io.reactivex.functions.Consumer

class VideoThumbnailConsumer(private val holder: ComponentVideoViewModel.ViewHolder, private val mode: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                // The bitmap is shown only if the image view's tag still matches the holder's
                // video URL, ignoring case. A result for a different URL, or a null bitmap, shows
                // the placeholder instead.
                val bitmap: ComponentVideoViewModel.AbstractBitmap? = t as ComponentVideoViewModel.AbstractBitmap?
                if (holder.thumbnailImageView.tag.toString().equals(
                        holder.videoUrl, ignoreCase = true)
                    && bitmap?.bitmap != null) {
                    holder.thumbnailImageView.setImageBitmap(bitmap?.bitmap)
                } else {
                    holder.thumbnailImageView.setImageResource(R.drawable.component_placeholder)
                }
                // After a mode 0 result, the holder's subscription is disposed if it is still
                // active.
                if (holder.disposable != null) {
                    if (!holder.disposable!!.isDisposed) {
                        holder.disposable?.dispose()
                    }
                }
            }
            else -> {
                val throwable = t as Throwable
                holder.thumbnailImageView.setImageResource(R.drawable.component_placeholder)
            }
        }
    }
}
