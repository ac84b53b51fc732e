/*
 * Wraps another HostnameVerifier and accepts a host only when the delegate accepts it and the
 * SHA-256 pin of some certificate public key in the peer chain matches one of the configured pins.
 * verify runs the delegate first, then fetches the peer chain and passes it to validatePinning,
 * which hashes each key in turn. A digest or SSL failure is logged and ends in rejection.
 */
package payment.ril.com.network.manager;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import payment.ril.com.network.utils.ConnectionUtils;

/**
 * Adds a verification mechanism to the hostname verifier passed along to increase protection.
 * It computes the SHA-256 of the public key in the SSL certificate, base64 encodes that value and
 * then compares it to the expected pin values.
 */
public class SSLPinningHostnameVerifier implements HostnameVerifier {

    public static String TAG = SSLPinningHostnameVerifier.class.getSimpleName();
    public final HostnameVerifier delegate;

    /**
     * Base64 pins checked by verify; a certificate matches when one of these strings contains its
     * computed pin.
     */
    public static String [] validPins = {
            "/sCLZu7f94gUNT9PZh8GFNnrfx+BM5ZG1IUQ/sWcMPs=",
            "Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=",
            "Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=",
            "VjLZe/p3W/PJnd6lL8JVNBCGQBZynFLdZSTIqcO0SJ8="
    };

    public SSLPinningHostnameVerifier(HostnameVerifier delegate) {
        this.delegate = delegate;
    }

    private boolean validatePinning(Certificate[] certificateChain, String target, String[] VALID_PINS) {
        try {
            MessageDigest messageDigest  = MessageDigest.getInstance("SHA-256");
            // digest() resets the MessageDigest, so each certificate's key is hashed on its own
            // rather than chained with the keys before it. The first match in chain order returns
            // true.
            for (Certificate certificate : certificateChain) {
                byte[] publicKey = certificate.getPublicKey().getEncoded();
                messageDigest.update(publicKey, 0, publicKey.length);

                String  pin =   Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
                for(String val:VALID_PINS){
                  if(val.contains(pin)){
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

    @Override
    public boolean verify(final String host, SSLSession sslSession) {
        // A host the delegate rejects is never pin-checked.
        if (!delegate.verify(host, sslSession)) {
            return false;
        }

        try {
            if(!validatePinning(sslSession.getPeerCertificates(), host, validPins)){
                return false;
            }else{
                return true;
            }
        } catch (SSLException e) {
            ConnectionUtils.logExceptionInFabric(e);
            e.getMessage();
        }
        return false;
    }


}
