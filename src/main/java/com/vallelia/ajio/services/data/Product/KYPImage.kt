package com.vallelia.ajio.services.data.Product

/**
 * An image of ComprehensiveProductDetails; no caller reads a member of it.
 */
class KYPImage
