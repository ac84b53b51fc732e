package unnamed

import com.vallelia.ajio.home.viewmodel.CommonCmsModel
import com.vallelia.ajio.services.data.Product.WidgetRecord

/** A failed curated-widget request hides the widget at the record's position, as an empty answer does. */
class CuratedWidgetErrorCallback(
    private val model: CommonCmsModel,
    private val widgetRecord: WidgetRecord
) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        model.proccessCuratedWidgetOptionsData(null, widgetRecord.adapterPositionOfWidget)
    }
}
