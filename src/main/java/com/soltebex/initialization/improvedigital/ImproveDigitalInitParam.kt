package com.soltebex.initialization.improvedigital

import kotlinx.serialization.Serializable

/**
 * Both fields default to 0, so keys missing from the input deserialize as off.
 */
@Serializable
internal class ImproveDigitalInitParam
/**
 * Init Params for Improve Digital Adapter
 */
    (
    /**
     * Determine if the user consent is checked. 1 -> true, 0 -> false.
     */
    val checkConsent:Int = 0,

    /**
     * Determine if the adapter is coppa compliant. 1 -> true, 0 -> false.
     */
    val coppaCompliant:Int = 0
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImproveDigitalInitParam) return false

        if (checkConsent != other.checkConsent) return false
        return coppaCompliant == other.coppaCompliant
    }

    // For example, checkConsent 1 and coppaCompliant 1 give 31 * 1 + 1 = 32.
    override fun hashCode(): Int
    {
        var result = checkConsent
        result = 31 * result + coppaCompliant
        return result
    }

    override fun toString(): String {
        return "ImproveDigitalInitParam(checkConsent=$checkConsent, coppaCompliant=$coppaCompliant)"
    }


}
