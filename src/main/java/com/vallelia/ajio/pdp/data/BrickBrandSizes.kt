package com.vallelia.ajio.pdp.data

/**
 * One entry of a brick/brand size list, written from its callers: BrickBrandSizesTypeToken and
 * BrickBrandSizeChartTypeToken name it only as the element type of the list Gson reads.
 */
class BrickBrandSizes
