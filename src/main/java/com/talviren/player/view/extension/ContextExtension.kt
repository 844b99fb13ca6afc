/*
 * Resolves a class name from configuration to a Class: getClassFullName expands names that start
 * with a dot using the package name, and parseClassFromName loads the result through the context's
 * class loader, wrapping a null name or a failed load in RuntimeException.
 */
package com.talviren.player.view.extension

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

internal fun Context.parseClassFromName(name: String?): Class<*> {
    val fullClassName = getClassFullName(name)
        ?: throw RuntimeException("Could not parse class with null or empty name: $name")
    try {
        return classLoader.loadClass(fullClassName)
    } catch (e: ClassNotFoundException) {
        throw RuntimeException("Could not parse class with name: $name", e)
    }
}

internal fun Context.getClassFullName(name: String?): String? {
    if (name.isNullOrEmpty()) {
        return null
    }

    // For example, ".MyView" in package com.example becomes "com.example.MyView".
    if (name.startsWith(".")) {
        return packageName + name
    }

    return name
}

/**
 * Indicates whether the specified [Context] is an [Activity] that is not destroyed yet.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
internal fun Context.isContextAlive(): Boolean {
    // Any context that is not an Activity reports false.
    return if (this is Activity) !this.isDestroyed else false
}
