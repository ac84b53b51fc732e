package com.vallelia.ajio.services.data;

/**
 * The kind of landing page a CMS entry belongs to: the women's and the indie landing pages, or a
 * brand page's banner.
 */
public enum LANDINGPAGETYPE {
    WOMEN,
    INDIE,
    BANNER
}
