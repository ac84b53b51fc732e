/*
 * Checks a TLS peer in two stages: the wrapped HostnameVerifier must first accept the host name,
 * then some certificate in the peer chain must have a public key whose SHA-256 hash,
 * Base64-encoded, is found in one of the two fixed pin strings. A missing digest algorithm or an
 * unverified peer is reported through ConnectionUtils and counts as a failed check.
 */
package com.calvitro.mobile.lib.http.manager;

import android.util.Base64;

import com.calvitro.mobile.lib.http.utils.ConnectionUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class SSLPinningHostnameVerifier implements HostnameVerifier {

    private static String TAG = SSLPinningHostnameVerifier.class.getSimpleName();
    private final HostnameVerifier delegate;
    /**
     * Pin strings shared by all instances, filled once by the static block before any verify call
     * can run.
     */
    private static String[] validPins;

    static {
        validPins = new String[2];
        validPins[0] = "Si1L0+d+jtLMiZJI1OnV1IGfknP020mGWLsUIyXjWOY=";
        validPins[1] = "/rF3UVf47NA51kxHZkCEjOh0dqx1sIwyXCViFVQuAhs=";
    }

    public SSLPinningHostnameVerifier(HostnameVerifier delegate) {
        this.delegate = delegate;
    }

    /**
     * Hashes each certificate's encoded public key in chain order and returns true at the first
     * pin hit; an empty chain, or no hit at all, returns false.
     */
    private boolean validatePinning(Certificate[] certs, String hostname, String[] validPins) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Certificate cert : certs) {
                byte[] publicKey = cert.getPublicKey().getEncoded();
                digest.update(publicKey, 0, publicKey.length);
                // digest() also resets the MessageDigest, so each certificate's hash starts fresh;
                // NO_WRAP leaves out line breaks so the text can be compared with the stored pins.
                String pin = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
                for (int i = 0; i < validPins.length; i++) {
                    if (validPins[i].contains(pin)) {
                        return true;
                    }
                }
            }
        } catch (NoSuchAlgorithmException e) {
            ConnectionUtils.logExceptionInFabric(e);
            e.getMessage();
        }
        return false;
    }


    /**
     * The delegate's answer comes first, so a host name it rejects fails without any hashing;
     * getPeerCertificates throws SSLPeerUnverifiedException, a kind of SSLException, when the peer
     * was not verified, which also ends in false.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (!delegate.verify(hostname, session)) {
            return false;
        }
        try {
            return validatePinning(session.getPeerCertificates(), hostname, validPins);
        } catch (SSLException e) {
            ConnectionUtils.logExceptionInFabric(e);
            e.getMessage();
        }
        return false;
    }

}
