/*
 * Base presenter for banner ads: it registers itself as listener on the wrapped ad view and turns
 * the view's load, click and error callbacks into actions on the banner handler stored in
 * listener, which is cast to BannerAdHandler. On load it places the rendered view centred in the
 * banner at the handler's ad size, then starts visibility tracking and notifies the event
 * listener. On click it notifies the handler and opens a link through the launcher. After release,
 * listener and intentHandler are null, so all three handle methods do nothing.
 */
package com.zalnelia.improvedigital.sdk.banner.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelia.improvedigital.sdk.banner.BannerAdHandler;
import com.zalnelia.improvedigital.sdk.banner.BannerAdView;
import com.zalnelia.improvedigital.sdk.banner.visibilitytracker.VisibilityTracker;
import com.zalnelia.improvedigital.sdk.core.models.Ad;
import com.zalnelia.improvedigital.sdk.core.models.error.AdsError;
import com.zalnelia.improvedigital.sdk.core.ui.AdViewListener;
import com.zalnelia.improvedigital.sdk.core.ui.AdViewWrapper;
import com.zalnelia.improvedigital.sdk.utils.externalappintent.ExternalAppLauncher;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BannerPresenter implements AdViewListener, PresenterContract {
    @Nullable
    public PresenterContract.PresenterListener listener;
    @Nullable public Ad ad;
    @NonNull public AdViewWrapper view;
    @Nullable public ExternalAppLauncher intentHandler;

    @Override
    public final void handleLoaded() {
        // With no listener nothing is attached or tracked; the listener must be a BannerAdHandler
        // or the cast below throws ClassCastException.
        if (listener != null) {
            View adView = view.getAdView();
            BannerAdHandler handler = (BannerAdHandler) listener;
            handler.adView = adView;
            // The container is sized to the handler's ad size in pixels and centred in the banner,
            // so an ad smaller than the banner gets even margins on every side.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    handler.adSize.getWidthInPixels(),
                    handler.adSize.getHeightInPixels()
            );
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            BannerAdView bannerAdView = handler.bannerAdView;
            bannerAdView.addAdView(
                    handler.adContainerFactory.create(bannerAdView.getContext(), handler.adView),
                    params
            );
            // Each load clears the impression flag and builds a new one-thread executor and
            // tracker for this ad; startTracking also runs the first visibility check at once,
            // before the periodic checks begin.
            handler.impressionTracked = false;
            ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
            handler.visibilityTracker = new VisibilityTracker(handler, executor);
            handler.visibilityTracker.startTracking();
            BannerAdView.BannerAdEventListener eventListener = handler.bannerAdEventListener;
            if (eventListener != null) {
                eventListener.onAdLoaded(handler.bannerAdView);
            }
        }
    }

    @Override
    public final void handleClick(@Nullable final String url) {
        if (listener != null) {
            BannerAdHandler handler = (BannerAdHandler) listener;
            BannerAdView.BannerAdEventListener eventListener = handler.bannerAdEventListener;
            if (eventListener != null) {
                eventListener.onAdClicked(handler.bannerAdView);
            }
        }
        // The url reported by the view takes priority; when it is null the ad's own click URL is
        // opened instead.
        if (intentHandler != null) {
            intentHandler.launch(
                    view.getContext(),
                    url == null ? ad.clickUrl : url
            );
        }
    }

    @Override
    public final void handleError(@NonNull final AdsError error) {
        if (listener != null) {
            BannerAdHandler handler = (BannerAdHandler) listener;
            BannerAdView.BannerAdEventListener eventListener = handler.bannerAdEventListener;
            if (eventListener != null) {
                eventListener.onAdFailedToDisplay(handler.bannerAdView, error);
            }
        }
    }

    /**
     * Clearing listener and intentHandler turns later handle calls into no-ops; the view is
     * destroyed before its reference is dropped.
     */
    public final void release() {
        listener = null;
        view.destroy();
        view = null;
        intentHandler = null;
        ad = null;
    }

    public BannerPresenter(
            @Nullable final Ad ad,
            @NonNull final AdViewWrapper view,
            @NonNull final ExternalAppLauncher intentHandler
    ) {
        this.ad = ad;
        this.view = view;
        // Registering here is what routes the view's load, click and error callbacks to the handle
        // methods above.
        this.view.setAdViewListener(this);
        this.intentHandler = intentHandler;
    }
}
