package com.vallelia.ajio.chat

import ai.welraro.android.sdk.InitData
import ai.welraro.android.sdk.Router
import ai.welraro.android.sdk.SignUpData
import ai.welraro.android.sdk.WelraroLib
import ai.welraro.android.sdk.picassohelper.PicassoApiFactory
import android.app.Activity
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper

/**
 * The app's door to the Welraro chat SDK: whether customer-care chat is switched on (remote config
 * CC_CHAT), the SDK's set-up, and opening the customer-care chat with a silent first message
 * (e.g. "Order 123") that tells the bot what the chat is about.
 */
object WelraroManager {

    /** The business (its via name) the customer-care chat talks to. */
    const val CUSTOMER_CARE_BUSINESS = "customer_care"

    /** Where the chat is opened from, as the SDK's analytics report it. */
    const val CHAT_SOURCE = "Customer Care"

    fun isChatEnabled(): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean(ConfigConstants.CC_CHAT)

    /** The SDK's set-up: the app, the chat server (under the app's server) and the SDK's own Picasso image service. */
    fun getWelraroInitData(): InitData =
        InitData.Builder(AJIOApplication.getInstance())
            .baseUrl(UrlHelper.getInstance().baseUrl + "/welraro/")
            .imageLoadingService(PicassoApiFactory.getPicassoApi())
            .build()

    /** The signed-in shop user as the SDK signs them up: their session vouches for them (third-party auth). */
    fun getSignUpData(): SignUpData {
        val user = UserInformation.getInstance(AJIOApplication.getContext())
        return SignUpData.Builder(SignUpData.AUTH_TYPE_THIRD_PARTY)
            .userFullName(user.userName)
            .userPhone(user.userPhoneNumber)
            .userEmail(user.userEmailId)
            .authId(user.userId)
            .authToken(user.accessToken)
            .build()
    }

    /** Sets the SDK up once per process, and only while chat is switched on. */
    fun initializeWelraro() {
        if (isChatEnabled() && !WelraroLib.isInitialized()) {
            WelraroLib.init(getWelraroInitData())
        }
    }

    /**
     * Opens the customer-care chat once the server allowed it ([initiateChat], checked by the callers), signing the user up
     * in the SDK first when it has no user yet; the silent message goes to the bot, and is shown in the chat only when
     * [displaySilentMessage] is true.
     */
    @JvmOverloads
    fun startChat(activity: Activity, initiateChat: InitiateChat, silentMessage: String?, displaySilentMessage: Boolean = true) {
        initializeWelraro()
        if (!WelraroLib.isInitialized()) {
            return
        }
        if (WelraroLib.isUserLoggedIn()) {
            Router.launchChannelWithCustomMesssage(activity, CUSTOMER_CARE_BUSINESS, silentMessage, CHAT_SOURCE, displaySilentMessage)
        } else {
            Router.signUpAndlaunchChannelWithCustomMesssage(activity, getSignUpData(), CUSTOMER_CARE_BUSINESS, silentMessage, CHAT_SOURCE,
                displaySilentMessage)
        }
    }
}
