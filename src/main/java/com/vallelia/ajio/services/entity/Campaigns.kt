package com.vallelia.ajio.services.entity

/**
 * One ad spot's campaigns, the value type of Result.asi; no caller reads a member of it.
 */
class Campaigns
