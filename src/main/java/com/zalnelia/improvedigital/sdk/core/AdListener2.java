/*
 * Callback base whose load-success and load-failure hooks do nothing, so subclasses override only
 * the events they need.
 */
package com.zalnelia.improvedigital.sdk.core;

import com.zalnelia.improvedigital.sdk.core.models.error.AdsError;

public class AdListener2 {
    public void onAdFailedToLoad(final AdsError error) {
    }

    public void onAdLoaded(final Object ad) {
    }
}
