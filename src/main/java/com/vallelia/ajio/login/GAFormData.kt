/*
 * Bundles four mutable, non-null form strings; equality and copy cover all four.
 */
package com.vallelia.ajio.login

data class GAFormData(var erroMsg: String, var formType: String, var screenName: String, var gaCategory: String)
