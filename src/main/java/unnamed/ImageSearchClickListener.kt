/*
 * Routes a click to the holder's image delegate: kind 0 calls the image click handler, and any
 * other kind calls the select handler.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.search.viewholder.ImageSearchViewHolder

public class ImageSearchClickListener(private val holder: ImageSearchViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.searchImageDelegate.onImageClickListener()
            else -> holder.searchImageDelegate.onImageSelectListener()
        }
    }
}
