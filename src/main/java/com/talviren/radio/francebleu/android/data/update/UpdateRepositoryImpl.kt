/*
 * Serves the domain update rules by delegation. The minimal forced and optional versions and their
 * messages come from UpdateDatastore, which reads remote config. The time of the last
 * optional-update prompt is read and recorded through UpdateTimeDatastore.
 */
package com.talviren.radio.francebleu.android.data.update

import com.talviren.radio.francebleu.android.data.update.datastore.UpdateDatastore
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateTimeDatastore
import com.talviren.radio.francebleu.android.domain.update.UpdateRepository
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage

class UpdateRepositoryImpl(
    private val updateDatastore: UpdateDatastore,
    private val updateTimeDatastore: UpdateTimeDatastore
) : UpdateRepository {

    override fun getMinimalForcedVersion(): String? {
        return updateDatastore.getMinimalForcedVersion()
    }

    override fun forcedVersionMessage(): UpdateMessage? {
        return updateDatastore.getForcedMessage()
    }

    override fun getMinimalOptionalVersion(): String? {
        return updateDatastore.getMinimalOptionalVersion()
    }

    override fun optionalVersionMessage(): UpdateMessage? {
        return updateDatastore.getOptionalMessage()
    }

    /**
     * Returns 0 until notifyOptionalUpdateRequested has been called once, because the stored value
     * defaults to 0.
     */
    override fun getLastOptionalNotificationTimeMs(): Long {
        return updateTimeDatastore.getLastOptionalNotificationTimeMs()
    }

    /**
     * Records the current time as the moment of the last optional-update prompt.
     */
    override fun notifyOptionalUpdateRequested() {
        updateTimeDatastore.notifyOptionalUpdateRequested()
    }
}
