/*
 * Holds one nullable on/off flag per weekday for Gson, keyed by short day names; every flag
 * defaults to true, so omitted days stay enabled.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

data class WeekDaysDto(
    @SerializedName("mon") var mon: Boolean? = true,
    @SerializedName("tue") var tue: Boolean? = true,
    @SerializedName("wed") var wed: Boolean? = true,
    @SerializedName("thu") var thu: Boolean? = true,
    @SerializedName("fri") var fri: Boolean? = true,
    @SerializedName("sat") var sat: Boolean? = true,
    @SerializedName("sun") var sun: Boolean? = true
)
