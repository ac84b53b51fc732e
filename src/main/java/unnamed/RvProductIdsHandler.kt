/*
 * Handles a comma-separated id string for the rv widget. An empty input or too few ids removes the
 * widget. Otherwise it keeps at most rvMax ids and rejoins them. If the result matches the ids
 * last stored on the widget state, it only notifies. If not, it clears the widget from the map,
 * stores the new ids and fetches products for them.
 */
package unnamed

import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate

class RvProductIdsHandler(val `delegate`: CommonCmsViewDelegate) :
    Function1<String?, Unit> {
  override fun invoke(rvUrl: String?) {
    var noLastIds: Boolean
    var isEmpty: Boolean
    var productIds: String = ""
    var rvids: List<String>
    if (rvUrl == null || rvUrl.isEmpty()) {
      isEmpty = true
    } else isEmpty = false
    if (isEmpty) {
      `delegate`.removeRvProductWidget(`delegate`.rvWidgetState().rvPositions)
    } else {
      // A trailing comma yields an empty last element that still counts toward rvMin and rvMax.
      val list: List<String> = rvUrl!!.split(",")
      if (list.size < CMSConfigInitializer.rvMin) {
        `delegate`.removeRvProductWidget(`delegate`.rvWidgetState().rvPositions)
      } else {
        // Keep only the newest rvMax ids.
        if (list.size > CMSConfigInitializer.rvMax) {
          // The end ids are kept; for example, "a,b,c" with rvMax 2 gives indexStart 1, indexEnd 3
          // and the sublist [b, c].
          val indexStart: Int = list.size - CMSConfigInitializer.rvMax
          val indexEnd: Int = indexStart + CMSConfigInitializer.rvMax
          rvids = list.subList(indexStart, indexEnd)
        } else {
          rvids = list
        }
        val iterator: Iterator<String> = rvids.iterator()
        while (iterator.hasNext()) {
          val element: String = iterator.next()
          productIds = AppUtils2.plusPlain(productIds, element, ",")
        }
        if (productIds.length > 0) {
          // removeSuffix drops a single trailing comma if one is present.
          productIds = productIds.removeSuffix(",")
        }
        noLastIds = `delegate`.rvWidgetState().lastRvProductIds.length == 0
        if (!noLastIds && `delegate`.rvWidgetState().lastRvProductIds == productIds) {
          `delegate`.notifyRvProducts(`delegate`.rvWidgetState().rvPositions)
        } else {
          `delegate`.removeRvFromMap(`delegate`.rvWidgetState().rvPositions)
          // The ids are stored before the fetch, so an identical string passed in later takes the
          // notify branch instead of fetching again.
          `delegate`.rvWidgetState().lastRvProductIds = productIds
          `delegate`.cmsViewModel().fetchRvProducts(productIds, false, "HOME_RV_WIDGET")
        }
      }
    }
  }
}
