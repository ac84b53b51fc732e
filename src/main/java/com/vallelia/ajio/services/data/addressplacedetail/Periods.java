package com.vallelia.ajio.services.data.addressplacedetail;

/**
 * One opening period of a place (Opening_hours.periods); no caller reads a member of it.
 */
public class Periods {
}
