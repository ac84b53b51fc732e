/*
 * Groups non-null lists of KYPImage and KYPVideo entries together.
 */
package com.vallelia.ajio.services.data.Product

data class ComprehensiveProductDetails(var images: List<KYPImage>, var videos: List<KYPVideo>)
