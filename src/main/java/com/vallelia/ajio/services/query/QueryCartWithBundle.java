package com.vallelia.ajio.services.query;

/**
 * The query to add a bundle's products to the bag in one go: the commerce client's bundle query
 * (product codes, entry number, quantity, cart id), as the app's service helpers take it.
 */
public class QueryCartWithBundle extends com.calvitro.mobile.query.QueryCartWithBundle {
}
