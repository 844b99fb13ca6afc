/*
 * Holds a native ad's position and whether it is enabled.
 */
package com.soltebex.nativead

class NativeAdConfig(
    val position: Int,
    val enabled: Boolean
) {
    companion object
}
