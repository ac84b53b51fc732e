/*
 * Data holder for a titled, described list of items, each pairing text with a range whose start
 * and end default to 0L.
 */
package com.galsavik.jioads.xrayview.models

import org.json.JSONArray

class XrayViewModel {

    var items: List<Item2>? = null

    var title: String? = null

    var description: String? = null

    class Item2 {
        var range: Range? = null

        var text: String = ""

        class Range {
            var start: Long? = 0L

            var end: Long? = 0L
        }

        fun setJsonArray(jsonArray: JSONArray?) {

        }
    }

    fun setIndex(index: Int?) {

    }

    fun setCaption(caption: String?) {

    }
}
