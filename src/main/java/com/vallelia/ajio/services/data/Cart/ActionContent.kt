package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

/**
 * The texts of the return-health nudge the bag shows (ProfileHealth): its titles, description,
 * banner and button texts, whether it must be shown, the AJIO average return percent, and the
 * possible actions, prevention tips and how-it-works sections.
 */
data class ActionContent(
    val title_nudge: String? = null,
    val title_hyper_link: String? = null,
    val description: String? = null,
    val banner_text: String? = null,
    val cta_nudge: String? = null,
    val cta_hyper_link: String? = null,
    val force_nudge: Boolean? = null,
    val ajio_avg_perc: Double? = null,
    val possibleActions: Section? = null,
    val preventionTips: Section? = null,
    val howitworks: HowItWorks? = null
) : Serializable {

    /** A titled list of lines, each a text with its icon. */
    data class Section(
        val title: String? = null,
        val values: List<Value>? = null
    ) : Serializable

    data class Value(
        val text: String? = null,
        val imageUrl: String? = null
    ) : Serializable

    data class HowItWorks(
        val title: String? = null,
        val desc: String? = null
    ) : Serializable
}
