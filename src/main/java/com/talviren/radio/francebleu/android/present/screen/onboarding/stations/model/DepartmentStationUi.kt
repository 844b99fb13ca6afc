/*
 * Holds what the onboarding list shows for one department station entry, including its selection
 * state.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations.model

import androidx.annotation.DrawableRes

data class DepartmentStationUi(
    val id: String,
    @DrawableRes val icon: Int,
    val title: String,
    val cities: String,
    val selected: Boolean
)
