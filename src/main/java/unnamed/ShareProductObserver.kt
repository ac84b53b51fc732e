package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment

/**
 * Hands the PDP's share text, once the view model has built it, to the fragment's share options.
 * The source tag tells which screen asked for the share (9 = the revamped PDP).
 */
class ShareProductObserver(private val fragment: NewProductDetailsFragment, val source: Int) : Observer<String> {
    override fun onChanged(shareText: String) {
        fragment.showShareOptions(shareText)
    }
}
