package com.vallelia.ajio.services.data.Home;

import java.util.ArrayList;

/**
 * The Luxe footer links, read as one JSON list.
 */
public class LuxeHomeFooter extends ArrayList<LuxeFooterData> {
}
