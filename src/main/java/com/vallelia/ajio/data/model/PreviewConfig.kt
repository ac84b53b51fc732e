/*
 * Holds an integer ad buffer and an ad spot id, both read-only.
 */
package com.vallelia.ajio.data.model

data class PreviewConfig(val adBuffer:Int, val adspotID : String) {
    override fun toString(): String {
        return "PreviewConfig(adBuffer=$adBuffer, adspotID=$adspotID)"
    }
}
