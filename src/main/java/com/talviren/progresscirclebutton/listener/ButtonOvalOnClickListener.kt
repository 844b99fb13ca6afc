/*
 * Routes an oval button click to the callback that matches the button's imageType, which is read
 * at click time.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressOvalButton

class ButtonOvalOnClickListener(

    private val clickOnPlay: ((ProgressOvalButton) -> Unit)? = null,

    private val clickOnStop: ((ProgressOvalButton) -> Unit)? = null,

    private val clickOnLoad: ((ProgressOvalButton) -> Unit)? = null

) : ((ProgressOvalButton) -> Unit) {

    override fun invoke(progressOvalButton: ProgressOvalButton) {
        // There is no fallback here, so a type whose callback is left null makes the click do
        // nothing.
        when (progressOvalButton.imageType) {
            ProgressOvalButton.Type.TYPE_PLAY -> clickOnPlay?.invoke(progressOvalButton)
            ProgressOvalButton.Type.TYPE_LOAD -> clickOnLoad?.invoke(progressOvalButton)
            ProgressOvalButton.Type.TYPE_STOP -> clickOnStop?.invoke(progressOvalButton)
        }
    }
}
