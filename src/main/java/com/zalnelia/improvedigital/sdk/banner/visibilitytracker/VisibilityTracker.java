/*
 * Reports the banner's visibility to its handler, once when tracking starts and then every second
 * on the given executor. Visibility is all or nothing: 100 when the handler's view is shown, 0
 * otherwise.
 */
package com.zalnelia.improvedigital.sdk.banner.visibilitytracker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelia.improvedigital.sdk.banner.BannerAdHandler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class VisibilityTracker {
    public boolean started;
    @Nullable public VisibilityListener listener;
    @Nullable public ScheduledExecutorService executor;

    public void startTracking() {
        if (listener == null) {
            return;
        }
        // The started flag keeps repeated startTracking calls from scheduling more periodic
        // checks; those checks run on the executor's thread, not the main thread.
        if (executor != null && !started) {
            executor.scheduleAtFixedRate(
                    () -> ((BannerAdHandler) listener).onVisibilityChanged(getVisibilityPercent()),
                    1,
                    1,
                    TimeUnit.SECONDS
            );
            started = true;
        }
        ((BannerAdHandler) listener).onVisibilityChanged(getVisibilityPercent());
    }

    /**
     * isShown checks that the view and all its ancestors are visible and attached, not how much
     * area is on screen, so a partly scrolled-off view still gives 100.
     */
    public int getVisibilityPercent() {
        if (listener != null) {
            View adView = ((BannerAdHandler) listener).adView;
            if (adView != null && adView.isShown()) {
                return 100;
            }
        }
        return 0;
    }

    public VisibilityTracker(
            @NonNull final VisibilityListener listener,
            @NonNull final ScheduledExecutorService executor
    ) {
        this.listener = listener;
        this.executor = executor;
    }
}
