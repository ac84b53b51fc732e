package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.EddResult

/**
 * Shows the delivery estimate for the checked pincode on the PDP once it arrives; failures keep the
 * previous result.
 */
class EddDetailsObserver(private val fragment: NewProductDetailsFragment) : Observer<DataCallback<EddResult>> {
    override fun onChanged(eddDetailsDataCallback: DataCallback<EddResult>) {
        if (eddDetailsDataCallback.status == DataCallback.SUCCESS) {
            fragment.showEddSuccessUi(eddDetailsDataCallback.data)
        }
    }
}
