/*
 * Abstracts device location: callers can check permission and whether location services are
 * enabled, then suspend on getLocation for a LocationResult.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

import com.talviren.radio.francebleu.android.domain.location.model.LocationResult

interface GeolocationProvider {
    fun hasPermission():Boolean
    fun isLocationEnabled():Boolean
    suspend fun getLocation():LocationResult
}
