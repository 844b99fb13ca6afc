/*
 * Decides whether the installed app needs an update by converting the repository's minimal forced
 * or optional version name with the mapper and comparing it to the device's version code. Messages
 * come straight from the repository, except the optional one, which is held back until 24 hours
 * have passed since the repository's last optional notification time.
 */
package com.talviren.radio.francebleu.android.domain.update.usecase

import androidx.annotation.VisibleForTesting
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.update.UpdateRepository
import com.talviren.radio.francebleu.android.domain.update.mapper.UpdateVersionMapper
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage

class ApplicationUpdateUseCase(
  private val updateRepository: UpdateRepository,
  private val settingsDeviceProvider: SettingsDeviceProvider,
  private val timeRepository: TimeRepository,
  private val updateVersionMapper: UpdateVersionMapper
) {

  fun hasMandatoryUpdate(): Boolean {
    val forcedVersionName = updateRepository.getMinimalForcedVersion()
    return hasUpdate(forcedVersionName)
  }

  fun hasOptionalUpdate(): Boolean {
    val optionalVersionName = updateRepository.getMinimalOptionalVersion()
    return hasUpdate(optionalVersionName)
  }

  fun mandatoryUpdate(): UpdateMessage? {
    return updateRepository.forcedVersionMessage()
  }

  fun optionalUpdate(): UpdateMessage? {
    val optionalVersionMessage = updateRepository.optionalVersionMessage()

    // Without an optional message, the times are never read and null is returned.
    optionalVersionMessage?.let {
      val lastDate = updateRepository.getLastOptionalNotificationTimeMs()
      val currentDate = timeRepository.getTimeInMs()
      // With a last time of 0 and a current time of 86,400,000, the difference equals the period,
      // so the message is shown.
      if (currentDate - lastDate >= OPTIONAL_REQUEST_PERIOD_TIME) {
        return optionalVersionMessage
      } else {
        return null
      }
    }

    return null
  }

  fun notifyOptionalUpdateRequested() {
    updateRepository.notifyOptionalUpdateRequested()
  }

  @VisibleForTesting
  internal fun hasUpdate(versionName: String?): Boolean {
    versionName?.let {
      return settingsDeviceProvider.applicationInfo().versionCode <
        updateVersionMapper.convertVersionNameToVersionCode(versionName)
    }
    return false
  }

  companion object {
    private const val OPTIONAL_REQUEST_PERIOD_TIME = 24 * 3600 * 1000
  }
}
