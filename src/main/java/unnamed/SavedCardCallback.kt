/*
 * Both branches dismiss the progress bar first, whatever the status. Status 0 is the only value
 * that causes any further change to the fragment.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.savedcard.SavedCardFragment
import com.vallelia.ajio.services.data.Payment.StoredPaymentInstrument
import kotlin.jvm.internal.Lambda

/** Type 0 handles loaded saved cards, any other type a finished card change. */
class SavedCardCallback(
    @JvmField val fragment: SavedCardFragment,
    @JvmField val type: Int
) : Lambda<Unit>(1), Function1<DataCallback<*>, Unit> {

    override fun invoke(p1: DataCallback<*>) {
        when (type) {
            0 -> {
                fragment.dismissProgressBar()
                // Only status 0 stores the data as the fragment's StoredPaymentInstrument and
                // redraws the view; pushScreenView runs for every status.
                if (p1.status == 0) {
                    fragment.storedPaymentInstrument = p1.data as StoredPaymentInstrument?
                    fragment.setView()
                }
                fragment.pushScreenView()
            }
            else -> {
                fragment.dismissProgressBar()
                if (p1.status == 0) {
                    // Status 0 here calls getSavedCard to load the saved cards again; any other
                    // status leaves the view as it is.
                    fragment.getSavedCard()
                }
            }
        }
    }
}
