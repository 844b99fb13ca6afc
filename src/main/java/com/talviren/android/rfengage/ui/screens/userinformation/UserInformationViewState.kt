/*
 * Immutable state of the user information form: one UserInformationFieldViewState per user field,
 * plus flags for the consent error and the persist checkbox. Both are data classes with defaults,
 * so a new state can come from copy with only the changed fields.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import com.talviren.android.rfengage.ui.base.RFEngageMVIViewState

/** One user field as drawn: its label (a red star when required), its message and whether it shows. */
data class UserInformationFieldViewState(
    val hint: CharSequence? = null,
    val error: String? = null,
    val isError: Boolean = false,
    val isShown: Boolean = false,
)

/**
 * Every field starts hidden with no hint or error, and both flags start false.
 */
data class UserInformationViewState(
    val firstName: UserInformationFieldViewState = UserInformationFieldViewState(),
    val name: UserInformationFieldViewState = UserInformationFieldViewState(),
    val mail: UserInformationFieldViewState = UserInformationFieldViewState(),
    val phone: UserInformationFieldViewState = UserInformationFieldViewState(),
    val city: UserInformationFieldViewState = UserInformationFieldViewState(),
    val age: UserInformationFieldViewState = UserInformationFieldViewState(),
    val consentError: Boolean = false,
    val persistIsChecked: Boolean = false,
) : RFEngageMVIViewState
