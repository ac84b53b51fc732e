/*
 * Holds similar-product data shared between screens through one ViewModel; every field starts
 * null, and clearData sets all six back to null so stale data is not carried forward.
 */
package com.vallelia.ajio.pdprefresh.models

import androidx.lifecycle.ViewModel

import com.vallelia.ajio.services.data.Product.Product

class SimilarSharedVM : ViewModel() {
    var similarProducts: ArrayList<Product>? = null
    var productBrandName: String? = null
    var productName: String? = null
    var parentProduct: Product? = null
    var isShowRating: Boolean? = null
    var screenName:String? = null
    fun clearData(){
        similarProducts = null
        productBrandName = null
        productName = null
        parentProduct = null
        isShowRating = null
        screenName = null
    }
}
