/*
 * Picks the drawable for a weather state with one when expression that looks up a
 * DrawableResources property for each listed WeatherState constant. Anything else, including null,
 * falls back to a default icon.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.model

import com.talviren.radio.francebleu.android.domain.weather.model.WeatherState
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

/**
 * Holds no state beyond the injected DrawableResources, so one instance can be reused for any
 * number of lookups. The icon's type is whatever type those DrawableResources properties have.
 */
class WeatherStateMapper(private val drawableResources: DrawableResources) {
    /**
     * Takes a nullable state, so callers can pass a missing state straight in. Null, NONE and any
     * constant not listed below reach the else branch and get wiconDefault. Because of that else,
     * a new WeatherState constant compiles without a branch here and simply shows the default
     * icon.
     */
    fun icon(state: WeatherState?) = when (state) {
        WeatherState.P1BISJ -> drawableResources.wiconP1jP1bisj
        WeatherState.P1BISN -> drawableResources.wiconP1nP1bisn
        WeatherState.P2BISJ -> drawableResources.wiconP2jP2bisj
        WeatherState.P2BISN -> drawableResources.wiconP2nP2bisn
        WeatherState.P3BIS -> drawableResources.wiconP3P3bis
        // J and N forms always get distinct drawables, e.g. P4J gives wiconP4j and P4N gives
        // wiconP4n. Constants with no suffix, such as P9, have a single icon.
        WeatherState.P4J -> drawableResources.wiconP4j
        WeatherState.P4N -> drawableResources.wiconP4n
        WeatherState.P5BISJ -> drawableResources.wiconP5jP5bisj
        WeatherState.P5BISN -> drawableResources.wiconP5nP5bisn
        WeatherState.P6BIS -> drawableResources.wiconP6P6bis
        WeatherState.P7BIS -> drawableResources.wiconP7P7bis
        WeatherState.P8BIS -> drawableResources.wiconP8P8bis
        WeatherState.P9 -> drawableResources.wiconP9
        WeatherState.P10J -> drawableResources.wiconP10j
        WeatherState.P10N -> drawableResources.wiconP10n
        WeatherState.P11 -> drawableResources.wiconP11
        WeatherState.P12J -> drawableResources.wiconP12j
        WeatherState.P12N -> drawableResources.wiconP12n
        WeatherState.P13 -> drawableResources.wiconP13
        WeatherState.P14 -> drawableResources.wiconP14
        WeatherState.P15 -> drawableResources.wiconP15
        WeatherState.P16 -> drawableResources.wiconP16
        WeatherState.P17J -> drawableResources.wiconP17j
        WeatherState.P17N -> drawableResources.wiconP17n
        WeatherState.P18 -> drawableResources.wiconP18
        WeatherState.P19J -> drawableResources.wiconP19j
        WeatherState.P19N -> drawableResources.wiconP19n
        WeatherState.P20 -> drawableResources.wiconP20
        WeatherState.P21J -> drawableResources.wiconP21j
        WeatherState.P21N -> drawableResources.wiconP21n
        WeatherState.P22 -> drawableResources.wiconP22
        WeatherState.P23 -> drawableResources.wiconP23
        WeatherState.P24J -> drawableResources.wiconP24j
        WeatherState.P24N -> drawableResources.wiconP24n
        WeatherState.P25 -> drawableResources.wiconP25
        WeatherState.P26J -> drawableResources.wiconP26j
        WeatherState.P26N -> drawableResources.wiconP26n
        WeatherState.P27 -> drawableResources.wiconP27
        WeatherState.P28J -> drawableResources.wiconP28j
        WeatherState.P28N -> drawableResources.wiconP28n
        WeatherState.P29 -> drawableResources.wiconP29
        WeatherState.P30J -> drawableResources.wiconP30j
        WeatherState.P30N -> drawableResources.wiconP30n
        else -> drawableResources.wiconDefault
    }
}
