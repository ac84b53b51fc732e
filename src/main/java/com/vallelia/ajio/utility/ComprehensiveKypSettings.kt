package com.vallelia.ajio.utility

import com.vallelia.ajio.kmm.shared.model.home.AudioSettings

/** The remote-config settings of the product page's "know your product" videos. */
class ComprehensiveKypSettings(val audioSettings: AudioSettings = AudioSettings())
