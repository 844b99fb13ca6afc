/*
 * Uses the same builder pattern for oval buttons: it stores play, stop and load click blocks and
 * hands them to a ButtonOvalOnClickListener.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressOvalButton

class OvalListenerBuilder {
    private var clickOnPlay: ((ProgressOvalButton) -> Unit)? = null
    private var clickOnStop: ((ProgressOvalButton) -> Unit)? = null
    private var clickOnLoad: ((ProgressOvalButton) -> Unit)? = null

    /**
     * Calling a setter again replaces the stored block.
     */
    fun clickOnPlay(block: ((ProgressOvalButton) -> Unit)) {
        this.clickOnPlay = block
    }

    fun clickOnStop(block: ((ProgressOvalButton) -> Unit)) {
        this.clickOnStop = block
    }

    fun clickOnLoad(block: ((ProgressOvalButton) -> Unit)) {
        this.clickOnLoad = block
    }

    /**
     * Snapshots the current blocks, so later setter calls leave the built listener unchanged.
     */
    internal fun build(): ButtonOvalOnClickListener {
        return ButtonOvalOnClickListener(
            clickOnPlay = clickOnPlay,
            clickOnStop = clickOnStop,
            clickOnLoad = clickOnLoad,
        )
    }
}
