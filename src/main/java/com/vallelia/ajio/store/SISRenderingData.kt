/*
 * Holds one level of the category menu: its heading, its subcategories and its links.
 */
package com.vallelia.ajio.store

import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.Navigation

class SISRenderingData {
    var parentTitle: String? = null
    var childDetails: List<Navigation>? = null
    var linkDetails: List<LinkDetail>? = null
}
