package unnamed

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The typed (API 33) read of the "deeplinkData" Intent extra.
 */
object DeeplinkExtras {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getDeeplinkIntent(intent: Intent): Any? = intent.getParcelableExtra("deeplinkData", Intent::class.java)
}
