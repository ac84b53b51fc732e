/*
 * Pushes a select-content ecommerce event for a fleek item, tagged with the current user and
 * session ids.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager

fun pushSelectContentEvent(id: String, name: String, ctaType: String, tagName: String) {
                                // The caller's four values follow the user and session ids
                                // unchanged, and both ids are looked up on every call.
                                AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushSelectContentEventForFleek(
                                    AnalyticsHelper.getUserId(AnalyticsManager),
                                    AnalyticsHelper.getSessionId(AnalyticsManager),
                                    id,
                                    name,
                                    ctaType,
                                    tagName
                                )
                            }
