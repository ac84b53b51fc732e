package unnamed;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.internal.PrefUtils;

/**
 * The answer to a language preference update: once the server accepts it the language is saved,
 * and the callback gets the language code.
 */
public class LanguageCallback extends ResponseCallback {

    public LanguageCallback(final Callback<String> callback, final String langCode) {
        super(new Callback<Boolean>() {
            @Override
            public void success(Boolean response) {
                PrefUtils.setUserlanguagePreference(SdkContextHolder.getInstance().context, langCode);
                callback.success(langCode);
            }

            @Override
            public void failure(WelraroException exception) {
                callback.failure(exception);
            }
        });
    }
}
