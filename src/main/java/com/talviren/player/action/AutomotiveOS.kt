/*
 * Identifies which automotive system a media client belongs to by matching its package name
 * against each constant's list.
 */
package com.talviren.player.action

internal enum class AutomotiveOS(private val clientPackageNames: List<String>) {

    /**
     * System UI Car Mode
     */
    DEFAULT(listOf("com.android.car.media", "com.android.car.carlauncher")),

    /**
     * BMWGroup OS
     */
    BMW(listOf("com.bmwgroup.apinext.mediaapp"));

    companion object {
        /**
         * Constants are checked in declaration order; a null or unmatched name yields DEFAULT.
         */
        fun getAutomotiveOS(packageName: String?) = values()
            .firstOrNull { it.clientPackageNames.contains(packageName) }
            ?: DEFAULT
    }
}
