/*
 * Routes a click to one of four optional callbacks, chosen by comparing the passed enum with the
 * PLAY, PAUSE and STOP drawable types.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressButton
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

class ButtonOnClickListener(

    private val doOnPlay: ((ProgressButton<*>) -> Unit)? = null,

    private val doOnStop: ((ProgressButton<*>) -> Unit)? = null,

    private val doOnPause: ((ProgressButton<*>) -> Unit)? = null,

    private val doOtherwise: ((ProgressButton<*>, Enum<*>) -> Unit)? = null

) : ((ProgressButton<*>, Enum<*>) -> Unit) {

    /**
     * A set callback yields Unit, which is not null, so the elvis is skipped; an unset one makes
     * ?.invoke yield null, which sends PLAY, PAUSE or STOP to doOtherwise too.
     */
    override fun invoke(progressButton: ProgressButton<*>, imageType: Enum<*>) {

        // Falls back to doOtherwise when the type has no matching callback
        when (imageType) {
            EasyAnimatedVectorDrawable.Type.PLAY -> doOnPlay?.invoke(progressButton)
            EasyAnimatedVectorDrawable.Type.PAUSE -> doOnPause?.invoke(progressButton)
            EasyAnimatedVectorDrawable.Type.STOP -> doOnStop?.invoke(progressButton)
            else -> null
        } ?: run {
            doOtherwise?.invoke(progressButton, imageType)
        }
    }
}
