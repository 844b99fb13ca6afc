/*
 * Maps a weather icon code string to a drawable resource id through one exact, case-sensitive
 * match. Most code numbers fold every variant spelling (plain, bis, ter, quater, j, n) into one
 * shared drawable. For numbers 1, 2, 4, 5, 10, 12, 17, 19, 21, 24, 26, 28 and 30, codes ending in
 * j and codes ending in n map to two separate drawables. Number 3 is the exception: its j and n
 * codes share one drawable.
 */
package com.talviren.radio.francebleu.android.present.screen.weather.mapper

import com.talviren.radio.francebleu.android.present.R

/**
 * A null code, a code in different letter case such as "P1J", or any unlisted code falls through
 * to the default weather drawable, so callers always get a usable id. Each listed code appears in
 * only one branch. A new code must be added to exactly one branch, because when stops at the first
 * matching branch.
 */
fun getWeatherIcon(iconCode: String?): Int = when (iconCode) {
    "p1j", "p1bisj" -> R.drawable.ic_wicon_p1j_p1bisj
    "p1n", "p1bisn" -> R.drawable.ic_wicon_p1n_p1bisn
    "p2j", "p2bisj" -> R.drawable.ic_wicon_p2j_p2bisj
    "p2n", "p2bisn" -> R.drawable.ic_wicon_p2n_p2bisn
    "p3j", "p3bisj", "p3bis", "p3", "p3n", "p3bisn" -> R.drawable.ic_wicon_p3_p3bis
    "p4j", "p4bisj" -> R.drawable.ic_wicon_p4j
    "p4n", "p4bisn" -> R.drawable.ic_wicon_p4n
    "p5j", "p5bisj" -> R.drawable.ic_wicon_p5j_p5bisj
    "p5n", "p5bisn" -> R.drawable.ic_wicon_p5n_p5bisn
    "p6j", "p6", "p6bis", "p6bisj", "p6bisn", "p6ter", "p6n" -> R.drawable.ic_wicon_p6_p6bis
    "p7j", "p7bisj", "p7", "p7n", "p7bis", "p7bisn" -> R.drawable.ic_wicon_p7_p7bis
    "p8", "p8bis", "p8bisj", "p8j", "p8n", "p8bisn" -> R.drawable.ic_wicon_p8_p8bis
    "p9j", "p9", "p9n", "p9bisn", "p9bis", "p9bisj" -> R.drawable.ic_wicon_p9
    "p10j", "p10bisj" -> R.drawable.ic_wicon_p10j
    "p10n", "p10bisn" -> R.drawable.ic_wicon_p10n
    "p11j", "p11", "p11bisj", "p11bis", "p11n", "p11bisn" -> R.drawable.ic_wicon_p11
    "p12j", "p12bisj" -> R.drawable.ic_wicon_p12j
    "p12n", "p12bisn" -> R.drawable.ic_wicon_p12n
    "p13quater", "p13", "p13bis", "p13j", "p13n", "p13bisj", "p13ter", "p13bisn" -> R.drawable.ic_wicon_p13
    "p14", "p14quater", "p14bis", "p14n", "p14bisn", "p14j", "p14ter", "p14bisj" -> R.drawable.ic_wicon_p14
    "p15", "p15j", "p15bis", "p15n" -> R.drawable.ic_wicon_p15
    "p16", "p16bis", "p16j", "p16bisj", "p16n", "p16bisn" -> R.drawable.ic_wicon_p16
    "p17j", "p17bisj" -> R.drawable.ic_wicon_p17j
    "p17n", "p17bisn" -> R.drawable.ic_wicon_p17n
    "p18", "p18j", "p18bis", "p18bisj", "p18ter", "p18bisn", "p18n" -> R.drawable.ic_wicon_p18
    "p19j", "p19bisj" -> R.drawable.ic_wicon_p19j
    "p19bisn", "p19n" -> R.drawable.ic_wicon_p19n
    "p20j", "p20", "p20bis", "p20bisj", "p20bisn", "p20n", "p20ter" -> R.drawable.ic_wicon_p20
    "p21j", "p21bisj" -> R.drawable.ic_wicon_p21j
    "p21n", "p21bisn" -> R.drawable.ic_wicon_p21n
    "p22quater", "p22", "p22j", "p22n", "p22bis", "p22bisj", "p22ter", "p22bisn" -> R.drawable.ic_wicon_p22
    "p23j", "p23", "p23n", "p23bis", "p23bisj", "p23bisn" -> R.drawable.ic_wicon_p23
    "p24j", "p24bisj", "p24terj" -> R.drawable.ic_wicon_p24j
    "p24n", "p24bisn", "p24tern" -> R.drawable.ic_wicon_p24n
    "p25j", "p25", "p25n", "p25bis", "p25bisj", "p25bisn" -> R.drawable.ic_wicon_p25
    "p26j", "p26bisj" -> R.drawable.ic_wicon_p26j
    "p26n", "p26bisn" -> R.drawable.ic_wicon_p26n
    "p27j", "p27n", "p27bis", "p27bisj", "p27bisn", "p27" -> R.drawable.ic_wicon_p27
    "p28j", "p28bisj" -> R.drawable.ic_wicon_p28j
    "p28n", "p28bisn" -> R.drawable.ic_wicon_p28n
    "p29", "p29j", "p29bis", "p29n", "p29bisn", "p29bisj" -> R.drawable.ic_wicon_p29
    "p30j", "p30bisj" -> R.drawable.ic_wicon_p30j
    "p30n", "p30bisn" -> R.drawable.ic_wicon_p30n
    else -> R.drawable.ic_icone_weather_default
}
