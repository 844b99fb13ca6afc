/*
 * Reads the accessibility JSON from remote config and turns it into a domain DTO wrapped in a
 * Result. A blank string short-circuits to a failure before Gson is called. A JsonSyntaxException
 * raised while parsing becomes a failure that keeps the original exception as its cause; any other
 * exception is not caught here.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.AccessibilityConfigEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.mapper.toAccessibilityConfigDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto

class AccessibilityRemoteConfigDatastore(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
    private val gson: Gson,
) {

    fun getAccessibilityConfig(): Result<AccessibilityConfigDto> {
        val response = firebaseRemoteConfigDatasource.getString(ACCESSIBILITY_CONFIG)

        val emptyResponse = response == FirebaseRemoteConfigDatasource.EMPTY
        if (emptyResponse) {
            return Result.failure(
                DataException("$ACCESSIBILITY_CONFIG is empty"),
            )
        }

        return try {
            // Gson builds the entity by reflection, then the mapper extension converts it to the
            // DTO.
            val entity = gson.fromJson(response, AccessibilityConfigEntity::class.java)
            Result.success(entity.toAccessibilityConfigDto())
        } catch (jse: JsonSyntaxException) {
            Result.failure(
                DataException("Parsing error for accessibility config", jse),
            )
        }
    }

    companion object {
        const val ACCESSIBILITY_CONFIG = "accessibility_config"
    }
}
