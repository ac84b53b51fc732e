/*
 * Answers some flash-sale requests with canned JSON read from the app's assets, so they never
 * reach the network. intercept runs the private Request predicates against the URL and picks an
 * asset file. It then wraps the file's text in a synthetic 200 response bound to the original
 * request. Every other request goes on down the chain unchanged. The Context is used only by
 * loadJSONFromAsset, to reach the assets.
 */
package com.drarorel.ril.core.network.interceptors

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class FSMockResponseInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            // Each flag is a plain substring test on the whole URL string, so the fragment can sit
            // anywhere, including before a query string.
            val isFSAddress = originalRequest.isFSAddress()
            val isFSServiceability = originalRequest.isFSServiceability()
            val isFsCheckPostal = originalRequest.isFSCheckPostal()
            val isDoPurchase = originalRequest.isFSDoPurchase()
            val isFsPLP = originalRequest.isFSPLP()

            when {
                (isFSAddress || isFSServiceability || isFsCheckPostal) -> {
                    var mockResponseString: String? = null
                    when {
                        isFSAddress -> {
                            mockResponseString= loadJSONFromAsset("fsAddress.json")
                        }
                        isFSServiceability -> {
                            mockResponseString= loadJSONFromAsset("fsServiceability.json")
                        }
                        isDoPurchase -> {
                            mockResponseString= loadJSONFromAsset("fsDoPurchase.json")
                        }
                        isFsPLP -> {
                            mockResponseString= loadJSONFromAsset("fsPLP.json")
                        }
                        isFsCheckPostal -> {
                            mockResponseString= loadJSONFromAsset("fsCheckPostal.json")
                        }
                        else -> {
                        }
                    }
                    // mockResponseString is null when the asset could not be opened or read, and
                    // then responseBody is null too.
                    val responseBody = mockResponseString?.toResponseBody("application/json".toMediaTypeOrNull())

                    // The response is built from fixed values: code 200, HTTP_2 and message
                    // "success", whatever the real endpoint would return. It carries the incoming
                    // request, so the caller sees it as the answer to its own call.
                    return Response.Builder()
                        .code(200)
                        .body(responseBody)
                        .addHeader("content-type", "application/json")
                        .message("success")
                        .protocol(Protocol.HTTP_2)
                        .request(chain.request())
                        .build()
                }
                else -> {
                    // Requests that match none of the three flags get the real downstream
                    // response.
                    return chain.proceed(chain.request())
                }
            }
        }

        private fun Request.isFSAddress(): Boolean {
            // For example, a URL ending in /api/flashsale/getAddress?id=1 contains the fragment
            // and matches.
            return url.toUrl().toString().contains("flashsale/getAddress")
        }

        private fun Request.isFSServiceability(): Boolean {
            return url.toUrl().toString().contains("flashsale/checkServiceability")
        }

        private fun Request.isFSDoPurchase(): Boolean {
            return url.toUrl().toString().contains("flashsale/doPurchase")
        }

        private fun Request.isFSPLP(): Boolean {
            return url.toUrl().toString().contains("flashsale/page/plp")
        }

        private fun Request.isFSCheckPostal(): Boolean {
            return url.toUrl().toString().contains("flashsale/checkPostalCode")
        }


        /**
         * Sizes the buffer from available(), does one read into it, and decodes the bytes as
         * UTF-8. If opening or reading throws IOException, it logs the exception and returns null.
         */
        private fun loadJSONFromAsset(fileName: String): String? {
            var json: String? = null
            try {
                val inputStream = context.assets.open(fileName)
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: IOException) {
                Timber.e(ex)
                return null
            }
            return json
        }
    }
