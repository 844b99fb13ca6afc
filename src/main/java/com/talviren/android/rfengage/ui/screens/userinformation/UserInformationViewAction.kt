/*
 * One-off actions for the user information screen, separate from its view state.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import com.talviren.android.rfengage.ui.base.RFEngageMVIActionEvent

sealed class UserInformationViewAction : RFEngageMVIActionEvent {
    /** Fills the fields with the information kept from an earlier answer. */
    data class DisplayFields(
        val firstName: String?,
        val name: String?,
        val phone: String?,
        val age: String?,
        val city: String?,
        val mail: String?,
        val consentIsChecked: Boolean?,
    ) : UserInformationViewAction()

    /**
     * Sent by send, with the check-fields message, when a shown field is in error or consent is
     * missing.
     */
    data class DisplayToast(val message: String) : UserInformationViewAction()
}
