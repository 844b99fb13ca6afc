/*
 * Plain data holder for a space's ids, uuid and title.
 */
package com.talviren.android.rfengage.app.model

data class DiffusionSpace(
    val id: Int,
    val channelId: Int,
    val uuid: String,
    val title: String
)
