/*
 * Mutable holder for a deeplink and a fallback link; both start null.
 */
package com.galsavik.jioads.instreamads.vastparser.model

data class CtaUrl(var deeplink: String? = null,
                  var fallback: String? = null) {

}
