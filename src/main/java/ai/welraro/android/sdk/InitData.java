/*
 * Immutable SDK startup settings assembled through a fluent Builder. Builder setters store values
 * and return the builder for chaining. build checks that an image loading service was supplied,
 * then copies every builder field into a new InitData, whose public final fields and getters
 * expose them.
 */
package ai.welraro.android.sdk;

import android.app.Application;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import unnamed.PicassoApi;

@Keep
public class InitData {

    public final Application application;

    public final String baseUrl;

    public final int notificationSound;

    public final PicassoApi imageService;

    public final String languagePreference;

    public final boolean isVoiceEnabled;

    public final boolean useNativeTTS;

    public final boolean isDebugEnabled;

    public final List<ApiOptions> apiOptionsList;

    /**
     * Fields are copied by reference, so the built object shares the builder's ApiOptions list.
     * Options added through the builder after build also appear here.
     */
    public InitData(Builder builder) {
        this.application = builder.application;
        this.baseUrl = builder.baseUrl;
        this.isDebugEnabled = builder.isDebugEnabled;
        this.notificationSound = builder.notificationSound;
        this.imageService = builder.imageService;
        this.languagePreference = builder.languagePreference;
        this.isVoiceEnabled = builder.isVoiceEnabled;
        this.useNativeTTS = builder.useNativeTTS;
        this.apiOptionsList = builder.apiOptionsList;
    }

    public List<ApiOptions> getApiOptionsList() {
        return apiOptionsList;
    }

    public Application getApplication() {
        return application;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public PicassoApi getImageService() {
        return imageService;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public int getNotificationSound() {
        return notificationSound;
    }

    public boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    public boolean isVoiceEnabled() {
        return isVoiceEnabled;
    }

    public boolean shouldUseNativeTTS() {
        return useNativeTTS;
    }

    @Keep
    public static final class Builder {
        public PicassoApi imageService;
        public String baseUrl;
        public String languagePreference;
        public Application application;
        public int notificationSound;
        public boolean isDebugEnabled;
        public boolean isVoiceEnabled;
        public boolean useNativeTTS;
        public List<ApiOptions> apiOptionsList;

        /**
         * Only the application is needed up front. Debug and the other flags default to false and
         * notificationSound to 0, while the strings, image service and options list stay null
         * until set.
         */
        public Builder(Application application) {
            this.application = application;
            this.isDebugEnabled = false;
        }

        /**
         * The list is created on first use and then appended to, so calls accumulate in order; for
         * example, two calls yield a two-element list.
         */
        public Builder apiOptions(ApiOptions options) {
            if (apiOptionsList == null) {
                apiOptionsList = new ArrayList<>();
            }
            apiOptionsList.add(options);
            return this;
        }

        /**
         * Replaces any list built by apiOptions calls with the given list, which is kept as is.
         * Later apiOptions calls add to that same list, and passing null makes the next apiOptions
         * call start a fresh list.
         */
        public Builder apiOptionsList(List<ApiOptions> apiOptions) {
            apiOptionsList = apiOptions;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * The image service is the only field checked: building without imageLoadingService throws
         * WelraroException, while every other field may stay at its default.
         */
        public InitData build() {
            if (imageService == null) {
                throw new WelraroException("Please mention Glide or Picasso as a image loading service");
            }

            return new InitData(this);
        }

        public Builder debugEnabled(boolean isDebugEnabled){
            this.isDebugEnabled = isDebugEnabled;
            return this;
        }

        public Builder enableVoiceSupport(boolean isVoiceEnabled) {
            this.isVoiceEnabled = isVoiceEnabled;
            return this;
        }

        public Builder imageLoadingService(PicassoApi imageService) {
            this.imageService = imageService;
            return this;
        }

        public Builder languagePreference(String languagePreference) {
            // The value is trimmed before storing, so " en " is kept as "en". A null argument
            // throws NullPointerException from trim.
            this.languagePreference = languagePreference.trim();
            return this;
        }

        public Builder notificationSound(int notificationSound){
            this.notificationSound = notificationSound;
            return this;
        }

        public Builder useNativeTTS(boolean useNativeTTS) {
            this.useNativeTTS = useNativeTTS;
            return this;
        }
    }

}
