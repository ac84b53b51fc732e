package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment

// Downloads the invoice through the OrderSummaryFragment shown in the home activity's parent fragment.
suspend fun Activity.downloadInvoice(orderId: String, shipmentCode: String) {
	// Activities that are not the home activity do nothing.
	if (this is AjioHomeActivity) {
		val parentFragment: Fragment? = this.parentFragment
		val childFragmentManager: FragmentManager? = parentFragment?.childFragmentManager
		// The fragment is found only through its tag in the parent fragment's child manager.
		val fragment = childFragmentManager?.findFragmentByTag("OrderSummaryFragment")
		// This cast is non-null, so a missing parent fragment or tagged fragment throws here.
		val orderSummaryFragment = fragment as OrderSummaryFragment

		orderSummaryFragment.downloadInvoice(orderId, shipmentCode)
	}
}
