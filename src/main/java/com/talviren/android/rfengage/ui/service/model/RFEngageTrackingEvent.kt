/*
 * Screen and click events share one sealed interface, so a listener can cover every event with an
 * exhaustive when over the two enum types.
 */
package com.talviren.android.rfengage.ui.service.model

/**
 * Screen and click events the rfengage screens hand to the host's tracking listener.
 */
public sealed interface RFEngageTrackingEvent {

    /**
     * One value for each screen that is displayed.
     */
    public enum class EngageTrackingScreen : RFEngageTrackingEvent {
        OnVocalInteractionScreen,
        OnUserInformationScreen,
        OnVocalSendScreen,
        OnVocalErrorScreen,
        OnVocalSendConfirmScreen,
        OnPollInteractionScreen,
        OnPollResultScreen,
    }

    /**
     * Clicks on the microphone authorization and voice recording controls.
     */
    public enum class RfEngageTrackingClick : RFEngageTrackingEvent {
        OnMicAuthorizationClick,
        OnMicAuthorizationAgreedClick,
        OnMicAuthorizationDeniedClick,
        OnVocalRecordClick,
        OnVocalPlayClick,
        OnVocalRetryClick,
        OnVocalSendClick,
    }
}
