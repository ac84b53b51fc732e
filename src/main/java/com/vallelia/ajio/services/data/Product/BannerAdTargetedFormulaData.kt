/*
 * Gson-mapped holder for one rule: a facet type, an operator type and an integer percentage.
 */
package com.vallelia.ajio.services.data.Product

import com.google.gson.annotations.SerializedName

data class BannerAdTargetedFormulaData(

		@SerializedName("facet_type")
		var facetType: String? = null,

		@SerializedName("operator_type")
		var operatorType: String? = null,

		@SerializedName("percentage")
		var percentage: Int
)
