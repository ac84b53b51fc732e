package com.vallelia.ajio.utility

import com.vallelia.ajio.kmm.shared.model.home.AudioSettings

/** The remote-config settings of the product page's "know your product" videos; enableKyp turns them on. */
class ComprehensiveKypSettings(val audioSettings: AudioSettings = AudioSettings(), val enableKyp: Boolean = false)
