package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

/**
 * The typed (API 33) read of the "deeplinkData" Intent from the deep link extras.
 */
object DeeplinkBundleReader {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getDeeplinkData(bundle: Bundle): Any? = bundle.getParcelable("deeplinkData", Intent::class.java)
}
