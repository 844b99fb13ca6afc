/*
 * Parses the election-results JSON array from remote config into domain DTOs, returning an empty
 * list rather than failing when the value is blank or malformed.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ElectionResultEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.mapper.toElectionResultDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ElectionResultDto

class ElectionRemoteConfigDataStore(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
    private val gson: Gson,
) {

    fun getElectionTags(): List<ElectionResultDto> {
        val response = firebaseRemoteConfigDatasource.getString(ELECTION_RESULT)
        val emptyResponse = response == FirebaseRemoteConfigDatasource.EMPTY
        if (emptyResponse) return listOf()
        return try {
            // The anonymous TypeToken subclass keeps the generic List<ElectionResultEntity> type
            // at runtime, so Gson builds entities rather than generic maps.
            val data =
                gson.fromJson<List<ElectionResultEntity>>(
                    response,
                    object : TypeToken<List<ElectionResultEntity>>() {}.type,
                )

            // mapNotNull drops entries whose mapping returns null; for example, an array of three
            // entities where one maps to null yields a two-item list.
            data.mapNotNull { electionResultEntity ->
                electionResultEntity.toElectionResultDto()
            }
        } catch (jse: JsonSyntaxException) {
            listOf()
        }
    }

    companion object {
        private const val ELECTION_RESULT = "election_result"
    }
}
