package com.vallelia.ajio.payment.repo

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The "errors" list of a payment answer read as a plain JSON object; null when it has none. */
internal val JsonObject.errors: JsonElement?
    get() = get("errors")?.takeUnless { it.isJsonNull }
