/*
 * Reads FirebaseRemoteConfig through FirebaseRemoteConfigDatasource with no fetch, so every value
 * comes from the defaults: first the app's XML defaults, then maps set by a test. UpdateDatastore
 * and AccessibilityRemoteConfigDatastore parse JSON entries from those values. The tests check the
 * parsed result and how a missing flag, a false flag, broken JSON and an empty entry come out.
 */
package com.talviren.radio.francebleu.android.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AccessibilityRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateDatastore
import com.talviren.radio.francebleu.android.data.update.mapper.VersionInfoMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The datastores read Remote Config as the app sets it up: the in-app defaults of
 * R.xml.remote_config_defaults, then values set on top of them.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigDatastoresTest {

    private val remoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(R.xml.remote_config_defaults)
    }
    private val datasource = FirebaseRemoteConfigDatasource(remoteConfig)
    private val update = UpdateDatastore(datasource, VersionInfoMapper(), Gson())

    @Test
    fun defaultsAskForNoUpdateAndHideTheAccessibilityPage() {
        assertNull(update.getMinimalForcedVersion())
        assertNull(update.getOptionalMessage())
        // getAccessibilityConfig returns a Result; with the defaults it succeeds, with a config
        // that is not visible.
        assertFalse(AccessibilityRemoteConfigDatastore(datasource, Gson()).getAccessibilityConfig().getOrThrow().visible)
        assertTrue(datasource.getBoolean("municipality_enable"))
    }

    @Test
    fun updateEntriesFollowTheirEnabledFlag() {
        remoteConfig.setDefaultsAsync(
            mapOf(
                "update_app_version_config" to
                    """{"forced":{"version":"500"},"optional":{"enabled":false,"version":"400","title":"t","validateButton":"ok"}}""",
            ),
        )
        // a missing enabled flag counts as enabled, an explicit false disables the entry
        assertEquals("500", update.getMinimalForcedVersion())
        // The optional entry has enabled false, so its version 400 is dropped.
        assertNull(update.getMinimalOptionalVersion())

        // Broken JSON makes the update reads give null instead of throwing, while an empty
        // accessibility entry makes the Result fail with DataException.
        remoteConfig.setDefaultsAsync(mapOf("update_app_version_config" to "{not json", "accessibility_config" to ""))
        assertNull(update.getMinimalForcedVersion())
        assertTrue(
            AccessibilityRemoteConfigDatastore(datasource, Gson()).getAccessibilityConfig().exceptionOrNull() is DataException,
        )
    }
}
