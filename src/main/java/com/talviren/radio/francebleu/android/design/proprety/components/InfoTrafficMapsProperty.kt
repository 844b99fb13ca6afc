package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty

/**
 * Property composition for the info traffic map.
 */
data class InfoTrafficMapsProperty(
  val center: InfoTrafficMapsGeoPointProperty,
  val span: InfoTrafficMapsGeoPointProperty,
  val origin: InfoTrafficMapsGeoPointProperty,
  val destination: InfoTrafficMapsGeoPointProperty,
  val primaryPath: TrafficInfoPathProperty,
  val secondaryPaths: List<TrafficInfoPathProperty>,
  val trafficPaths: List<List<InfoTrafficMapsGeoPointProperty>>,
  val centerButton: RoundedButtonProperty,
  val centerItinerary: Boolean,
  val onCenterComplete: () -> Unit,
)
