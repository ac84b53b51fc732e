package unnamed

import android.content.Intent
import android.os.Bundle
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import java.io.Serializable

/** Typed reads of serialized extras (API 33 and above), which yield null on a type mismatch. */
object BundleParcelableListReader {
    fun readCartAddress(data: Intent): Any? =
        data.getSerializableExtra("BUNDLE_CART_ADDRESS", CartDeliveryAddress::class.java)

    fun readCartEntry(data: Intent): Any? =
        data.getSerializableExtra("DELETE_CART_ENTRY", CartEntry::class.java)

    /** The notification list of a NotificationListFragment's arguments. */
    fun getSerializable(bundle: Bundle): Serializable? =
        bundle.getSerializable("NOTIFICATION_LIST", ArrayList::class.java)
}
