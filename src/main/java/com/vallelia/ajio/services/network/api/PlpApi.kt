package com.vallelia.ajio.services.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import com.vallelia.ajio.services.data.ImageSearchResponse
import com.vallelia.ajio.services.data.Product.ImageUploadResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The product listing service the listing repository (NewPlpRepo) is built on: the upload of an
 * image (image search) to the upload address the listing was given, and the products found for it.
 */
interface PlpApi {

    @PUT
    suspend fun uploadImage(@Url url: String, @Body image: RequestBody): Response<ResponseBody>

    /** Where to upload an image search photo with the given file extension. */
    @GET
    suspend fun getImageUploadUrl(@Url url: String, @Query("objectExtension") objectExtension: String): Response<ImageUploadResponseModel>

    /** The products of an image search; url is the whole address, its query string included. */
    @GET
    suspend fun getProductsFromImageSearch(@Url url: String): Response<ImageSearchResponse>
}
