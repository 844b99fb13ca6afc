/*
 * Runs a task every 30 seconds on the Android main thread through an RxJava interval, keeping the
 * subscription so a repeated start call does not stack a second timer.
 */
package com.zalnelia.improvedigital.sdk.banner.scheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelia.improvedigital.sdk.core.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("Convert2MethodRef")
public final class RefreshScheduler {
    private static final long DEFAULT_REFRESH_RATE_IN_SECONDS = 30;
    @NonNull
    public SchedulerProvider schedulerProvider;
    @NonNull
    public Runnable task;
    @Nullable
    public Disposable disposable;

    public void start() {
        // A new interval is created only when none exists or the last one was disposed; the first
        // tick comes after a full 30 seconds, not immediately.
        if (disposable == null || disposable.isDisposed()) {
            // The tick counter emitted by interval is ignored; each emission just runs the task.
            disposable = Observable
                    .interval(
                            DEFAULT_REFRESH_RATE_IN_SECONDS,
                            TimeUnit.SECONDS,
                            AndroidSchedulers.mainThread()
                    )
                    .subscribe(intervalValue -> task.run());
        }
    }

    public RefreshScheduler(
			@NonNull final SchedulerProvider schedulerProvider,
            @NonNull final Runnable task
    ) {
        this.schedulerProvider = schedulerProvider;
        this.task = task;
    }
}
