/*
 * Adapts Google Mobile Ads native ads into MNGNativeObject instances for a mediation layer.
 * requestNativeAd builds the loader and hands it to the subclass's loadAd. When an ad loads, its
 * assets are copied into an MNGNativeObject, which goes to the listener, and the callback it
 * returns receives clicks and errors. Later, registerViewForInteraction wraps the publisher's
 * container in a NativeAdView and binds the headline, icon, call-to-action and media views. A
 * video ad is attached at once, while an image ad waits for Glide to deliver its cover through
 * DrawableImageTarget. release tears all of this state down.
 */
package com.soltebex.mediation.google

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.descendants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.soltebex.MNGNativeObject
import com.soltebex.listener.MNGNativeObjectListener
import com.soltebex.mediation.MediationAdLoadListener
import com.soltebex.mediation.NativeAdCallback
import com.soltebex.mediation.NativeAdMediationConfiguration
import com.soltebex.mediation.google.GoogleAdViewFactory.AdFactory
import com.soltebex.util.MNGDisplayType
import com.soltebex.util.MNGUtils
import com.soltebex.util.Logger2
import com.soltebex.util.image.ImageScaleTypes
import com.soltebex.views.MAdvertiseNativeContainer

internal abstract class GoogleNativeAdAdapter(protected val context: Context) :
    MNGNativeObjectListener {
    /**
     * Set only after a successful load and nulled by release, so clicks or errors outside that
     * window are dropped.
     */
    private var mediationAdCallback: NativeAdCallback? = null

    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null
    private var nativeObject: MNGNativeObject? = null

    /**
     * Kept so release can cancel a cover-image load that is still in flight.
     */
    private var imageTarget: Target<*>? = null
    private var adContainer: MAdvertiseNativeContainer? = null

    /**
     * Resolves to the simple name of the companion object's class, not the concrete subclass.
     */
    private val logTag: String = Companion::class.java.simpleName

    /**
     * Called by requestNativeAd only after a unit id is found, with the fully configured loader.
     */
    protected abstract fun loadAd(loader: AdLoader, configuration: NativeAdMediationConfiguration)

    /**
     * Position 2, for example, gives bottom-right, while 0 or any unlisted value falls back to
     * top-right.
     */
    private fun mapAdChoicesPlacement(position: Int) = when (position) {
        1 -> NativeAdOptions.ADCHOICES_TOP_LEFT
        2 -> NativeAdOptions.ADCHOICES_BOTTOM_RIGHT
        3 -> NativeAdOptions.ADCHOICES_BOTTOM_LEFT
        else -> NativeAdOptions.ADCHOICES_TOP_RIGHT
    }

    /**
     * The Glide clear runs before nativeAd is nulled, so DrawableImageTarget.onLoadCleared can
     * still reach the ad and reset its main image. The container is reset before the NativeAdView
     * it holds is destroyed.
     */
    open fun release() {
        Glide.with(context).clear(imageTarget)
        imageTarget = null
        mediationAdCallback = null
        nativeAd = null
        adContainer?.resetContainer()
        adContainer = null
        nativeAdView?.destroy()
        nativeAdView = null
        nativeObject?.destroy()
        nativeObject = null
    }

    /**
     * Only non-null assets are copied, so missing ones keep the object's defaults, and only the
     * first image becomes the cover. With a null ad, the object gets no display type or badge.
     */
    private fun buildNativeObject(ad: NativeAd?, context: Context): MNGNativeObject {
        val nativeObject = MNGNativeObject(context, this)
        ad?.let {
            it.headline?.let { headline -> nativeObject.title = headline }
            it.advertiser?.let { advertiser -> nativeObject.socialContext = advertiser }
            it.body?.let { body -> nativeObject.body = body }
            it.callToAction?.let { cta -> nativeObject.callToAction = cta }
            if (!it.images.isNullOrEmpty()) {
                nativeObject.adCoverImageUrl = "${it.images[0].uri}"
            }
            it.icon?.let { icon -> nativeObject.adIconUrl = "${icon.uri}" }
            it.price?.let { price -> nativeObject.priceText = price }
            nativeObject.displayType = MNGDisplayType.MNGDisplayTypeContent
            nativeObject.setBadge(MNGUtils.getBitmapFromView(MNGNativeObject.getBadge(context)))
        }
        return nativeObject
    }

    /**
     * Needs nativeAdView to exist already, since that view is inserted as the container's
     * sub-parent.
     */
    private fun prepareContainer(container: MAdvertiseNativeContainer?) {
        container?.let { c ->
            c.resetContainer()
            nativeAdView?.let { c.addSubParent(it) }
        }
    }

    /**
     * The headline view is found by comparing each descendant TextView's text with the ad
     * headline. The first match in traversal order wins; with no match, no headline is registered.
     */
    private fun bindHeadlineView(container: MAdvertiseNativeContainer) {
        val headlineViews = container.descendants.filter { view ->
            when {
                view is TextView && view.text == nativeAd?.headline -> true
                else -> false
            }
        }.toList()

        if (headlineViews.isNotEmpty()) {
            nativeAdView?.headlineView = headlineViews.first()
        } else {
            Logger2.log(logTag, "HeadlineView not found")
        }
    }

    /**
     * A drawable supplied by the ad wins over loading its uri. An icon with neither a drawable nor
     * a uri leaves the view untouched, and a missing icon clears it to transparent. The view is
     * registered as the icon in every non-null case.
     */
    private fun bindIconView(view: ImageView?) {
        view?.let { iconView ->
            when {
                nativeAd?.icon != null -> when {
                    nativeAd?.icon?.drawable != null -> {
                        iconView.setImageDrawable(nativeAd?.icon?.drawable)
                    }
                    nativeObject != null && nativeAd?.icon?.uri != null -> {
                        nativeObject?.displayIcon(iconView, "${nativeAd?.icon?.uri}")
                    }
                }
                else -> {
                    iconView.setImageResource(android.R.color.transparent)
                }
            }
            nativeAdView?.iconView = iconView
        }
    }

    private fun bindCallToActionView(view: View?) {
        if (view != null) {
            nativeAdView?.callToActionView = view
        }
    }

    /**
     * Does nothing unless the ad, the NativeAdView and media content all exist. For video, the
     * native ad is attached immediately; otherwise setNativeAd waits for the cover image in
     * DrawableImageTarget.
     */
    private fun bindMediaView(group: ViewGroup?) {
        group?.let { container ->
            if (nativeAd != null && nativeAdView != null && nativeAd?.mediaContent != null) {
                val mediaView = AdFactory.createMediaView(context)
                mediaView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                when {
                    nativeAd?.mediaContent?.videoController?.hasVideoContent() == true -> {
                        nativeAd?.let { ad ->
                            ad.mediaContent?.let { mediaView.setMediaContent(it) }
                            nativeAdView?.mediaView = mediaView
                            container.removeAllViews()
                            container.addView(mediaView)
                            nativeAdView?.setNativeAd(ad)
                        }
                    }
                    else -> {
                        // Loads the first image's uri into the media view; the returned target is
                        // stored so release can clear it.
                        imageTarget = Glide.with(context).load(nativeAd!!.images.firstOrNull()?.uri)
                            .into(DrawableImageTarget(mediaView, this, container))
                    }
                }
            }
        }
    }

    fun requestNativeAd(
        nativeAdMediationConfiguration: NativeAdMediationConfiguration,
        mediationAdLoadListener: MediationAdLoadListener
    ) {
        // Images may come back as URLs only, depending on configuration, which is why cover and
        // icon can be loaded from their uris. Video starts unmuted.
        val options =
            NativeAdOptions.Builder().setAdChoicesPlacement(
                mapAdChoicesPlacement(nativeAdMediationConfiguration.adOptions().adChoicesPosition())
            )
                .setReturnUrlsForImageAssets(nativeAdMediationConfiguration.adOptions().returnUrlsForImageAssets())
                .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                .build()

        // The ad unit id must arrive in the server parameters under "unitId"; without it, the
        // failure is reported and nothing is requested.
        val adUnitId = nativeAdMediationConfiguration.serverParameters().getString("unitId")
        if (adUnitId == null) {
            mediationAdLoadListener.onAdLoadFailed(Exception("No AdUnitId found"))
            return
        }
        val loader =
            AdFactory.createAdLoaderBuilder(context, adUnitId).forNativeAd { nativeAd ->
                this.nativeAd = nativeAd
                nativeObject = buildNativeObject(ad = nativeAd, context = context)
                mediationAdCallback = mediationAdLoadListener.onAdLoaded(nativeObject!!)
            }.withNativeAdOptions(options)
                .withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // Only the error message is kept; the error code is not passed on.
                            mediationAdLoadListener.onAdLoadFailed(Exception(loadAdError.message))
                        }

                        override fun onAdClicked() {
                            mediationAdCallback?.onAdClicked()
                        }

                    }
                ).build()
        loadAd(loader, nativeAdMediationConfiguration)
    }

    /**
     * view is bound as the icon and view1 as the call-to-action, while mediaContainer receives the
     * MediaView.
     */
    override fun registerViewForInteraction(
        container: MAdvertiseNativeContainer?,
        mediaContainer: ViewGroup,
        view: ImageView?,
        view1: View?
    ) {
        // Reported through the load callback, so before a successful load this failure is silent.
        if (container == null) {
            mediationAdCallback?.onAdError(
                IllegalArgumentException(
                    "MAdvertiseNativeContainer " +
                            "container can't be null"
                )
            )
            return
        }
        adContainer = container
        // A new NativeAdView is created on every call and sized to fill the container.
        nativeAdView = AdFactory.createNativeAdView(context)
        nativeAdView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Order matters: the container must hold the NativeAdView before the views are bound, and
        // media binding runs last because it may call setNativeAd, which should follow asset-view
        // registration.
        prepareContainer(container = container)
        bindHeadlineView(container = container)
        bindIconView(view = view)
        bindCallToActionView(view = view1)
        bindMediaView(group = mediaContainer)
    }

    /**
     * Reads nativeAd and nativeAdView through the adapter at callback time, so a release that
     * happened in between is respected.
     */
    private class DrawableImageTarget(
        private val mediaView: MediaView, private val adapter: GoogleNativeAdAdapter,
        private val group: ViewGroup
    ) :
        CustomTarget<Drawable>() {
        /**
         * Clears the main image when Glide drops the load, for example on release.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            adapter.nativeAd?.mediaContent?.setMainImage(null)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // If ImageScaleTypes returns nothing for this drawable, the media view keeps its
            // current scale type.
            ImageScaleTypes.scaleTypeFor(resource)?.let { mediaView.setImageScaleType(it) }
            adapter.nativeAd?.let { nativeAd ->
                nativeAd.mediaContent?.setMainImage(resource)
                // The main image is set before the media content is assigned, so the view shows
                // the loaded drawable.
                nativeAd.mediaContent?.let { mediaView.setMediaContent(it) }
                adapter.nativeAdView?.mediaView = mediaView
                group.removeAllViews()
                group.addView(mediaView)
                // Attaching the ad last completes registration with the media view in place.
                adapter.nativeAdView?.setNativeAd(nativeAd)
            }
        }
    }

    /**
     * Empty; it exists only to supply the log tag name.
     */
    companion object
}
