/*
 * Carries like, unlike, follow and unfollow lists of SesActionContent; every list defaults to null
 * and may hold null entries.
 */
package com.vallelia.ajio.services.data.fleek.seen_components

import java.util.ArrayList

data class SesActionApiRequestBody(

    var like: ArrayList<SesActionContent?>? = null,

    var unlike: ArrayList<SesActionContent?>? = null,

    var follow: ArrayList<SesActionContent?>? = null,

    var unfollow: ArrayList<SesActionContent?>? = null,

)
