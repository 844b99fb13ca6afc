/*
 * Contract for update settings: the minimal forced and optional version names, their dialog
 * messages, and the last optional prompt time.
 */
package com.talviren.radio.francebleu.android.domain.update

import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage

interface UpdateRepository {

  fun getMinimalForcedVersion(): String?
  fun getMinimalOptionalVersion(): String?
  fun getLastOptionalNotificationTimeMs(): Long

  fun notifyOptionalUpdateRequested()

  fun forcedVersionMessage(): UpdateMessage?
  fun optionalVersionMessage(): UpdateMessage?
}
