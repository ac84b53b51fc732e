/*
 * Handles a curated-widget options response by passing its data, or null on failure, to the model
 * together with the widget's adapter position. The class is itself a function type, so it can be
 * passed directly as the repository callback.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.viewmodel.CommonCmsModel
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedWidget
import com.vallelia.ajio.utility.AppUtils

class CuratedWidgetCallback(
    private val model: CommonCmsModel,
    private val widgetRecord: WidgetRecord
) : (DataCallback<*>) -> Unit {
    override operator fun invoke(dataCallback: DataCallback<*>) {
            // Stores the widget position on the callback before the validity check runs, so it is
            // attached even when the callback is then rejected.
            dataCallback.extraErrorData = widgetRecord.adapterPositionOfWidget
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // A missing adapter position falls back to 0.
            val position = widgetRecord.adapterPositionOfWidget ?: 0
            if (dataCallback.status == DataCallback.SUCCESS) {
                val curatedWidget = dataCallback.data as CuratedWidget?
                model.proccessCuratedWidgetOptionsData(curatedWidget, position)
            } else {
                // A non-success response sends null, so the model still updates the widget at that
                // position.
                model.proccessCuratedWidgetOptionsData(null, position)
            }
        }
    }

}
