package com.talviren.radio.francebleu.android.domain.station.model

/**
 * Model object for a radio station.
 * */
data class StationDetails(
    val id: String,
    val radioStation: RadioStation,
    val departmentCode: String,
    val title: String,
    val cities: String,
    val atSiteId: String,
)
