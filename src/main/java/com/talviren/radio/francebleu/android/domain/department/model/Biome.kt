/*
 * Four kinds of setting that a Department can be tagged with.
 */
package com.talviren.radio.francebleu.android.domain.department.model

enum class Biome {
    MOUNTAIN,
    SEA,
    VILLAGE,
    CITY
}
