package com.vallelia.ajio.services.data.Product

/**
 * A video of ComprehensiveProductDetails; no caller reads a member of it.
 */
class KYPVideo
