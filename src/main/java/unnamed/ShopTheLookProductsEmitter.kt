/*
 * Fetches product list details for the view and emits their products to the shared flow in a
 * single-entry map.
 */
package unnamed

import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel

suspend fun ShopTheLookViewModel.ShopTheLookProductsEmitter(view: String) = productsSharedFlow.emit(hashMapOf("" to getProductListDetailsSuspend(view).body()!!.products))
