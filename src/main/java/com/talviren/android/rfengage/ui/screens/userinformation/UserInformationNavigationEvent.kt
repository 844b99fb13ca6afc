/*
 * Navigation events of the user information screen. Its one event is emitted only by a send that
 * passes every check.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.ui.base.RFEngageMVINavigationEvent

sealed class UserInformationNavigationEvent : RFEngageMVINavigationEvent {
    /** The information is complete: the parent moves on to sending the vocal answer with it. */
    data class ToParentFragment(val userInformation: UserInformation) : UserInformationNavigationEvent()
}
