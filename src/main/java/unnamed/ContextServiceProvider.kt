package unnamed

import android.content.Context

import androidx.navigation.compose.NavHostControllerKt

import com.vallelia.ajio.services.data.user.UserInformation

/**
 * Nothing is resolved at construction; the context is used only when invoke runs, once per call.
 */
class ContextServiceProvider(
    private val context: Context,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Mode 0 builds a navigation controller, any other mode returns the user information
        return when (mode) {
            0 -> NavHostControllerKt.`_access$createNavController`(context)
            else -> UserInformation.getInstance(context)
        }
    }
}
