/*
 * Caps how many API answers are kept at four.
 */
package com.talviren.android.rfengage.domain

object RfEngageConstants {

    private const val MAX_ANSWERS_TO_KEEP = 4

    /**
     * Example: 6 gives 4, while 3 gives 3.
     */
    fun getMaxAnswersToKeep(apiAnswersCount: Int) =
        if (apiAnswersCount > MAX_ANSWERS_TO_KEEP) MAX_ANSWERS_TO_KEEP else apiAnswersCount
}
