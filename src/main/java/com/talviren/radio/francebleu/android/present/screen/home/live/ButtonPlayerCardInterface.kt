/*
 * Contract for a button card: callers set its animated vector icon type, start or stop a progress
 * indicator, and update its content description.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

interface ButtonPlayerCardInterface {
    fun setImageType(type: EasyAnimatedVectorDrawable.Type)
    fun startProgress()
    fun stopProgress()
    fun updateContentDescription(contentDescription: String?)
}
