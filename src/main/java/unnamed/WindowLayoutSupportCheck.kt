/*
 * Uses reflection to check whether the window layout component class, loaded through the given
 * class loader, has public methods for adding and removing window layout listeners. Both must be
 * public for the check to return true.
 */
package unnamed

import android.app.Activity
import androidx.window.layout.SafeWindowLayoutComponentProvider
import java.util.function.Consumer

class WindowLayoutSupportCheck(private val loader: ClassLoader) : () -> Boolean {
    override fun invoke(): Boolean {
        val newWindowLayoutComponent =
            SafeWindowLayoutComponentProvider.windowLayoutComponentClass(this.loader)
        // The add method is looked up with Activity and Consumer parameters, while the remove
        // method is looked up with Consumer alone.
        val type = arrayOf<Class<*>>(Activity::class.java, Consumer::class.java)
        // getMethod throws NoSuchMethodException when no method matches, so a missing method shows
        // up as an exception rather than a false result.
        val addListenerMethod = newWindowLayoutComponent.getMethod(
            "addWindowLayoutInfoListener",
            *type
        )
        val removeListenerMethod = newWindowLayoutComponent.getMethod(
            "removeWindowLayoutInfoListener",
            Consumer::class.java
        )
        // Both methods must pass isPublic; if either fails, the result is false.
        return SafeWindowLayoutComponentProvider.isPublic(addListenerMethod) &&
                SafeWindowLayoutComponentProvider.isPublic(removeListenerMethod)
    }
}
