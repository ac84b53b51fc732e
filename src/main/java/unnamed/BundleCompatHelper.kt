package unnamed

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.vallelia.ajio.services.data.Order.orderhistory.DateRangeItem

/** Typed reads of fragment arguments for API 33 and above, where the untyped getters are deprecated. */
object BundleCompatHelper {

    /** The order date ranges the date range sheet was handed under "dateRange". */
    @RequiresApi(33)
    fun getDateRangeList(bundle: Bundle): ArrayList<DateRangeItem>? =
        bundle.getParcelableArrayList("dateRange", DateRangeItem::class.java)

    /** The files a product-tag sheet hands back under "extra_uploaded_file". */
    @RequiresApi(33)
    fun getSerializableCompat(bundle: Bundle): ArrayList<*>? =
        bundle.getSerializable("extra_uploaded_file", ArrayList::class.java)
}
