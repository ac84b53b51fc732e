/*
 * Picks one of four actions by caseId: put a placeable into an array, insert a collection into a
 * list, append a search result to a nested list, or push a banner select-content event. The
 * secondary constructor picks the insertion action.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData

class BannerLambda(private val data: Any,
                   private val index: Int,
                   private val caseId: Int) : (Any?) -> Any {

    constructor(index: Int, collection: Collection<*>) : this(collection, index, 1)


    override fun invoke(placeable: Any?): Any = when(caseId) {
        0 -> (data as Array<Placeable>).set(index + 1, placeable as Placeable)
        1 -> (placeable as MutableList<Any?>).addAll(index, data as Collection<Any?>)
        // The range runs from the minimum to the maximum of the numbers, so [3, 1, 7] gives 1..7;
        // an empty list throws.
        2 -> {
            (data as List<MutableList<SearchResult>>)[index]
                .add(SearchResult((placeable as List<Number>), (placeable.map{ it.toInt() }.minOf { it}..placeable.map{ it.toInt() }.maxOf { it})))
            Unit
        }
        else -> (placeable as Number).toInt().let { position ->
            (data as ArrayList<BannerData>)[position].bannerUrl.run {
                (if (this != null && contains("?")) substring(lastIndexOf("/") + 1,
                    indexOf("?"))
                else this?.run { substring(lastIndexOf("/") + 1) }) ?: ""

            }.let {

                // The label is the URL's last path segment without its query, so a/x.jpg?s=1 gives
                // x.jpg; a null URL gives an empty string.
                FleekGAUtils.pushSelectContentEventForFleek(
                    it,
                    "fleek_insert_banner",
                    it,
                    "$index|$position")

            }
        }
    }

}
