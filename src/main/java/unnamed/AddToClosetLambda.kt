/*
 * Forwards an add-to-closet request through the view model's wishlist delegate, labelled "pdp
 * screen".
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel

suspend fun NewPDPViewModel.addToCloset(productId: String, colorCode: String, sizeCode: String?) {
    this.wishlistDelegate.addToCloset(productId, colorCode, "pdp screen", sizeCode)
}
