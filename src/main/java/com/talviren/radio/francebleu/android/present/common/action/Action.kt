/*
 * Abstracts something that is fired with no arguments through trigger.
 */
package com.talviren.radio.francebleu.android.present.common.action

interface Action {
    fun trigger()
}
