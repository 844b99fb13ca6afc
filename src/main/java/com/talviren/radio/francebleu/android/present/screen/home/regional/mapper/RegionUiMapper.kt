/*
 * Converts domain regions into UI regions, copying id, description and checked state one-to-one.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.mapper

import com.talviren.radio.francebleu.android.domain.regions.models.Region
import com.talviren.radio.francebleu.android.present.modelui.RegionUi

fun List<Region>.toRegionUiList() = map { region -> region.toRegionUi() }
fun Region.toRegionUi() = RegionUi(id, description, checked)
