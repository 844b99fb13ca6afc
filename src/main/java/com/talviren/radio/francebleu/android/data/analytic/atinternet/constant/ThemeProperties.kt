/*
 * Values for the theme tracking property: "sombre" for night, "clair" for light.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.constant

object ThemeProperties {
    const val NIGHT = "sombre"
    const val LIGHT = "clair"
}
