/*
 * Presenter for HTML banners that makes sure the ad markup is a full document before loading it
 * into the HTML view. Markup without both html tags gets a head with a fixed viewport (initial and
 * maximum scale 1) and a style that zeroes all margins and padding; markup that already has a body
 * is wrapped as is, otherwise body tags are added too.
 */
package com.zalnelia.improvedigital.sdk.banner.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelia.improvedigital.sdk.core.models.Ad;
import com.zalnelia.improvedigital.sdk.core.ui.HtmlAdView;
import com.zalnelia.improvedigital.sdk.utils.externalappintent.ExternalAppLauncher;

public final class HtmlBannerPresenter extends BannerPresenter {
    @Override
    public final void loadHtml() {
        String ad = super.ad.content;
        // These are plain substring checks, so only the exact lowercase tags match; for example
        // "<HTML>" or "<body class=x>" is not found.
        if (!ad.contains("<html>") || !ad.contains("</html>")) {
            // Example: "<body>Hi</body>" becomes the head plus "<body>Hi</body>" inside html tags,
            // while plain "Hi" reaches the else branch and gets its own body tags.
            if (ad.contains("<body>") && ad.contains("</body>")) {
                ad = "<html>"
                        + "<head>"
                        + "<meta name=\"viewport\" "
                        + "content=\"initial-scale=1, maximum-scale=1\">"
                        + "<style>"
                        + "*{margin:0;padding:0}"
                        + "</style>"
                        + "</head>" + ad + "</html>";
            } else {
                ad = "<html>"
                        + "<head>"
                        + "<meta name=\"viewport\" "
                        + "content=\"initial-scale=1, maximum-scale=1\">"
                        + "<style>"
                        + "*{margin:0;padding:0}"
                        + "</style>"
                        + "</head>"
                        + "<body>"
                        + ad
                        + "</body>"
                        + "</html>";
            }
        }
        super.view.loadData(ad);
    }

    public HtmlBannerPresenter(@Nullable final Ad ad,
                               @NonNull final HtmlAdView view,
                               @NonNull final ExternalAppLauncher intentHandler) {
        super(ad, view, intentHandler);
    }
}
