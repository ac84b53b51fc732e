/*
 * Loads a post's details with fixed query parameters and collects the flow through a collector
 * bound to this view model.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.FleekQueryParameters

suspend fun FleekViewModel.FleekPostDetailsLoader(postId: String) = repository.getPostDetails(postId, FleekQueryParameters("AJIO")).collect(FleekPostDetailsCollector(this))
