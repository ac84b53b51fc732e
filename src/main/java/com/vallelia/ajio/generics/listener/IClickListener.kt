/*
 * Callback for a click, given the item's position and its object.
 */
package com.vallelia.ajio.generics.listener

interface IClickListener {
        fun onClick(pos : Int, obj : Any)

}
