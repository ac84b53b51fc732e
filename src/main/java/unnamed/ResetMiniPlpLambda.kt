/*
 * Clears the view model's miniPlpApiCalled flag; nothing in the body suspends.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

suspend inline fun FleekViewModel.miniPlp() {
    this.miniPlpApiCalled = false
}
