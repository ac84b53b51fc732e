/*
 * Starts a background install of the two feature modules named in string resources, through the
 * shared DynamicFeatureHandler, showing no progress.
 */
package com.vallelia.ajio.dynamicfeatures

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

class DynamicModulesLoader {

    private val moduleNames = ArrayList<String>()

    /**
     * Names are read from resources once, when the loader is built.
     */
    init {
        moduleNames.add(UiUtils.getString(R.string.feature_youtube))
        moduleNames.add(UiUtils.getString(R.string.feature_customercare))
    }

    fun loadDynamicModules() {
        val dynamicFeatureHandler = DynamicFeatureHandler.getInstance(AJIOApplication.getContext())
        dynamicFeatureHandler.silentInstallModules(moduleNames)
    }

}
