/*
 * Drives the weather detail screen by loading the station background image, the current weather
 * with its forecast, and a list of weather articles into LiveData fields the UI observes. All
 * three loads start as soon as the ViewModel is built. The image and weather use coroutines on the
 * io dispatcher, while articles come from an RxJava stream whose subscriptions live in the
 * inherited disposeBag. A failed article load fires a one-shot errorState event, and
 * bindRetryWeatherArticleRequest rebuilds the article subscription each time its Observable emits.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase
import com.talviren.radio.francebleu.android.present.mapper.toArticleUI
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseViewModel
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.screen.weather.mapper.toWeatherForecastUi
import com.talviren.radio.francebleu.android.present.screen.weather.mapper.toWeatherTemperatureUi
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherForecastUi
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherTemperatureUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class WeatherDetailViewModel(
    private val context: Context,
    private val weatherUseCase: WeatherUseCase,
    private val getStationUseCase: GetStationUseCase,
    private val getCurrentWeatherUseCase: GetCurrentWeatherUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel() {

    val weather = MutableLiveData<WeatherTemperatureUi>()
    val forecast = MutableLiveData<WeatherForecastUi>()
    val articles = MutableLiveData<List<ArticleUI>>()
    val backgroundImageId = MutableLiveData<String>()
    val errorState = MutableLiveEvent<ResponseState>()

    /**
     * Holds the current article subscription so a retry can remove and replace it; the empty
     * CompositeDisposable is overwritten in init before anything reads it.
     */
    private var weatherArticlesDisposable: Disposable = CompositeDisposable()

    init {
        // The subscription is stored before being added so that disposeBag and this field point at
        // the same object, which the retry path relies on when removing it.
        weatherArticlesDisposable = subscribeToWeatherArticles()
        disposeBag.addAll(weatherArticlesDisposable)
        bindBackgroundImage()
        bindCurrentWeather()
    }

    /**
     * The provenance argument is ignored; the weather screen display is reported regardless.
     */
    override fun trackScreen(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindWeatherScreenDisplayed()
    }

    private fun bindBackgroundImage() {
        viewModelScope.launch(dispatcherProvider.io) {
            val stationUi = getStationUseCase.exec()
            // If there is no station, or it has no backgroundImageId, nothing is posted and
            // backgroundImageId keeps whatever value it had.
            stationUi?.let {
                stationUi.backgroundImageId?.let {
                    backgroundImageId.postValue(it)
                }
            }
        }
    }

    private fun bindCurrentWeather() {
        viewModelScope.launch(dispatcherProvider.io) {
            val weatherDto = getCurrentWeatherUseCase.exec()
            // The temperature mapper is called even on a null result, whereas the forecast below
            // is posted only when a weather result exists.
            weather.postValue(weatherDto.toWeatherTemperatureUi(context))
            weatherDto?.let {
                forecast.postValue(it.toWeatherForecastUi(context))
            }
        }
    }

    private fun subscribeToWeatherArticles(): Disposable {
        return weatherUseCase.getWeatherArticles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Articles whose conversion returns null are dropped, so five fetched articles
                // with two unconvertible ones yield a list of three.
                it.mapNotNull { article -> article.toArticleUI() }
            }
            .doOnError {
                // After an error the stream ends, so articles stop updating until a retry builds a
                // new subscription.
                errorState.postFire(ResponseState.FeedNetworkError)
            }
            .subscribe({
                articles.postValue(it)
            }, {
                // Already reported through errorState in doOnError.
            })
    }

    /**
     * The trigger subscription itself stays in disposeBag for the ViewModel's lifetime, and every
     * emission of action starts a fresh article load.
     */
    fun bindRetryWeatherArticleRequest(action: Observable<Any>) {
        disposeBag.add(action
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Removing the old subscription before adding the new one keeps a single article
                // subscription tracked in disposeBag.
                disposeBag.remove(weatherArticlesDisposable)
                weatherArticlesDisposable = subscribeToWeatherArticles()
                disposeBag.add(weatherArticlesDisposable)
            }
            .subscribe()
        )
    }

    class WeatherDetailViewModelFactory(
        private val context: Context,
        private val weatherUseCase: WeatherUseCase,
        private val getStationUseCase: GetStationUseCase,
        private val getCurrentWeatherUseCase: GetCurrentWeatherUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * The constructor arguments are passed straight through, and the result is cast to T
         * whatever modelClass was requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return WeatherDetailViewModel(
                context,
                weatherUseCase,
                getStationUseCase,
                getCurrentWeatherUseCase,
                screenDisplayBinding,
                dispatcherProvider
            ) as T
        }
    }
}
