package com.vallelia.ajio.data;

/**
 * A category as CategoriesCallback hands it over; written from its callers in the build, which
 * read none of its members.
 */
public class Category {
}
