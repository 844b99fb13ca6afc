/*
 * Holds per-tracker consent: optional FreeWheel consent plus an enabled, exempted or disabled
 * state for Piano, eStat and Youbora.
 */
package fr.telrobex.player.tracking.consent

data class FtvConsent(
        val freeWheelConsent: FreeWheelConsent?,
        val pianoConsent: ConsentState,
        val estatConsent: ConsentState,
        val youboraConsent: ConsentState,
) {
    enum class ConsentState {
        ENABLED,
        EXEMPTED,
        DISABLED;
    }

    enum class ConsentSwitch(){
        OPT_IN,
        OPT_OUT
    }
}
