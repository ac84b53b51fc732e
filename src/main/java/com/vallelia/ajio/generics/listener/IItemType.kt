/*
 * Maps an item, which may be null, to an integer view type.
 */
package com.vallelia.ajio.generics.listener

interface IItemType {

    fun getItemType(any: Any?) : Int
}
