/*
 * Gson type token that captures ArrayList of BrickBrandSizes for parsing JSON.
 */
package com.vallelia.ajio.pdprefresh.models

import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.pdp.data.BrickBrandSizes

class BrickBrandSizeChartTypeToken : TypeToken<ArrayList<BrickBrandSizes>>()
