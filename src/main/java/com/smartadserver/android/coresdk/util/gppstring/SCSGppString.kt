package com.smartadserver.android.coresdk.util.gppstring

import android.content.Context
import androidx.preference.PreferenceManager
import com.smartadserver.android.coresdk.util.ccpastring.SCSCcpaString
import com.smartadserver.android.coresdk.util.tcfstring.SCSTcfString

/**
 * This class parses and provides a GPP string status.
 */
class SCSGppString(val gppString: String, val gppSidString: String, versionValue: Int) {

    /**
     * Enum of possible GPP Versions
     */
    enum class GppVersion(val value: Int) {
        GPP_V1(1),
        GPP_V_UNKNOWN(-1);

        companion object {
            fun versionForValue(value: Int): GppVersion {
                // Only the value 1 maps to GPP_V1; any other number, such as 0 or 2, becomes
                // GPP_V_UNKNOWN and makes the whole string invalid.
                return if (value == GPP_V1.value) GPP_V1 else GPP_V_UNKNOWN
            }
        }
    }

    /**
     * The current GPP version.
     */
    val version: GppVersion = GppVersion.versionForValue(versionValue)
    /**
     * Computed once at construction and never updated. A valid string needs a known version and
     * both raw strings matching their patterns.
     */
    private val isValid: Boolean = version != GppVersion.GPP_V_UNKNOWN && isRawGppStringValid(gppString) && isRawGppSidStringValid(gppSidString)

    fun isValid() = isValid

    /**
     * Whether the user has consented for sending ids data or not.
     * @param context the context to access the GPP sub strings storage.
     * @return true if the user allows ids to be transmitted in bid requests, else false.
     */
    @Throws(WrongCMPImplementationException::class)
    fun canSendIds(context: Context): Boolean {
        // A sid that matches the pattern can still fail to parse, for example when a number
        // overflows Int. That null becomes an empty list and is rejected just below.
        val sectionIds = gppSidStringToList(gppSidString) ?: emptyList()

        if (!isValid || sectionIds.isEmpty()) {
            throw WrongCMPImplementationException("The current GPP String is invalid.")
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Each section is checked on its own. When the sid lacks 2, TCF places no limit, but a
        // listed section whose string is missing or invalid always throws.
        val tcfCanSendsIds = if (sectionIds.contains(2)) {
            val tcfEu2String =
                preferences.getString("IABGPP_2_String", null)
                    ?: throw WrongCMPImplementationException("gppSid '$gppSidString' contains '2' (TCFEU2) but the key IABGPP_2_String is either missing from SharedPreferences or invalid")
            val tcfString = SCSTcfString(tcfEu2String, true)

            if (tcfString.isValid) {
                tcfString.canSendIds(context)
            } else {
                throw WrongCMPImplementationException("gppSid '$gppSidString' contains '2' (TCFEU2) but the related TCF string is invalid: '${tcfEu2String}'")
            }
        } else {
            true
        }

        val ccpaCanSendsIds = if (sectionIds.contains(6)) {
            val usp1 = preferences.getString("IABGPP_6_String", null)
                ?: throw WrongCMPImplementationException("gppSid '$gppSidString' contains '6' (USP1) but the key IABGPP_6_String is either missing from SharedPreferences or invalid")
            val ccpaString = SCSCcpaString(usp1)

            if (ccpaString.isValid) {
                ccpaString.canSendIds()
            } else {
                throw WrongCMPImplementationException("gppSid '$gppSidString' contains '6' (USP1) but the related CCPA string is invalid: '${usp1}'")
            }

        } else {
            true
        }

        // Both checks must allow ids. A sid listing neither 2 nor 6, for example "7", returns
        // true.
        return tcfCanSendsIds && ccpaCanSendsIds
    }

    /**
     * Whether the user has consented for sending location data or not.
     * @param context the context to access the GPP sub strings storage.
     * @return true if the user allows location to be transmitted in bid requests, else false.
     */
    @Throws(WrongCMPImplementationException::class)
    fun canSendLocation(context: Context): Boolean {
        val sectionIds = gppSidStringToList(gppSidString) ?: emptyList()

        if (!isValid || sectionIds.isEmpty()) {
            throw WrongCMPImplementationException("The current GPP String is invalid.")
        }

        // Only section 2 affects location. Section 6 is not consulted here, even when listed.
        return if (sectionIds.contains(2)) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val tcfEu2String =
                preferences.getString("IABGPP_2_String", null)

            tcfEu2String?.let {
                val tcfString = SCSTcfString(it, true)

                if (tcfString.isValid) {
                    tcfString.canSendLocation(context)
                } else {
                    throw WrongCMPImplementationException("gppSid '$gppSidString' contains '2' (TCFEU2) but the related TCF string is invalid: '$it'")
                }
            } ?: throw WrongCMPImplementationException("gppSid '$gppSidString' contains '2' (TCFEU2) but the key IABGPP_2_String is either missing from SharedPreferences or invalid")
        } else {
            // Location data only used in TCF 2. In all other cases, location can be used
            true
        }
    }

    companion object {
        /**
         * GPP strings need to match its pattern to be considered valid
         */
        fun isRawGppStringValid(rawGppString: String): Boolean {
            // Needs at least one character, so an empty string is invalid. Allowed characters are
            // ASCII letters, digits, '.', '~', '_' and '-'.
            val gppRegex = Regex("([A-Z]|[a-z]|\\d|\\.|~|_|-)+")
            return gppRegex.matches(rawGppString)
        }

        /**
         * GPP subsection ids must match its pattern to be considered valid
         */
        fun isRawGppSidStringValid(rawGppSid: String): Boolean {
            // Accepts "2", "2_6" and "-1". Rejects "", "2__6" and a trailing "_".
            val gppSidRegex = Regex("((-1|\\d+)_)*(\\d+|-1)")
            return gppSidRegex.matches(rawGppSid)
        }

        /**
         * Converts a string looking like 2_6_10_10 into an integer list [2, 6, 10] (removes duplicates)
         */
        fun gppSidStringToList(rawGppSid: String): List<Int>? =
            if (!isRawGppSidStringValid(rawGppSid)) {
                null
            } else {
                try {
                        // Order of first appearance is kept. For example, "6_2_6" gives [6, 2],
                        // and "-1" gives [-1].
                        rawGppSid.split('_').map { sectionIdString ->
                        sectionIdString.toInt()
                    }.distinct()
                } catch (nfe: NumberFormatException) {
                    // Reached when a digit run exceeds the Int range.
                    null
                }
            }
    }

    /**
     * The given reason is appended to a fixed prefix, so callers see both parts in the message.
     */
    class WrongCMPImplementationException(message: String): Exception("The GPP String have been badly implemented by the CMP. Reason: $message")
}
