package com.lanrovo.cmp.manager

import com.lanrovo.cmp.listener.JsonPostListener
import com.lanrovo.cmp.utils.request.JsonPost

import org.json.JSONException
import org.json.JSONObject

/**
 * @param mAppId : Application ID.
 * @param mDeviceId : Device ID.
 *
 */
class PersonalDataManager(private val mAppId: Int, private val mDeviceId: String) {

    // ----------------------------------
    // region Properties
    // ----------------------------------

    // Data
    private var email = ""
    /**
     * The flags are kept as 0 or 1 ints because that is the form posted in the JSON.
     */
    private var accessData = 0
    private var rectifyData = 0
    private var optOut = 0

    // ----------------------------------
    // endregion
    // ----------------------------------

    fun setEmail(email: String) {
        this.email = email
    }

    /**
     * Set personal data preference.
     */
    fun setAccessData(accessData: Boolean) {
        this.accessData = if (accessData) {
            1
        } else {
            0
        }
    }

    fun setRectifyData(rectify: Boolean) {
        this.rectifyData = if (rectify) {
            1
        } else {
            0
        }
    }

    fun setOptOut(optOut: Boolean) {
        this.optOut = if (optOut) {
            1
        } else {
            0
        }
    }

    /**
     * Send current preference as JSON.
     */
    @Throws(JSONException::class)
    fun sendCurrent(listener: JsonPostListener?) {

        val json = JSONObject()
        // If setEmail was never called, an empty string is sent.
        json.put("email", email)
        json.put("appId", mAppId)
        json.put("deviceId", mDeviceId)
        json.put("accessData", accessData)
        json.put("rectifyData", rectifyData)
        // The JSON key is lowercase "optout".
        json.put("optout", optOut)

        // The result is reported only through listener, which may be null.
        // The stand-in on 127.0.0.1 takes the request while the setting "standin.url" names it.
        JsonPost(listener).post(System.getProperty("standin.url")?.let { it + "consent/gdpr-data" } ?: POST_URL, json.toString())

    }

    companion object {
        private const val POST_URL = "https://mobile.consent-api.example/gdpr-data"
    }
}
