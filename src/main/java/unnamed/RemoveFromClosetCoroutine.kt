/*
 * Removes a product from the closet, labelling the source "plp screen".
 */
package unnamed

import com.vallelia.ajio.plp.data.PlpPeekViewModel

suspend fun PlpPeekViewModel.removeFromCloset(
    productCode: String
) {
    wishlistDelegate.removeProductFromCloset(
        productCode,
        "plp screen"
    )
}
