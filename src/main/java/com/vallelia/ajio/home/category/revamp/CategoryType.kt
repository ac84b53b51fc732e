package com.vallelia.ajio.home.category.revamp

/**
 * What a tapped row of the category menu stands for: a category node, or a plain link.
 */
enum class CategoryType {
    CATEGORY, LINK
}
