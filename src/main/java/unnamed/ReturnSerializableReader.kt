package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/**
 * Typed (API 33) reads of the return flow's extras: the return items ("RETURN_ITEMS_DATA") and
 * the gifts ("GIFTS_ITEMS_DATA"); the caller casts them to their types.
 */
object ReturnSerializableReader {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getReturnItems(bundle: Bundle): Any? = bundle.getSerializable("RETURN_ITEMS_DATA", Serializable::class.java)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getGiftItems(bundle: Bundle): Any? = bundle.getSerializable("GIFTS_ITEMS_DATA", Serializable::class.java)
}
