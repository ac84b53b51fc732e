package com.vallelia.ajio.services.data.Offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One bank or prepaid offer shown on the details page: its text, the bank, the kind of offer,
 * when it ends, the link to its terms and its details. Any of them may be missing.
 */
@Parcelize
data class BankOfferItem(
    var description: String? = null,
    var bankName: String? = null,
    var type: String? = null,
    var endDate: String? = null,
    var tncUrl: String? = null,
    var offerDetails: String? = null
) : Parcelable
