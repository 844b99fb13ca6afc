/*
 * Builds share intents for articles, diffusions and shows, and reports whether a given item can be
 * shared. The availability checks are suspend functions that run the package probe or the content
 * lookup on Dispatchers.IO. Content counts as shareable only when it has both a non-empty title
 * and a non-empty link. Each handle…Share method loads the item, records a click event through
 * analyticDomain, formats the share text and pushes the built Intent into shareIntent. Callers
 * must subscribe to getShareIntent() before triggering a share, because a PublishSubject drops
 * items emitted while nobody is subscribed.
 */
package com.talviren.radio.francebleu.android.domain.share

import android.content.Intent
import android.net.Uri

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain
import com.talviren.radio.francebleu.android.domain.event.model.EventDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.share.utils.ShareIntentBuilder
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

import timber.log.Timber

class ShareDomain(
  private val actualityDomain: ActualityDomain,
  private val analyticDomain: AnalyticDomain,
  private val deviceDomain: DeviceDomain
) : CoroutineScope by MainScope() {

  private val shareIntent: PublishSubject<Intent> = PublishSubject.create()

  /**
   * Returns the subject itself rather than a read-only Observable, so whoever holds it can also
   * push intents into it.
   */
  fun getShareIntent(): PublishSubject<Intent> = shareIntent

  /**
   * Both platform checks use the same installed-package probe, each with its own package constant,
   * and keep it off the caller's thread.
   */
  suspend fun hasFacebookShareAvailable(): Boolean = withContext(Dispatchers.IO) {
    deviceDomain.isPackageAvailable(PACKAGE_FACEBOOK)
  }

  suspend fun hasTwitterShareAvailable(): Boolean = withContext(Dispatchers.IO) {
    deviceDomain.isPackageAvailable(PACKAGE_TWITTER)
  }

  /**
   * Blocks an IO thread on the article Single; a lookup error is rethrown by blockingGet and
   * escapes this suspend call. Unlike the other checks, it reads title and url from the article
   * directly instead of going through hasShareAvailable.
   */
  suspend fun hasArticleShareAvailable(articleId: String): Boolean {
    val article = withContext(Dispatchers.IO) {
      actualityDomain.getArticle(articleId).blockingGet()
    }
    return !article.title.isNullOrEmpty() && !article.url.isNullOrEmpty()
  }

  /**
   * Events and diffusions are fetched by blocking on a Single, while shows come from the
   * synchronous getShowById; all three then share the same title/link test.
   */
  suspend fun hasEventShareAvailable(eventId: String): Boolean =
    hasShareAvailable { actualityDomain.getEvent(eventId).blockingGet() }

  suspend fun hasShowShareAvailable(showId: String): Boolean =
    hasShareAvailable { actualityDomain.getShowById(showId) }

  suspend fun hasDiffusionShareAvailable(diffusionId: String): Boolean =
    hasShareAvailable { actualityDomain.getDiffusion(diffusionId).blockingGet() }

  /**
   * block runs on Dispatchers.IO, so any blocking lookup can be passed in. Title and link come
   * from the type dispatch below, which checks path for a show and url for the others. A type that
   * dispatch does not know yields null, and so false.
   */
  private suspend fun hasShareAvailable(block: () -> ActualityDto): Boolean {
    val actuality = withContext(Dispatchers.IO) { block() }
    val title = getActualityTitle(actuality)
    val path = getActualityPath(actuality)
    return !title.isNullOrEmpty() && !path.isNullOrEmpty()
  }

  /**
   * This share is fire-and-forget. doOnError logs the failure, and the empty error consumer in
   * subscribe keeps the error from reaching RxJava's global error handler. The returned Disposable
   * is not kept, so the request cannot be cancelled from here.
   */
  fun handleArticleFacebookShare(articleId: String) {
    actualityDomain.getArticle(articleId)
      .doOnSuccess { handleActualityFacebookShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share article $articleId") }
      .subscribe({}, {})
  }

  fun handleDiffusionFacebookShare(diffusionId: String) {
    actualityDomain.getDiffusion(diffusionId)
      .doOnSuccess { handleActualityFacebookShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share article $diffusionId") }
      .subscribe({}, {})
  }

  /**
   * The lambda receives a ShowDto, so createClickEvent resolves to the private ShowDto overload
   * (kind "show"). The internal overload would throw for a show.
   */
  fun handleShowFacebookShare(showId: String) {
    shareShow(showId) {
      analyticDomain.trackClickEvent(createClickEvent(it, "facebook"))
      postShareIntent(PACKAGE_FACEBOOK, it.getShowShareTextGeneric())
    }
  }

  /**
   * Reached only from the article and diffusion handlers, the two types the internal
   * createClickEvent accepts.
   */
  private fun handleActualityFacebookShare(actuality: ActualityDto) {
    analyticDomain.trackClickEvent(createClickEvent(actuality, "facebook"))
    postShareIntent(PACKAGE_FACEBOOK, actuality.getActualityShareTextGeneric())
  }

  fun handleArticleTwitterShare(articleId: String) {
    actualityDomain.getArticle(articleId)
      .doOnSuccess { handleActualityTwitterShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share article $articleId") }
      .subscribe({}, {})
  }

  fun handleDiffusionTwitterShare(diffusionId: String) {
    actualityDomain.getDiffusion(diffusionId)
      .doOnSuccess { handleActualityTwitterShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share diffusion $diffusionId") }
      .subscribe({}, {})
  }

  fun handleShowTwitterShare(showId: String) {
    shareShow(showId) {
      analyticDomain.trackClickEvent(createClickEvent(it, "twitter"))
      postShareIntent(PACKAGE_TWITTER, it.getShowShareTextTwitter())
    }
  }

  private fun handleActualityTwitterShare(actuality: ActualityDto) {
    analyticDomain.trackClickEvent(createClickEvent(actuality, "twitter"))
    postShareIntent(PACKAGE_TWITTER, actuality.getActualityShareTextTwitter())
  }

  fun handleArticleEmailShare(articleId: String) {
    actualityDomain.getArticle(articleId)
      .doOnSuccess { handleActualityEmailShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share article $articleId") }
      .subscribe({}, {})
  }

  fun handleDiffusionEmailShare(diffusionId: String) {
    actualityDomain.getDiffusion(diffusionId)
      .doOnSuccess { handleActualityEmailShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share diffusion $diffusionId") }
      .subscribe({}, {})
  }

  fun handleShowEmailShare(showId: String) {
    shareShow(showId) {
      analyticDomain.trackClickEvent(createClickEvent(it, "mail"))

      // ACTION_SENDTO with a bare mailto: URI limits the candidate apps to email handlers; the
      // show title becomes the subject line.
      val intent = ShareIntentBuilder()
        .action(Intent.ACTION_SENDTO)
        .uri(Uri.parse(MAILTO))
        .text(it.getShowShareTextGeneric())
        .subject(it.title)
        .build()
      shareIntent.onNext(intent)
    }
  }

  private fun shareShow(showId: String, function: (ShowDto) -> Unit) {
    // Only a failed lookup is logged; errors from the share action itself propagate
    val show: ShowDto
    try {
      show = actualityDomain.getShowById(showId)
    } catch (e: DataException) {
      Timber.tag(LOG_TAG).w(e, "Couldn't share Show $showId")
      return
    }
    function(show)
  }

  private fun handleActualityEmailShare(actuality: ActualityDto) {
    analyticDomain.trackClickEvent(createClickEvent(actuality, "mail"))

    // Builds the same email intent as for shows, but takes the subject from getActualityTitle.
    val intent = ShareIntentBuilder()
      .action(Intent.ACTION_SENDTO)
      .uri(Uri.parse(MAILTO))
      .text(actuality.getActualityShareTextGeneric())
      .subject(getActualityTitle(actuality))
      .build()
    shareIntent.onNext(intent)
  }

  fun handleArticleGenericShare(articleId: String) {
    actualityDomain.getArticle(articleId)
      .doOnSuccess { handleActualityGenericShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share article $articleId") }
      .subscribe({}, {})
  }

  fun handleDiffusionGenericShare(diffusionId: String) {
    actualityDomain.getDiffusion(diffusionId)
      .doOnSuccess { handleActualityGenericShare(it) }
      .doOnError { Timber.tag(LOG_TAG).e(it, "Couldn't share diffusion $diffusionId") }
      .subscribe({}, {})
  }

  fun handleShowGenericShare(showId: String) {
    shareShow(showId) {
      analyticDomain.trackClickEvent(createClickEvent(it, "native"))
      // Passes null where the Facebook and Twitter variants pass a package constant; the analytics
      // chapter is "native".
      postShareIntent(null, it.getShowShareTextGeneric())
    }
  }

  private fun handleActualityGenericShare(actuality: ActualityDto) {
    analyticDomain.trackClickEvent(createClickEvent(actuality, "native"))
    postShareIntent(null, actuality.getActualityShareTextGeneric())
  }

  /**
   * Fills the placeholders in order, title then link. For example, title "Rugby" and url
   * "/sport/rugby" give "Rugby - /sport/rugby - via " followed by the generic suffix.
   */
  private fun ActualityDto.getActualityShareTextGeneric(): String =
    SHARE_TEXT_FORMAT_GENERIC.format(getActualityTitle(this), getActualityPath(this))

  private fun ShowDto.getShowShareTextGeneric(): String =
    SHARE_TEXT_FORMAT_GENERIC.format(title, path)

  private fun ActualityDto.getActualityShareTextTwitter(): String =
    SHARE_TEXT_FORMAT_TWITTER.format(getActualityTitle(this), getActualityPath(this))

  private fun ShowDto.getShowShareTextTwitter(): String =
    SHARE_TEXT_FORMAT_TWITTER.format(title, path)

  /**
   * Casts each known subtype to read its title; any other ActualityDto subtype returns null.
   */
  internal fun getActualityTitle(actuality: ActualityDto): String? {
    return when (actuality) {
      is DiffusionDto -> actuality.title
      is ArticleDto -> actuality.title
      is EventDto -> actuality.title
      is ShowDto -> actuality.title
      else -> null
    }
  }

  /**
   * Shows expose path while the other three types expose url; callers use whichever one is
   * returned as the link in the share text.
   */
  internal fun getActualityPath(actuality: ActualityDto): String? {
    return when (actuality) {
      is DiffusionDto -> actuality.url
      is ArticleDto -> actuality.url
      is EventDto -> actuality.url
      is ShowDto -> actuality.path
      else -> null
    }
  }

  /**
   * Accepts only diffusions and articles; an event or a show passed as ActualityDto throws
   * IllegalStateException. The label is the slugified title, followed by the fixed category
   * "partage", the content kind and the network chapter.
   */
  internal fun createClickEvent(actuality: ActualityDto, socialNetworkChapter: String): ClickEvent {
    return when (actuality) {
      is DiffusionDto -> ClickEvent(
        ClickEventAnnotation.TOUCH,
        TagUtils.slugify(actuality.title),
        "partage",
        "diffusion",
        socialNetworkChapter
      )
      is ArticleDto -> ClickEvent(
        ClickEventAnnotation.TOUCH,
        TagUtils.slugify(actuality.title),
        "partage",
        "article",
        socialNetworkChapter
      )
      else -> throw IllegalStateException("Unknown type")
    }
  }

  private fun createClickEvent(show: ShowDto, chapter: String): ClickEvent {
    return ClickEvent(
      ClickEventAnnotation.TOUCH,
      TagUtils.slugify(show.title),
      "partage",
      "show",
      chapter
    )
  }

  /**
   * Every non-email share goes through here. The intent is emitted on the thread that completed
   * the lookup, so subscribers cannot assume the main thread.
   */
  private fun postShareIntent(packageName: String?, shareText: String) {
    val intent = ShareIntentBuilder()
      .appPackage(packageName)
      .text(shareText)
      .build()
    shareIntent.onNext(intent)
  }

  companion object {
    private const val LOG_TAG = "ShareDomain"

    private const val MAILTO = "mailto:"
    private const val PACKAGE_FACEBOOK = "com.facebook.katana"
    private const val PACKAGE_TWITTER = "com.twitter.android"

    /**
     * %1s is a string conversion with a minimum width of 1, so non-empty values print unchanged;
     * the arguments are title, then link.
     */
    private const val SHARE_TEXT_FORMAT_GENERIC = "%1s - %2s - via France Bleu"
    private const val SHARE_TEXT_FORMAT_TWITTER = "%1s - %2s - via @francebleu"
  }
}
