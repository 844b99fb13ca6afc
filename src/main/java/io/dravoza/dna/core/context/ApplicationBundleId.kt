/*
 * Reads the application package name from a Context as its bundle id.
 */
package io.dravoza.dna.core.context

import android.content.Context

internal fun Context.bundleId(): String {
    return this.applicationInfo.packageName
}
