package com.vallelia.ajio.services.data.Home;

/**
 * A section of the home category content: the page detail of one slot (its position such as
 * "Section2", type code, text or banner, and the category list of a NativeCategoryNavigationList).
 */
public class CategoryPageDetail extends PageDetail {
}
