/*
 * Empty class with no members; any instance carries no data.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

class ExtraResponseParams
{}
