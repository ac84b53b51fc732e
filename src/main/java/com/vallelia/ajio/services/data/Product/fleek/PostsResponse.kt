/*
 * Models a posts response as a tree of data classes. The response holds components and a status.
 * Each component holds subcomponents and an owner, and each subcomponent holds media, sale timing
 * and product resources with their images and prices. Every class implements java.io.Serializable
 * because serializing the root walks every nested object and throws NotSerializableException on
 * any that is not serializable. The classes hold no logic. Being data classes, they get
 * value-based equals, hashCode, toString and copy from their constructor properties.
 */
package com.vallelia.ajio.services.data.Product.fleek

import java.io.Serializable

data class PostsResponse(
    var components: List<Component>,
    val status: Status

) :Serializable{
    data class Component(
        val brandID: String,
        val postID: String,
        val subcomponent: List<Subcomponent>,
        val subcomponentsOwner: SubcomponentsOwner,
        val tenant: String

    ):Serializable {
        data class Subcomponent(
            val description: String,
            var media: List<Media>,
            val postType: String,
            val priceRevealMetaInfo: PriceRevealMetaInfo,
            val resources: List<Resource>,
            val subTitle: String

        ):Serializable {
            data class Media(
                val mediaType: String,
                val metadata: Metadata,
                val thumbnailUrl: String,
                val url: String
            ):Serializable {
                data class Metadata(
                    val aspectRatio: String,
                    val autoplay: Boolean,
                    val duration: Int,
                    val height: Double,
                    val mute: Boolean,
                    val size: Double,
                    val width: Double
                ):Serializable
            }

            /**
             * Both sale times are plain Int values, and nothing here converts them or gives them a
             * unit.
             */
            data class PriceRevealMetaInfo(
                val saleEndTime: Int,
                val saleStartTime: Int
            ):Serializable

            /**
             * Prices and discountPercent are Strings, so comparing them as numbers or doing
             * arithmetic needs parsing first.
             */
            data class Resource(
                val code: String,
                val discountPercent: String,
                val fnlColorVariantData: FnlColorVariantData,
                val images: List<Image>,
                val name: String,
                val offerPrice: OfferPrice,
                val price: Price,
                val url: String,
                val wasPriceData: WasPriceData
            ):Serializable {
                data class FnlColorVariantData(
                    val brandName: String,
                    val colorGroup: String,
                    val outfitPictureURL: String,
                    val thumbnailPictureURL: String
                ):Serializable

                data class Image(
                    val altText: String,
                    val format: String,
                    val imageType: String,
                    val url: String
                ):Serializable

                data class OfferPrice(
                    val currencyIso: String,
                    val displayformattedValue: String,
                    val formattedValue: String,
                    val priceReveal: PriceReveal,
                    val value: String
                ):Serializable {
                    /**
                     * These values are separate strings from the resource's own discountPercent,
                     * and nothing here checks that they agree.
                     */
                    data class PriceReveal(
                        val bestPrice: String,
                        val discountPercent: String
                    ):Serializable
                }

                data class Price(
                    val currencyIso: String,
                    val displayformattedValue: String,
                    val formattedValue: String,
                    val priceType: String,
                    val value: String
                ):Serializable

                data class WasPriceData(
                    val currencyIso: String,
                    val displayformattedValue: String,
                    val formattedValue: String,
                    val priceType: String,
                    val value: String
                ):Serializable
            }
        }

        data class SubcomponentsOwner(
            val id: String,
            val imageUrl: String,
            val name: String,
            val type: String
        ):Serializable
    }

    data class Status(
        val statusCode: Int
    ):Serializable
}
