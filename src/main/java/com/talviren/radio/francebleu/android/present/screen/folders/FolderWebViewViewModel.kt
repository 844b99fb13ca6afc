package com.talviren.radio.francebleu.android.present.screen.folders

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.util.ExternalIntentUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FolderWebViewViewModel(
    private val context: Context,
) : ViewModel() {

    private val disposeBag = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
    }

    /**
     * Check if the provided url needs to be redirected "externally" through the app ([ExternalIntentUtils]).
     * Returns true if it needs to be intercepted one way or another
     */
    fun needToRedirectThroughApp(url: String): Boolean {
        // This is a plain suffix test. For example, "/news/elections" matches, while "/elections/"
        // or "/elections?page=2" do not.
        return url.endsWith("/elections")
    }

    fun handleClick(url: String) {
        ExternalIntentUtils.openCustomTab(context, url)
    }

    class FolderWebViewViewModelFactory @Inject constructor(
        private val context: Context,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores `modelClass` and always returns this view model through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FolderWebViewViewModel(
                context
            ) as T
        }
    }
}
