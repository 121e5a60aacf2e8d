/*
 * Supplies the games screen with a partner token through LiveData. An empty token makes it load a
 * new one for the fixed partner from the user manager in a coroutine and post it on success. A
 * non-empty token is instead decoded to read its exp claim, which is compared with the current
 * time in seconds.
 */
package com.telritec.mobile.clones.ui.facet.game

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.instance
import java.util.Base64
import java.util.Calendar

class GamesViewModel : BaseViewModel() {

    private val PARTNER = "opp"
    private val KEY_EXP = "exp"

    /**
     * Resolved lazily from the Kodein container on first use.
     */
    val userManager: UserManager by instance()

    /**
     * Written with postValue, which works from any thread; if several values are posted before
     * dispatch, observers get only the latest.
     */
    private val _jwtLiveData = MutableLiveData<String>()
    val jwtLiveData: LiveData<String> = _jwtLiveData

    fun giveMeLoginToken(): String? {
         return userManager.login?.loginToken
    }

    fun generatePartner(jwt: String) {
        if (jwt.isEmpty()) {
            viewModelScope.launch {
                // Failures of loadJwtToken are captured here instead of escaping the coroutine; on
                // failure nothing is posted.
                val result = runCatching {
                    userManager.loadJwtToken(PARTNER)
                }
                result
                    .onSuccess { jwtToken -> _jwtLiveData.postValue(jwtToken) }
                    .onFailure { exception ->
                    }
            }
        } else if (isJWTNotValid(jwtTokenValidity(jwt))) {
            // An expired token currently triggers a job that does nothing
            viewModelScope.launch {
            }
        }
    }

    /**
     * Returns the exp claim in epoch seconds, or 0 below API 26 or when the claim is absent.
     * Throws if the token has fewer than two dot-separated parts or the payload is not
     * base64url-encoded JSON.
     */
    fun jwtTokenValidity(token: String): Long {
        var jwtExpirationTimestamp = 0L
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val parts = token.split(".")
            val decoder = Base64.getUrlDecoder()
            val header = String(decoder.decode(parts[0]), Charsets.UTF_8)
            val payload = String(decoder.decode(parts[1]), Charsets.UTF_8)
            val jsonObject = JSONObject(payload)
            if (jsonObject.has(KEY_EXP)) {
                jwtExpirationTimestamp = jsonObject.getLong(KEY_EXP)
            }
        }
        return jwtExpirationTimestamp
    }

    private fun isJWTNotValid(jwtExpirationTimestamp: Long): Boolean {
        // Compares seconds: at 1,700,000,100,000 ms, now is 1,700,000,100, which exceeds an exp of
        // 1,700,000,000, so the token counts as invalid; a result of 0 always counts as invalid.
        return jwtExpirationTimestamp == -1L || Calendar.getInstance().timeInMillis / 1000 > jwtExpirationTimestamp
    }

}
