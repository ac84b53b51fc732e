package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/**
 * Typed (API 33) reads of the return flow's extras: x the return items ("RETURN_ITEMS_DATA"), A
 * the gifts ("GIFTS_ITEMS_DATA"); the caller casts them to their types.
 */
object g5 {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun x(bundle: Bundle): Any? = bundle.getSerializable("RETURN_ITEMS_DATA", Serializable::class.java)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun A(bundle: Bundle): Any? = bundle.getSerializable("GIFTS_ITEMS_DATA", Serializable::class.java)
}
