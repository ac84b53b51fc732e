package com.vallelia.ajio.services.data.options

/** A curated home widget's options and how the row lays them out (placeholders, options, hidden). */
class CuratedWidget {
    var layoutType: CuratedLayoutType? = null
    var curatedWidgetItemList: ArrayList<CuratedWidgetItem> = ArrayList()
}
