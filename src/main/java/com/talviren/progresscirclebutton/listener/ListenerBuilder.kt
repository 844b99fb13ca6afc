/*
 * Collects optional click callbacks and turns them into a ButtonOnClickListener through build,
 * which only code in this module can call.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressButton

class ListenerBuilder {
    private var doOnPlay: ((ProgressButton<*>) -> Unit)? = null
    private var doOnStop: ((ProgressButton<*>) -> Unit)? = null
    private var doOnPause: ((ProgressButton<*>) -> Unit)? = null
    private var doOtherwise: ((ProgressButton<*>, Enum<*>) -> Unit)? = null

    /**
     * Each setter keeps only the last block given, so a second call replaces the first.
     */
    fun doOnPlay(block: ((ProgressButton<*>) -> Unit)) {
        this.doOnPlay = block
    }

    fun doOnStop(block: ((ProgressButton<*>) -> Unit)) {
        this.doOnStop = block
    }

    fun doOnPause(block: ((ProgressButton<*>) -> Unit)) {
        this.doOnPause = block
    }

    fun doOtherwise(block: ((ProgressButton<*>, Enum<*>) -> Unit)) {
        this.doOtherwise = block
    }

    /**
     * Passes the current blocks to a new listener, so later setter calls do not change it, and
     * unset blocks stay null.
     */
    internal fun build(): ButtonOnClickListener {
        return ButtonOnClickListener(
            doOnPlay = doOnPlay,
            doOnStop = doOnStop,
            doOnPause = doOnPause,
            doOtherwise = doOtherwise
        )
    }
}
