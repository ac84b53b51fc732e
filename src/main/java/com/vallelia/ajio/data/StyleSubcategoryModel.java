package com.vallelia.ajio.data;

/**
 * One row of the style sub-category list (StyleSubcategoryAdapter). The adapter reads none of its
 * fields, so it carries none yet.
 */
public class StyleSubcategoryModel {
}
