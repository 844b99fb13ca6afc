/*
 * Runs ad and tracking requests as RxJava observables: an ApiSubscriber performs and tracks the
 * HTTP call when the observable is subscribed, fetchAd turns the body into an Ad, and both paths
 * turn any failure into an AdsError. Nothing is sent until subscription, and no scheduler is set
 * here, so the call runs on the subscribing thread.
 */
package com.zalnelia.improvedigital.sdk.core.api;

import androidx.annotation.NonNull;

import com.zalnelia.improvedigital.sdk.core.models.Ad;
import com.zalnelia.improvedigital.sdk.core.models.AdRequest;
import com.zalnelia.improvedigital.sdk.core.models.AdResponse;
import com.zalnelia.improvedigital.sdk.core.models.error.AdsError;
import com.zalnelia.improvedigital.sdk.core.models.error.ErrorCodes;
import com.zalnelia.improvedigital.sdk.core.network.HttpClient;
import com.zalnelia.improvedigital.sdk.core.network.NetworkTracker;
import com.zalnelia.improvedigital.sdk.core.tracking.TrackingEvent2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ApiService {
    @NonNull
    public HttpClient httpClient;
    @NonNull public NetworkTracker tracker;
    @NonNull public ResponseParser parser;

    @NonNull
    public Observable<Ad> fetchAd(@NonNull final AdRequest adRequest) {
        // The map runs before onErrorResumeNext, so an AdsError thrown while parsing also passes
        // through it and keeps its own code.
        return Observable.<String>create(new ApiSubscriber(this, adRequest))
                .map((body) -> parseResponse(adRequest, body))
                .onErrorResumeNext(getAdResponseThrowableFunction());
    }

    @NonNull
    public Observable<String> sendTracking(@NonNull final TrackingEvent2 event) {
        return Observable.create(new ApiSubscriber(this, event))
                .onErrorResumeNext(getAdResponseThrowableFunction());
    }

    public static void runIfNotDisposed(
            @NonNull final ApiService service,
            @NonNull final ObservableEmitter<String> emitter,
            @NonNull final Runnable runnable
    ) {
        // Emitting after disposal is skipped because RxJava would hand an undeliverable error to
        // its global error handler.
        if (!emitter.isDisposed()) {
            runnable.run();
        }
    }

    @NonNull
    private static <T> Function<Throwable, ObservableSource<T>> getAdResponseThrowableFunction() {
        // An AdsError passes through unchanged; any other throwable, such as an IOException,
        // becomes an AdsError with code UnKnown that carries the original message.
        return throwable -> {
            if (throwable instanceof AdsError) {
                return Observable.error(throwable);
            } else {
                return Observable.error(
                        new AdsError(
                                ErrorCodes.UnKnown,
                                throwable.getMessage(),
                                "com.zalnelia.improvedigital.sdk.ImproveDigitalAds"
                        ));
            }
        };
    }

    @NonNull
    private Ad parseResponse(
            @NonNull final AdRequest adRequest,
            @NonNull final String body
    ) throws AdsError {
        // The body is parsed according to the request type; an error response throws an AdsError
        // built from its code and that code's message instead of returning an Ad.
        AdResponse response = new AdResponse(body, adRequest.type);
        if (response.hasError) {
            ErrorCodes errorCode = response.errorCode;
            throw new AdsError(errorCode, errorCode.getMessage());
        }
        return new Ad(response);
    }

    public ApiService(
            @NonNull final HttpClient httpClient,
            @NonNull final ResponseParser parser,
            @NonNull final NetworkTracker networkTracker
    ) {
        this.httpClient = httpClient;
        this.tracker = networkTracker;
        this.parser = parser;
    }
}
