/*
 * Sorts KYPMedia by kypSequence in ascending order, and compareValues puts null sequences first.
 */
package com.vallelia.ajio.pdprefresh.models

import com.vallelia.ajio.services.data.Product.KYPMedia

class KypSequenceComparator : Comparator<KYPMedia> {
    override fun compare(o1: KYPMedia, o2: KYPMedia) = compareValues(o1.kypSequence, o2.kypSequence)
}
