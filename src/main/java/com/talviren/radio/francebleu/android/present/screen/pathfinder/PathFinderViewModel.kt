/*
 * Resolves an app-link Uri to a destination and navigates there. bindPathUri runs GetPathUseCase
 * off the main thread and maps the result with PathDetailMapper. It then opens a web view, an
 * article or a diffusion, or falls back to the live screen plus a custom tab. Progress flows
 * through pathRequestState, which the subscription made in init turns into SimpleRequestState
 * events on requestStateLiveData for the fragment. All subscriptions share disposeBag and end in
 * onCleared. The last Uri is kept so that a retry can repeat the request.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.path.model.PathType
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper
import com.talviren.radio.francebleu.android.present.screen.pathfinder.model.PathDetailDto
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.extension.bindState
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PathFinderViewModel @Inject constructor(
    val applicationContext: Context,
    val pathDetailMapper: PathDetailMapper,
    val screenDisplayBinding: ScreenDisplayBinding,
    val navigator: MainNavigator,
    val pathFinderUseCases: PathFinderUseCases
) : ViewModel() {

    class PathFinderViewModelFactory @Inject constructor(
        private val applicationContext: Context,
        private val pathDetailMapper: PathDetailMapper,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val navigator: MainNavigator,
        private val pathFinderUseCases: PathFinderUseCases
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a PathFinderViewModel, so the unchecked cast only
         * holds when that class is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PathFinderViewModel(
                applicationContext,
                pathDetailMapper,
                screenDisplayBinding,
                navigator,
                pathFinderUseCases
            ) as T
        }
    }

    /**
     * Last Uri given to bindPathUri. It stays null until then, and while it is null
     * bindErrorActionButtonClick does nothing.
     */
    private var uri: Uri? = null
    /**
     * Starts at PENDING. subscribeToPathRequestState has no branch for PENDING, so the value
     * replayed on subscription posts no event.
     */
    private var pathRequestState = BehaviorSubject.createDefault(RequestState.PENDING)

    val requestStateLiveData: MutableLiveEvent<SimpleRequestState> = MutableLiveEvent()

    private val disposeBag: CompositeDisposable = CompositeDisposable()

    /**
     * Runs after the property initializers above. The BehaviorSubject emits its current value
     * synchronously on subscribe, so disposeBag and requestStateLiveData must already exist.
     */
    init {
        disposeBag.add(subscribeToPathRequestState())
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes both the state subscription and any path request, so a late result cannot
        // navigate after the view model is gone.
        disposeBag.clear()
    }

    fun bindDisplayedView() {
        screenDisplayBinding.bindPathFinderDisplayed()
    }

    /**
     * The fragment wires this to the error action for both network and server errors, so both
     * retry the same request.
     */
    fun bindErrorActionButtonClick() {
        uri?.let {
            bindPathUri(it)
        }
    }

    fun bindPathUri(uri: Uri) {
        this.uri = uri

        // Each call adds a separate subscription to disposeBag, alongside any earlier request that
        // is still running.
        disposeBag.add(subscribeToPathUpdate(uri))
    }

    private fun subscribeToPathUpdate(uri: Uri): Disposable {
        // Fetches on a new thread and observes on the main thread, where handlePath navigates.
        // bindState is given pathRequestState, the subject that subscribeToPathRequestState
        // listens to. Any error in the chain, mapping included, ends in handleNetworkError.
        return pathFinderUseCases.getPathUseCase.exec(uri).subscribeOn(
            Schedulers.newThread()
        ).observeOn(AndroidSchedulers.mainThread()).bindState(pathRequestState).map {
            pathDetailMapper.transform(it)
        }.subscribe(this::handlePath, { handleNetworkError() })
    }

    private fun subscribeToPathRequestState(): Disposable {
        return pathRequestState.subscribe {
            when (it) {
                RequestState.ERROR_NETWORK -> handleNetworkError()
                RequestState.ERROR_SERVER -> handleServerError()
                RequestState.LOADING -> handleLoading()
                RequestState.SUCCESS -> handleSuccess()
            }
        }
    }

    private fun handlePath(pathDetail: PathDetailDto) {
        val pathType = pathDetail.pathType
        val pathUuid = pathDetail.uuid

        if (pathType == PathType.Unknown && pathDetail.url.isNotBlank()) {
            navigator.navigateToWebView(pathDetail.url, true)
        } else if (pathType != PathType.Unknown && pathUuid != null && pathUuid.isNotBlank()) {
            // Only Article and Diffusion navigate. Any other known type with a uuid does nothing
            // at all, not even the not-found fallback.
            when (pathDetail.pathType) {
                PathType.Article -> navigator.navigateToArticle(
                    AppZoneProvenance.PathFinder,
                    pathUuid,
                    AtPosition.NonApplicable,
                    ImageUrlTools.Preset.HOME_COVER,
                    withguidedIntroSeen = false,
                    addPendingTransitionWhenFinished = true
                )
                PathType.Diffusion -> navigator.navigateToDiffusion(
                    AppZoneProvenance.PathFinder,
                    pathUuid,
                    shouldAddPendingTransitionWhenFinished = true
                )
                else -> {}
            }
        } else {
            handlePathNotFound()
        }
    }

    private fun handlePathNotFound() {
        // Goes to the live screen first, then also tries the original link in a custom tab.
        navigator.navigateToLive(AppZoneProvenance.Unused)

        // Try to open path as a custom tab
        uri?.let {
            if (it.toString().isNotBlank()) {
                // The application context is used because the view model holds no activity.
                ExternalIntentUtils.openCustomTab(applicationContext, it.toString())
            }
        }
    }

    private fun handleNetworkError() {
        // A network failure offers a retry action.
        val errorConfig = GenericErrorConfig(
            applicationContext,
            R.string.error_network_title,
            R.string.error_network_message,
            R.string.error_action_retry
        )
        requestStateLiveData.postFire(SimpleRequestState.Error(errorConfig))
    }

    private fun handleServerError() {
        // A server error gets not-found wording and a return-home label, although the fragment's
        // button still triggers a retry.
        val errorConfig = GenericErrorConfig(
            applicationContext,
            R.string.error_not_found_title,
            R.string.error_not_found_message,
            R.string.error_action_return_home
        )
        requestStateLiveData.postFire(SimpleRequestState.Error(errorConfig))
    }

    private fun handleLoading() {
        requestStateLiveData.postFire(SimpleRequestState.Loading)
    }

    private fun handleSuccess() {
        requestStateLiveData.postFire(SimpleRequestState.Success)
    }
}
