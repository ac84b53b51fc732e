package com.vallelia.ajio.services.data.Product

/** A product's tags by category, under the name the tag service's answer ([TagResponse]) uses. */
typealias Tag = Product.Tags
