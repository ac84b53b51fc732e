package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

/**
 * The typed (API 33) read of the "deeplinkData" Intent from a fragment's arguments.
 */
object ParcelableReader {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readDeeplinkData(bundle: Bundle): Any? = bundle.getParcelable("deeplinkData", Intent::class.java)
}
