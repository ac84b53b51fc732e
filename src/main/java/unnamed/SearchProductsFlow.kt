/*
 * Flow builder body that fetches search products once and emits the whole result as a single
 * value.
 */
package unnamed

import com.vallelia.ajio.search.domain.SearchUseCases
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

class SearchProductsFlow(val useCases: SearchUseCases, val query: Ref.ObjectRef<String>, val filters: Map<*, *>, val params: HashMap<*, *>): suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // query is a shared reference, so the string used is the one element holds when the flow
        // is collected, not when it was built.
        val result = useCases.searchNetworkRepos.getSearchProducts(query.element, filters, params)
        collector.emit(result)
    }
}
