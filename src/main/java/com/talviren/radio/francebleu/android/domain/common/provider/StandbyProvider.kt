package com.talviren.radio.francebleu.android.domain.common.provider

/**
 * Standby display is scheduled by startWorker and stopped by stopWorker.
 */
interface StandbyProvider {
    /**
     * @param delay after how much time you want to display the standby
     */
    fun startWorker(delay: Long)
    fun stopWorker()
}
