package com.talviren.android.rfengage.app

/**
 * Sealed, so implementations must sit in this package and module, and a when over it is checked
 * for exhaustiveness at compile time.
 */
public sealed interface TrackingEvent {
    /**
     * List of screen events to be tracked, provided by the rfengage module.
     */
    public enum class RfEngageTrackingScreen : TrackingEvent {
        OnVocalInteractionScreen,
        OnUserInformationScreen,
        OnVocalSendScreen,
        OnVocalErrorScreen,
        OnVocalSendConfirmScreen,
        OnPollInteractionScreen,
        OnPollResultScreen,
    }

    /**
     * List of click events to be tracked, provided by the rfengage module.
     */
    public enum class RfEngageTrackingClick : TrackingEvent {
        OnMicAuthorizationClick,
        OnMicAuthorizationAgreedClick,
        OnMicAuthorizationDeniedClick,
        OnVocalRecordClick,
        OnVocalPlayClick,
        OnVocalRetryClick,
        OnVocalSendClick,
    }
}
