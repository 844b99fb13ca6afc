/*
 * Reads the make-org JSON from remote config, parses it with Gson and converts the entity through
 * the injected mapper. A blank value and a JsonSyntaxException both end in null, one logged at
 * warning level and the other at error level. The caller therefore receives no reason for the
 * null.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.MakeOrgConfigEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.mapper.MakeOrgEntityMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto

class MakeOrgRemoteConfigDatastore(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
    private val makeOrgEntityMapper: MakeOrgEntityMapper,
    private val gson: Gson,
    private val timberProvider: TimberProvider,
) {

    fun getMakeOrgConfig(): MakeOrgConfigDto? {
        // Declared without a value and assigned only inside the try block, so the final return is
        // reached only after a successful parse and mapping.
        val dto: MakeOrgConfigDto?
        val response = firebaseRemoteConfigDatasource.getString(MAKE_ORG_CONFIG)
        val emptyResponse = response == FirebaseRemoteConfigDatasource.EMPTY
        if (emptyResponse) {
            timberProvider.w(LOG_TAG, "Make.org is empty on firebase")
            return null
        }
        try {
            val entity = gson.fromJson(response, MakeOrgConfigEntity::class.java)
            dto = makeOrgEntityMapper.toMakeOrgConfigDto(entity)
        } catch (jse: JsonSyntaxException) {
            timberProvider.e(LOG_TAG, "Parsing error for make org config")
            return null // Make.org has wrong parameters
        }
        return dto
    }

    companion object {
        private const val LOG_TAG = "MakeOrgRemoteConfigDS"
        private const val MAKE_ORG_CONFIG = "ici_make_org_config"
    }
}
