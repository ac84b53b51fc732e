/*
 * Groups cart product entries under an optional store ID; as a plain class it uses reference
 * equality.
 */
package com.vallelia.ajio.services.data.Cart

class SimilarProductParam(var storeID: String? = null,
                                     var productList: MutableList<SPCartProductInfo>){
}
