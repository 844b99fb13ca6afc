/*
 * Holds the app's version name, version code, package name and uid as an immutable value.
 */
package com.talviren.radio.francebleu.android.domain.common.provider.model

data class ApplicationInfo(
    val versionName: String,
    val versionCode: Long,
    val packageName:String,
    val uid:Int,
)
