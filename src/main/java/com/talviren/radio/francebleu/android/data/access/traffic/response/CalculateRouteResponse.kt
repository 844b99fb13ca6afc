/*
 * Gson-parsed route calculation reply; routes is null when the JSON omits it.
 */
package com.talviren.radio.francebleu.android.data.access.traffic.response

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.traffic.entity.Route

data class CalculateRouteResponse(@SerializedName("routes") val routes: List<Route>?)
