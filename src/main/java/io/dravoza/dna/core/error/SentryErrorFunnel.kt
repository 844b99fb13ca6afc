/*
 * Sends errors to Sentry as ERROR-level events that carry the exception through
 * ExceptionInterface. sendDnaException also sets the event message from the exception's details,
 * which can be null, while sendException attaches only the exception.
 */
package io.dravoza.dna.core.error

import io.sentry.SentryClient
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface

class SentryErrorFunnel(private val sentryClient: SentryClient) : ErrorFunnel {
    override fun sendDnaException(throwable: DnaException) {
        sentryClient.sendEvent(
            EventBuilder()
                .withLevel(Event.Level.ERROR)
                .withMessage(throwable.details)
                .withSentryInterface(ExceptionInterface(throwable))
        )
    }

    override fun sendException(throwable: Throwable) {
        sentryClient.sendEvent(
            EventBuilder()
                .withLevel(Event.Level.ERROR)
                .withSentryInterface(ExceptionInterface(throwable))
        )
    }
}
