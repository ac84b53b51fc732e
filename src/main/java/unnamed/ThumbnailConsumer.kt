/*
 * Handles results from an RxJava stream for one home-page video or image view holder. With id 0 it
 * shows the received bitmap or a placeholder and then disposes the holder's subscription; with any
 * other id it only shows the placeholder.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.viewholder.revamp.VideoAndImageModel

import io.reactivex.functions.Consumer

class ThumbnailConsumer(private val holder: VideoAndImageModel.ViewHolder,private val id: Int): Consumer<Any> {
    override fun accept(t: Any?) {
        when(id){
            0 -> {
                holder.apply {
                    // A value that is not an AbstractBitmap fails this cast, while null is
                    // allowed.
                    val thumbnail = t as VideoAndImageModel.AbstractBitmap?
                    val tag = ivThumbnail.tag.toString()
                    val bitmap = thumbnail?.bitmap
                    val url = pageDetails.mobileCatAppUrl
                    // The bitmap is shown only when the image view's tag still equals the holder's
                    // current page url, ignoring case. A mismatched tag or a null bitmap gives the
                    // placeholder.
                    if (tag.equals(url, ignoreCase = true) && bitmap != null) {
                        ivThumbnail.setImageBitmap(bitmap)
                    } else {
                        ivThumbnail.setImageResource(R.drawable.component_placeholder)
                    }
                    // Disposing after the first result stops any later results from being handled
                    // for this holder.
                    if (disposable?.isDisposed == false) {
                        disposable?.dispose()
                    }
                }
            }
            else -> {
                holder.apply {
                    ivThumbnail.setImageResource(R.drawable.component_placeholder)
                }
            }
        }
    }
}
