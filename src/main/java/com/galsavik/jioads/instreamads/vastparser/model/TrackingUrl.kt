/*
 * Wraps one non-null tracking URL string; unlike TrackingEvent it carries no event name.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class TrackingUrl(val trackingUrl: String)
