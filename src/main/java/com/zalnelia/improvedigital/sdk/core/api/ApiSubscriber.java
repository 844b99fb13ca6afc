/*
 * Performs the HTTP call for one request when an observable is subscribed: it records the request
 * with the network tracker, fetches the request's URL, and emits the body on a 2xx status or the
 * response's error otherwise. Each outcome is also reported to the tracker, and any thrown
 * exception is tracked with status 400 and passed downstream.
 */
package com.zalnelia.improvedigital.sdk.core.api;

import androidx.annotation.NonNull;

import com.zalnelia.improvedigital.sdk.core.network.HttpClient;
import com.zalnelia.improvedigital.sdk.core.network.HttpRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ApiSubscriber implements ObservableOnSubscribe<String> {
    @NonNull
    public final ApiService service;
    @NonNull
    public final HttpRequest tracker;

    public ApiSubscriber(
            @NonNull final ApiService service,
            @NonNull final HttpRequest tracker
    ) {
        this.service = service;
        this.tracker = tracker;
    }

    @Override
    public void subscribe(@NonNull final ObservableEmitter<String> emitter) {
        HttpClient.HttpResponse httpResponse;
        try {
            service.tracker.trackRequest(tracker);

            httpResponse = service.httpClient.execute(tracker.getUrl());

            int statusCode = httpResponse.statusCode;
            // Any 2xx status counts as success
            if (statusCode >= 200 && statusCode <= 299) {
                ApiService.runIfNotDisposed(
                        service,
                        emitter,
                        () -> emitSuccess(emitter, httpResponse)
                );
                // Success is tracked after the body is emitted, so the synchronous parsing in
                // fetchAd runs before trackSuccess.
                service.tracker.trackSuccess(
                        httpResponse.statusCode,
                        httpResponse.body,
                        tracker
                );
            } else {
                // For example, a 404 is tracked with the message of the response's error, and that
                // same error object is then emitted downstream.
                service.tracker.trackError(
                        statusCode,
                        httpResponse.error.getMessage(),
                        tracker
                );
                ApiService.runIfNotDisposed(
                        service,
                        emitter,
                        () -> emitError(emitter, httpResponse)
                );
            }
            emitter.onComplete();
        } catch (Exception e) {
            // Any exception from tracking or the HTTP call, such as a failed connection, is
            // recorded as status 400 whatever its real cause.
            service.tracker.trackError(400, e.getMessage(), tracker);
            ApiService.runIfNotDisposed(service, emitter, () -> emitter.onError(e));
        }
    }

    /**
     * Passes the response's error object downstream unchanged; ApiService wraps it later if it is
     * not already an AdsError.
     */
    public static void emitError(
            @NonNull final ObservableEmitter<String> emitter,
            @NonNull final HttpClient.HttpResponse httpResponse
    ) {
        emitter.onError(httpResponse.error);
    }

    public static void emitSuccess(
            @NonNull final ObservableEmitter<String> emitter,
            @NonNull final HttpClient.HttpResponse httpResponse
    ) {
        emitter.onNext(httpResponse.body);
    }
}
