package com.vallelia.ajio.payment.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts what the payment engine wants hidden (a UPI id, PAN details) with the engine's public
 * RSA key (Base64 X.509), as the instruments hand it out with its version.
 */
class PeEncryptionUtil(private val publicKey: String, val version: String) {

    private val key: PublicKey? by lazy {
        try {
            val bytes = Base64.decode(publicKey, Base64.DEFAULT)
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
        } catch (e: Exception) {
            null
        }
    }

    /** The text encrypted and Base64-encoded; null for no text or when it cannot be encrypted. */
    fun encryptInfo(info: String?): String? {
        val rsaKey = key
        if (info == null || rsaKey == null) return null
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
            Base64.encodeToString(cipher.doFinal(info.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }
}
