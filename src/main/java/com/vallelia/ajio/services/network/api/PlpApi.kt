package com.vallelia.ajio.services.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The product listing service the listing repository (NewPlpRepo) is built on: the upload of an
 * image (image search) to the upload address the listing was given.
 */
interface PlpApi {

    @PUT
    suspend fun uploadImage(@Url url: String, @Body image: RequestBody): Response<ResponseBody>
}
