/*
 * Declares an empty abstract class with no members, state or behaviour.
 */
package com.talviren.radio.francebleu.android.common.provider

abstract class SettingsDeviceProviderImplExternalSyntheticApiModelOutline0 {
}
