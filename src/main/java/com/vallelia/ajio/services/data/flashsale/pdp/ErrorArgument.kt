/*
 * Empty class with no fields or methods; instances hold nothing.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

class ErrorArgument {}
