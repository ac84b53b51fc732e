/*
 * Supplies three lazily run probes, each selected by kind. Kind 0 gets the window layout
 * component, kind 1 builds an ad-measurement Partner, and kind 2 checks whether the runtime's
 * input arguments mention jdwp. The shared instances in the companion are meant to be invoked as
 * () -> Any? providers.
 */
package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.SafeWindowLayoutComponentProvider
import com.iab.omid.library.ril.adsession.Partner
import java.lang.management.ManagementFactory

/**
 * Providers for the window layout component, the OM ad partner and a debugger (JDWP) check.
 */
class EnvironmentProbe(private val kind: Int) : () -> Any? {

    companion object {
        @JvmField
        val windowLayoutComponentProbe = EnvironmentProbe(0)

        @JvmField
        val adPartnerProbe = EnvironmentProbe(1)

        @JvmField
        val jdwpProbe = EnvironmentProbe(2)

        @JvmStatic
        fun getWindowLayoutComponent2(): WindowLayoutComponent? {
            val loader = SafeWindowLayoutComponentProvider::class.java.classLoader
            // A missing class loader or a failed compatibility check yields null before the
            // extensions are touched.
            return if (loader == null || !SafeWindowLayoutComponentProvider.canUseWindowLayoutComponent(loader)) {
                null
            } else {
                try {
                    WindowExtensionsProvider.getWindowExtensions().windowLayoutComponent
                } catch (e: UnsupportedOperationException) {
                    null
                }
            }
        }

        @JvmStatic
        fun createAdPartner(): Partner =
            Partner.createPartner("JioAds", "AN-1.15.96")
    }

    override fun invoke(): Any? {
        // Kind 2 and any other value both run the jdwp check.
        return when (kind) {
            0 -> getWindowLayoutComponent2()
            1 -> createAdPartner()
            else -> isJdwpEnabled()
        }
    }

    fun isJdwpEnabled(): Boolean {
        // Any Throwable, for example when the management classes are absent, makes the result
        // false instead of failing the caller.
        return try {
            ManagementFactory.getRuntimeMXBean()
                .getInputArguments()
                .toString()
                .contains("jdwp")
        } catch (e: Throwable) {
            false
        }
    }
}
