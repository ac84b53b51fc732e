package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.validators.ValidationCallback
import com.vallelia.ajio.utility.validators.ValidationHolder

/**
 * The form validators' callback (kind 19): the app constructs no other kind.
 */
public class ModeSwitchedAdapter(val kind: Int) : ValidationCallback
{
    // Media3 (extractors, codecs, bundles, chunk extractors, ID3, track selection), Firebase (messaging,
    // remote config, common, performance, datatransport) and Guava internals: the library runs its own copy

    // The error text is set only when a layout is attached, and the analytics event is sent only
    // when form data exists. Either step can run without the other.
    override fun execute(validationHolder: ValidationHolder): Unit  {
        val error = validationHolder.errMsg
        val layout = validationHolder.textInputLayout
                if (layout != null) {
                    layout.error = error
        }
        val gaFormData = validationHolder.gaFormData
                if (gaFormData != null) {
                    AnalyticsManager.getInstance().gtmEvents.gtmEventsToGa(gaFormData.gaCategory, gaFormData.formType, gaFormData.erroMsg, gaFormData.screenName)
        }
    }
}
