/*
 * View holder that finds six child views of an item layout by tag, not by id. It reads each tag
 * from an external provider once, at construction.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TaggedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView
    val subtitleView: TextView
    val priceView: TextView
    val imageView: ImageView
    val containerLayout: FrameLayout
    val badgeView: TextView

    init {
        val tagProvider = com.galsavik.jioads.adinterfaces.c_2.b_2.a
        // Each lookup takes a view whose tag equals the provider's value. A view of a different
        // class under that tag fails the cast to the field's type.
        titleView = view.findViewWithTag(tagProvider.t())
        subtitleView = view.findViewWithTag(tagProvider.q())
        priceView = view.findViewWithTag(tagProvider.e())
        imageView = view.findViewWithTag(tagProvider.m())
        containerLayout = view.findViewWithTag(tagProvider.u())
        badgeView = view.findViewWithTag(tagProvider.i())
    }
}
