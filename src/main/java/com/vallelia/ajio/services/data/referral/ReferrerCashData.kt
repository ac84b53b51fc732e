/*
 * Groups a nullable bonus total with two RefereeEarnCash entries, all defaulting to null.
 */
package com.vallelia.ajio.services.data.referral

class ReferrerCashData constructor(
    var totalBonus: Float? = null,
    var refereeFirstOrder: RefereeEarnCash? = null,
    var refereeUserRegistration: RefereeEarnCash? = null

)
