package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/** A "did you mean" term the search answer offers for a misspelt query. */
data class SpellCheckSuggestion(
    var term: String? = null
) : Serializable
