/*
 * Lets AppZoneProvenance travel as a navigation argument by turning it into a JSON string, both in
 * route text and in Bundles, so decoding depends on the class being kotlinx-serializable.
 */
package com.talviren.radio.francebleu.android.common.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import kotlinx.serialization.json.Json

/**
 * Nullable arguments are not allowed, so routes must always supply a value.
 */
class AppZoneProvenanceNavType : NavType<AppZoneProvenance>(isNullableAllowed = false) {
    override fun parseValue(value: String) = Json.decodeFromString<AppZoneProvenance>(value)

    override fun serializeAsValue(value: AppZoneProvenance): String =
        Json.encodeToString(AppZoneProvenance.serializer(), value)

    /**
     * A missing key yields null, while a malformed string makes decoding throw.
     */
    override fun get(bundle: Bundle, key: String): AppZoneProvenance? =
        bundle.getString(key)?.let { Json.decodeFromString(AppZoneProvenance.serializer(), it) }

    override fun put(bundle: Bundle, key: String, value: AppZoneProvenance) =
        bundle.putString(key, Json.encodeToString(AppZoneProvenance.serializer(), value))
}
