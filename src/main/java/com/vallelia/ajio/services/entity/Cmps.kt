package com.vallelia.ajio.services.entity

/**
 * The campaigns of AdSpotData.cmps; no caller reads a member of it.
 */
class Cmps
