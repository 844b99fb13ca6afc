/*
 * Shows a single remote image full-screen over a transparent window, with a loading animation and
 * an error view. Callers build the launch intent with navigate, which stores the URL as an extra.
 * onCreate registers the Glide loader, inflates the binding, then reads the extra and starts
 * loading. The loader callback then swaps the loading animation for the image on success, or for a
 * configured error view on failure.
 */
package com.talviren.radio.francebleu.android.screen.image

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.talviren.radio.francebleu.android.databinding.ActivityImageViewerBinding
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.util.extension.overridePendingTransitionClose

import org.koin.android.ext.android.inject

import java.io.File

class ImageViewerActivity : AppCompatActivity() {

    // Koin
    private val errorPropertyMapper: ErrorPropertyMapper by inject()

    private lateinit var binding: ActivityImageViewerBinding

    /**
     * Set from the intent in initExtras; reading it before onCreate reaches that step throws,
     * since it is lateinit.
     */
    private lateinit var extraImageUrl: String

    private val imageLoaderCallback = object : ImageLoader.Callback {
        override fun onStart() {
            binding.loading.apply {
                setAnimation("lottie/loader.json")
                // The animation loops until onSuccess or onFail cancels it.
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }

        override fun onSuccess(image: File) {
            binding.image.ssiv.apply {
                // A low minimum dpi lets the subsampling view zoom further in, and panning stops
                // once an image edge reaches the screen centre.
                setMinimumDpi(10)
                setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER)
            }

            binding.loading.cancelAnimation()
            binding.loading.visibility = View.GONE

            binding.error.visibility = View.GONE
        }

        override fun onFail(error: Exception) {
            binding.loading.cancelAnimation()
            binding.loading.visibility = View.GONE

            binding.error.visibility = View.VISIBLE
            binding.error.setConfig(
                config = errorPropertyMapper.mapError(
                    throwable = error,
                    onRetryErrorButtonClick = {
                        // Nothing to do
                    }
                )
            )
        }

        override fun onCacheHit(imageSize: Int, image: File?) = Unit
        override fun onCacheMiss(imageSize: Int, image: File?) = Unit
        override fun onProgress(progress: Int) = Unit
        override fun onFinish() = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent window background behind the image
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The image loader must be registered before the layout holding the big image view is
        // inflated and asked to load.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initExtras()
        initView()
    }

    private fun initExtras() {
        // A missing extra throws and ends the activity at startup; navigate always sets it.
        extraImageUrl =
            intent.extras?.getString(EXTRA_IMAGE_URL) ?: throw IllegalArgumentException(
                "Extra image url must be set"
            )
    }

    private fun initView() {
        binding.image.showImage(Uri.parse(extraImageUrl))
        binding.image.setImageLoaderCallback(imageLoaderCallback)
        binding.close.setOnClickListener {
            finish()
            overridePendingTransitionClose(0, 0)
        }
    }

    companion object {

        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"

        /**
         * Only builds the intent; the caller must still start it.
         */
        fun navigate(context: Context, imageUrl: String) =
            Intent(context, ImageViewerActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_URL, imageUrl)
            }
    }
}
