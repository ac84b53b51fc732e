/*
 * Fetches a JioEngage token for the current customer and reads the game details passed in an
 * Intent. getJioEngageToken reads credentials and environment from a JSON config, builds a request
 * from the stored customer UUID and identity, then launches a coroutine whose repository result is
 * set on mutableTokenResponse. Observers see that result through tokenResponseLiveData.
 * getJWTToken reads a stored token from preferences.
 */
package com.vallelia.ajio.web.game.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.model.GameInfo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.services.data.JioEngage.JioEngageRequest
import com.vallelia.ajio.services.data.JioEngage.JioEngageResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import kotlin.Lazy
import kotlin.lazy
import kotlin.text.Charsets
import kotlinx.coroutines.launch
import org.json.JSONObject

class JioEngageViewModel(application: Application) : AndroidViewModel(application) {

    //Different Model Related Classes
    private val userRepo = UserRepo(application)
    private val userInformation = UserInformation.getInstance(application)
    /**
     * AppPreferences is only constructed on the first getJWTToken call.
     */
    private val appPreferencesLazy: Lazy<AppPreferences> = lazy { AppPreferences(application) }

    // LiveData for the JioEngage token response
    private val mutableTokenResponse: MutableLiveData<DataCallback<JioEngageResponse>> = MutableLiveData()

    /**
     * Read-only view, so only this class can post token results.
     */
    val tokenResponseLiveData : LiveData<DataCallback<JioEngageResponse>> get() = mutableTokenResponse

    fun getJWTToken(): String? = appPreferencesLazy.value.getJWTToken()

    /**
     * isFromTokenExpires is only forwarded to userRepo; what it changes is decided there.
     */
    fun getJioEngageToken(isFromTokenExpires: Boolean = false) {
        val decryptedJson = JSONObject(ConfigUtils.getJioEngageConfig())
        // get returns Any, so the value enters the credential string through toString; a missing
        // key throws JSONException.
        val adminUser = decryptedJson.get("jwtUserName")
        val password = decryptedJson.get("jwtPswd")

        val encodeBytes: ByteArray = "$adminUser:$password".toByteArray(Charsets.UTF_8)

        val baseEnvironment = decryptedJson.getString("jwtEnv")
        // Base64.DEFAULT ends its output with a newline, and trim removes it so the header value
        // has no line break.
        val encodedAuth : String =("Basic " + Base64.encodeToString(encodeBytes, Base64.DEFAULT)).trim()
        // Encodes the same bytes as encodedAuth and differs only in its scheme prefix.
        val encodedJWTAuth = ("Bearer " + Base64.encodeToString(encodeBytes,Base64.DEFAULT)).trim()

        val userUUID = userInformation.customerUUID

        val jioEngageUrl = UrlHelper.getInstance().getApiUrl("homepage", "jio_engage", userUUID)

        val userIdentity = userInformation.customerIdentity

        val jwtTokenRequest = JioEngageRequest(baseEnvironment,"ajio",
            "JIO_ENGAGE", "uuid", userUUID,userIdentity)

        // viewModelScope runs on the main thread, so value can be set directly, and the call is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mutableTokenResponse.value = userRepo.getJioEngageToken(
                jioEngageUrl,
                encodedAuth,
                encodedJWTAuth,
                jwtTokenRequest,
                isFromTokenExpires
            )
        }
    }

    fun parseBundle(intent: Intent?): GameInfo?{

        var gameInfo: GameInfo? = null

        intent?.let {

            gameInfo =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("GAME_INFO", GameInfo::class.java)
            } else {
                // Use the existing, deprecated method for older versions.
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>("GAME_INFO") as? GameInfo
            }
        }

        // Null when the intent is null or carries no GAME_INFO extra.
        return gameInfo
    }

}
