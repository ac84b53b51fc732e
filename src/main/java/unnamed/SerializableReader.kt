package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/**
 * Typed (API 33) reads of the cancel flow's order ("cart order"), the return flow's items
 * ("RETURN_ITEMS_DATA") and both flows' gifts ("GIFTS_ITEMS_DATA"); the caller casts them to their types.
 */
object SerializableReader {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getCartOrder(bundle: Bundle): Any? = bundle.getSerializable("cart order", Serializable::class.java)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getReturnItems(bundle: Bundle): Any? = bundle.getSerializable("RETURN_ITEMS_DATA", Serializable::class.java)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getGiftItems(bundle: Bundle): Any? = bundle.getSerializable("GIFTS_ITEMS_DATA", Serializable::class.java)
}
