/*
 * Removes product str from the closet through wishlistDelegate, tagging the source as the plp
 * screen.
 */
package unnamed

import com.vallelia.ajio.plp.data.NewPlpViewModel

suspend fun NewPlpViewModel.removeFromCloset(str: String) {
    wishlistDelegate.removeProductFromCloset(str, "plp screen")
}
