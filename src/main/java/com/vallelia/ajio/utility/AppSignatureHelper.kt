package com.vallelia.ajio.utility

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * This is a helper class to generate your message hash to be included in your SMS message.
 *
 * Without the correct hash, your app won't recieve the message callback. This only needs to be
 * generated once per app and stored. Then you can remove this helper class from your code.
 */


class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    companion object {
        val TAG = AppSignatureHelper::class.java.simpleName
        private const val HASH_TYPE = "SHA-256"
        const val NUM_HASHED_BYTES = 9
        const val NUM_BASE64_CHAR = 11
    }

    /**
     * Get all the app signatures for the current package
     */
    fun getAppSignatures(): ArrayList<String> {
        val appCodes = ArrayList<String>()
        try {
            // Get all package signatures for the current package
            val packageName = packageName
            val packageManager = packageManager
            val signatures = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
            // For each signature create a compatible hash
            val signatureList = java.util.ArrayList<String>()
            for (signature in signatures!!) {
                // toCharsString gives the signature bytes as hex text, and that text is what gets
                // hashed.
                val mSignature = signature.toCharsString()
                val certString = hash(packageName, mSignature)
                // hash returns null only when SHA-256 is unavailable; such signatures are skipped.
                if (certString != null) {
                    signatureList.add(certString)
                }
            }
            for (sig in signatureList) {
                appCodes.add(sig)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Empty when the package cannot be found or no hash could be made.
        return appCodes
    }

    private fun hash(packageName: String, signature: String): String? {
        // The hashed input is the package name and the signature text joined by one space; any
        // change to this format changes every hash.
        val appInfo = "$packageName $signature"
        return try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            var hashSignature = messageDigest.digest()
            // truncated into NUM_HASHED_BYTES
            hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES)
            // encode into Base64
            var base64Hash = Base64.encodeToString(
                hashSignature,
                Base64.NO_PADDING or Base64.NO_WRAP
            )
            // Nine bytes are 72 bits, which Base64 encodes as exactly 12 characters with no
            // padding; keeping the first 11 gives the final code.
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)
            "pkg: " + packageName + " -- hash: " + base64Hash
            base64Hash
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

}
