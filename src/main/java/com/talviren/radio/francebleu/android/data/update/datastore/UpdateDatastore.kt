/*
 * Reads the update configuration as JSON from one remote config key and parses it with Gson again
 * on every call. It exposes the versions and messages of the forced and optional entries. An entry
 * that is explicitly disabled is treated as absent. An empty or malformed config makes the version
 * getters return null and passes null to the mapper.
 */
package com.talviren.radio.francebleu.android.data.update.datastore

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.update.entity.VersionInfoEntity
import com.talviren.radio.francebleu.android.data.update.entity.VersionInfoItemEntity
import com.talviren.radio.francebleu.android.data.update.mapper.VersionInfoMapper
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage

class UpdateDatastore(
    private val firebaseRemoteConfigDatasource: FirebaseRemoteConfigDatasource,
    private val versionInfoMapper: VersionInfoMapper,
    private val gson: Gson
) {

    companion object {
        private const val REMOTE_CONFIG_KEY = "update_app_version_config"
    }

    fun getMinimalForcedVersion(): String? {
        return getRemoteConfigVersionInfo()?.forced?.enabled()?.version
    }

    fun getMinimalOptionalVersion(): String? {
        return getRemoteConfigVersionInfo()?.optional?.enabled()?.version
    }

    /**
     * The mapper receives null when the config is missing or the forced entry is absent or
     * disabled.
     */
    fun getForcedMessage(): UpdateMessage? {
        val versionInfoItemEntity = getRemoteConfigVersionInfo()?.forced?.enabled()
        return versionInfoMapper.toUpdateMessage(versionInfoItemEntity)
    }

    fun getOptionalMessage(): UpdateMessage? {
        val versionInfoItemEntity = getRemoteConfigVersionInfo()?.optional?.enabled()
        return versionInfoMapper.toUpdateMessage(versionInfoItemEntity)
    }

    /**
     * Only an explicit false disables an entry; a missing enabled flag keeps it.
     */
    private fun VersionInfoItemEntity.enabled(): VersionInfoItemEntity? {
        return if (enabled == false) {
            null
        } else {
            this
        }
    }

    private fun getRemoteConfigVersionInfo(): VersionInfoEntity? {
        val value = firebaseRemoteConfigDatasource.getString(REMOTE_CONFIG_KEY)
        // An empty value is treated as no config, and parsing is skipped.
        return if (value == "") {
            null
        } else {
            // Malformed JSON raises JsonSyntaxException, which is caught here, so callers get null
            // instead of an exception.
            try {
                gson.fromJson(value, object : TypeToken<VersionInfoEntity>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }
}
