/*
 * Does the same for AtPosition: values are stored as JSON text, so parseValue and get must read
 * exactly what serializeAsValue and put write with the default Json configuration.
 */
package com.talviren.radio.francebleu.android.common.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import kotlinx.serialization.json.Json

class AtPositionNavType : NavType<AtPosition>(isNullableAllowed = false) {
    override fun parseValue(value: String) = Json.decodeFromString<AtPosition>(value)

    override fun serializeAsValue(value: AtPosition): String =
        Json.encodeToString(AtPosition.serializer(), value)

    /**
     * A missing key returns null instead of throwing.
     */
    override fun get(bundle: Bundle, key: String): AtPosition? =
        bundle.getString(key)?.let { Json.decodeFromString(AtPosition.serializer(), it) }

    override fun put(bundle: Bundle, key: String, value: AtPosition) =
        bundle.putString(key, Json.encodeToString(AtPosition.serializer(), value))
}
