/*
 * Contract for any component that receives an Action to handle, one call per action.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

interface EventActionHandler {
    fun handle(action: Action)
}
