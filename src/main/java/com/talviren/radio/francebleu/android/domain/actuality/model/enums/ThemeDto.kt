/*
 * Lists content themes as a plain enum with no values. UNKNOWN is declared first, so its ordinal
 * is zero.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model.enums

enum class ThemeDto {
    UNKNOWN,
    INFO,
    SERIES,
    ELECTIONS,
    POLITIC,
    UNUSUAL,
    EDUCATION,
    ECONOMY,
    SCIENCE,
    CULTURE,
    ENVIRONMENT,
    JUSTICE,
    NEWS,
    SOCIETY,
    INTERNATIONAL,
    TRANSPORTS,
    PEOPLE,
    AGRICULTURE,
    MUSIC,
    HOBBIES,
    SPORTS
}
