package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * One client's (android, ios, msite) entry of UpiAppsConfiguration; Serializable as its holder is.
 * No caller reads a member of it.
 */
class PlatformData : Serializable
