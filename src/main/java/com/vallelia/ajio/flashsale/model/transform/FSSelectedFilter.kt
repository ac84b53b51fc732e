/*
 * Holds a chosen filter type and value, and its three positions default to -1.
 */
package com.vallelia.ajio.flashsale.model.transform

data class FSSelectedFilter(var type: String?,
                            var value: String?,
                            var selectedFilterPosition: Int = -1,
                            var typePosition: Int = -1,
                            var valuePosition: Int = -1)
