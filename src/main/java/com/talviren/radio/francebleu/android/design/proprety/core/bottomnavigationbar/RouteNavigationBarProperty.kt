/*
 * Enumerates four entries, each carrying a fixed lowercase route string.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar

enum class RouteNavigationBarProperty(val route: String) {
    HOME("home"),
    NEWS("news"),
    DIRECT("direct"),
    REPLAY("replay"),
}
