/*
 * Describes a path as a list of geo points, a center and span point, and distance and duration
 * strings.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class TrafficInfoPathProperty(
    val points: List<InfoTrafficMapsGeoPointProperty>,
    val center: InfoTrafficMapsGeoPointProperty,
    val span: InfoTrafficMapsGeoPointProperty,
    val distance: String,
    val duration: String,
)
