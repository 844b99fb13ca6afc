/*
 * Assembles a Question for the current station from the station's title and its remote engage
 * config. It returns null when no station is selected or the config lacks an API key or a
 * diffusion station id.
 */
package com.talviren.radio.francebleu.android.domain.question

import com.talviren.radio.francebleu.android.domain.question.model.Question
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class QuestionUseCase(
    private val stationRepository: StationRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) {

    operator fun invoke(): Question? {
        val currentStation = stationRepository.currentStation() ?: return null
        val engageData = remoteConfigRepository.getEngageData(currentStation)
        // Despite its name, this holds the station's title, which is passed on as Question.title.
        val stationId = stationRepository.stationById(currentStation).title
        val apiKey = engageData?.apiKey ?: return null
        val diffusionStationId = engageData.diffusionStationId ?: return null
        return Question(stationId, apiKey, diffusionStationId)
    }
}
