/*
 * Holds an attribute name and value, plus an optional color code and converted value.
 */
package com.vallelia.ajio.pdprefresh.data

data class SizeInstructionModel(
    val colorCode: String? = null,
    val attributeName: String,
    val attributeValue: String,
    val convertedAttributeValue: String = ""
)
