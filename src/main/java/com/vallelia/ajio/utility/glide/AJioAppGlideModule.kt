/*
 * Configures the app's Glide image loading. applyOptions enlarges Glide's computed memory caches
 * and sets a bounded internal disk cache. registerComponents builds an OkHttp client, with
 * interceptors added in a set order, and makes Glide load all GlideUrl images through it. The
 * optional SSL and Chucker setup depends on remote config flags read while this client is built.
 */
package com.vallelia.ajio.utility.glide

import android.content.Context
import android.util.Log
import com.drarorel.ril.core.network.SSLProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class AJioAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.ERROR)

        // The calculator sizes caches from the device's memory and screen, so the results differ
        // per device.
        val calculator = MemorySizeCalculator.Builder(context).build()
        val memoryCacheSize = calculator.memoryCacheSize
        val bitmapPoolSize = calculator.bitmapPoolSize
        // Both caches get 20% more than computed, e.g. a 100,000,000-byte suggestion becomes
        // 120,000,000, with toInt dropping any fraction.
        builder.setMemoryCache(LruResourceCache((memoryCacheSize * 1.2).toInt()))
        builder.setBitmapPool(LruBitmapPool((bitmapPoolSize * 1.2).toInt()))
        // The disk cache lives under the app's internal cache directory in "image-cache", capped
        // at 262144000 bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "image-cache",
            262144000L))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Each timeout is 30 seconds, applied to every network attempt the retry interceptor
        // makes.
        val okHttpClientBuilder = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(GlideRetryInterceptor())
        // When this flag is off, OkHttp's default SSL socket factory and trust manager stay in
        // effect.
        if (ConfigManager.getInstance(context).configProvider.getBoolean("enable_ssl_socket_custom_impl")){
            okHttpClientBuilder.sslSocketFactory(SSLProvider.getInstance().sslSocketFactory,
                SSLProvider.getInstance().x509TrustManager)
        }
        if(ConfigManager.getInstance(context).configProvider.getBoolean("ENABLE_CHUCK_IMAGES")) {
            okHttpClientBuilder.addInterceptor(ChuckerInterceptor(context))
        }
        // Added last, so it runs after the retry interceptor and sets the header again on every
        // retried attempt.
        okHttpClientBuilder.addInterceptor(GlideRequestHeadersInterceptor(context))
        // replace drops Glide's default GlideUrl loader, so every URL load goes through this
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClientBuilder.build()))
    }
}
