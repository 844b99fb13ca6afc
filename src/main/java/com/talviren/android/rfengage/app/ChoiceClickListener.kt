/*
 * Single-method callback that receives the ChoiceUi a user tapped.
 */
package com.talviren.android.rfengage.app

import com.talviren.android.rfengage.app.model.ChoiceUi

fun interface ChoiceClickListener {
    fun onClick(choice: ChoiceUi)
}
