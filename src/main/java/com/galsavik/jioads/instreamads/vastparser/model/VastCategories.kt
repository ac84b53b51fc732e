/*
 * Wraps an optional list of category strings, null until assigned.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastCategories {
    var categories: List<String>? = null
}
