/*
 * Pairs a store name with its id as a mutable value object.
 */
package com.vallelia.ajio.data.model

data class CMSStore(var name: String, var id: String){
    override fun toString(): String {
        return "CMSStore(name=$name, id=$id)"
    }
}
