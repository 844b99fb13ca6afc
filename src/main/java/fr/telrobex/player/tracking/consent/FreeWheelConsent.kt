/*
 * Pairs an optional FreeWheel consent string with its opt-in/opt-out switch.
 */
package fr.telrobex.player.tracking.consent

data class FreeWheelConsent(
    val consentString: String?,
    val consentSwitch: FtvConsent.ConsentSwitch
)
