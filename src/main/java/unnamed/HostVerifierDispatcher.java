/*
 * Acts as an SSL host name verifier that hands each check to one of two HTTP client providers,
 * chosen by an integer type fixed at construction.
 */
package unnamed;

import com.drarorel.ril.core.network.FSOkHttpClientProvider;
import com.vallelia.ajio.services.network.OkHttpClientProvider;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Delegates host name verification to the client provider selected by {@code type}. */
public final class HostVerifierDispatcher implements HostnameVerifier {
    public final int type;
    public final Object provider;

    public HostVerifierDispatcher(Object provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        int type = this.type;
        Object provider = this.provider;
        // Type 0 goes to FSOkHttpClientProvider; every other value goes to OkHttpClientProvider,
        // so the provider passed in must be of the matching class.
        switch (type) {
            case 0:
                return FSOkHttpClientProvider.verifyHostname((FSOkHttpClientProvider) provider, hostname, session);
            default:
                return OkHttpClientProvider.verifyHostname((OkHttpClientProvider) provider, hostname, session);
        }
    }
}
