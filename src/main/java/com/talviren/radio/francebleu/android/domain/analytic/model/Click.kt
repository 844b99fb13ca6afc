/*
 * Models the kinds of analytics click as a closed hierarchy of singleton objects, so a when over
 * Click can list every case without an else branch.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

sealed class Click {
    object LocalActualitiesSectionInHome : Click()

    // region Feedback
    sealed class Feedback : Click() {
        object Call : Click()
        object Email : Click()
        object Facebook : Click()
        object Message : Click()
        object Poll : Click()
        object ReactToLive : Click()
        object Twitter : Click()
    }
    // endregion

    // region Engage Opening
    sealed class EngageOpen : Click() {
        /**
         * EngageOpen has a Combined case beside Poll and Vocal, while EngageParticipate below has
         * only Poll and Vocal.
         */
        object Poll : EngageOpen()
        object Vocal : EngageOpen()
        object Combined : EngageOpen()
    }
    // endregion

    // region Engage Participation
    sealed class EngageParticipate : Click() {
        object Poll : EngageParticipate()
        object Vocal : EngageParticipate()
    }
    // endregion
}
