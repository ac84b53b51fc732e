/*
 * Handles a captcha result for the login password fragment: mode 0 shows the value as a Bitmap,
 * and any other mode treats it as a Throwable and hides the captcha view.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.vallelia.ajio.login.fragment.LoginPasswordFragmentRevamp
import kotlin.jvm.internal.Lambda

class LoginCallback(
    val fragment: LoginPasswordFragmentRevamp,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> fragment.displayCaptcha(value as Bitmap)
            else -> {
                val e = value as Throwable
                fragment.captchaView!!.visibility = View.GONE
            }
        }
    }
}
