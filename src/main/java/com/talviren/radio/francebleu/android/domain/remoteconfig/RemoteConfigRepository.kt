/*
 * Declares the remote configuration values the app reads: an advertising switch, election tags,
 * accessibility text, a horoscope highlight id, per-station engage data and the MakeOrg settings.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig

import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ElectionResultDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.EngageConfig
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface RemoteConfigRepository {
    fun isAdvertisingEnabled(): Boolean
    fun getElectionConfig(): List<ElectionResultDto>
    /**
     * The accessibility config comes wrapped in a Result, so a failure can be reported as a value.
     */
    fun getAccessibilityConfig(): Result<AccessibilityConfigDto>
    fun getHoroscopeHighlightId(): String
    /**
     * A null result here makes QuestionUseCase return no Question.
     */
    fun getEngageData(currentStation: RadioStation): EngageConfig?
    fun getMakeOrgConfig(): MakeOrgConfigDto
}
