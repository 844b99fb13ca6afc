/*
 * Boolean flag contract that the get and set pull-to-refresh use cases share.
 */
package com.talviren.radio.francebleu.android.domain.infopulltorefresh

interface InfoPullToRefreshRepository {
    fun set(value: Boolean)
    fun getNeedToDisplay(): Boolean
}
