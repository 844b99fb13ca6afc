/*
 * Shows the weather detail screen: a header with the current temperature, icon, city and a blurred
 * cover image, then one list that chains a forecast block, a section heading, weather articles and
 * a loading or error footer. The view model's LiveData streams feed the header views and the list
 * adapters. Its error events switch the footer between idle and network error. The footer's retry
 * stream is handed back to the view model. The adapters must exist before any observer is
 * attached, because each observer writes straight into them.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.WeatherDetailFragmentBinding
import com.talviren.radio.francebleu.android.present.glide.blur
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.modelui.SectionUI
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.home.adapter.LiveAdapter
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherForecastUi
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherTemperatureUi
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.adapter.ArticleUIAdapter
import com.talviren.radio.francebleu.android.present.view.adapter.LoadingStateAdapter
import com.talviren.radio.francebleu.android.present.view.adapter.SectionAdapter
import com.talviren.radio.francebleu.android.present.view.adapter.WeatherAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WeatherDetailFragment : BaseFragment() {

    @Inject
    lateinit var weatherDetailViewModelFactory: WeatherDetailViewModel.WeatherDetailViewModelFactory

    /**
     * Nullable so the view tree can be let go in onDestroyView; every access uses a safe call, so
     * an update that arrives without a view does nothing.
     */
    private var binding: WeatherDetailFragmentBinding? = null

    private lateinit var viewModel: WeatherDetailViewModel
    /**
     * These adapters are set in createAdapters; the observers read them, so touching them before
     * that call throws.
     */
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    private lateinit var sectionAdapter: SectionAdapter
    private lateinit var articleUIAdapter: ArticleUIAdapter
    private lateinit var weatherAdapter: WeatherAdapter

    @Inject
    lateinit var navigator: MainNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the factory and navigator; both are first read in onViewCreated, which runs after
        // this.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WeatherDetailFragmentBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance survives a view being destroyed and
        // rebuilt.
        viewModel = ViewModelProvider(this, weatherDetailViewModelFactory).get(WeatherDetailViewModel::class.java)

        initViews()
        // The order matters: createAdapters needs viewModel for the retry binding, and observeData
        // and observeError need the adapters already built.
        createAdapters()
        observeData()
        observeError()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen is tracked again each time.
        viewModel.trackScreen(AppZoneProvenance.Unused)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed views.
        binding = null

        super.onDestroyView()
    }

    private fun observeError() {
        // Only the two no-error states set the footer to idle; every other state shows the network
        // error footer.
        observeEvent(this, viewModel.errorState, { responseState ->
            if (responseState is ResponseState.NoError || responseState is ResponseState.NoErrorFeed) {
                loadingStateAdapter.refreshLoadingState(LiveAdapter.State.NOT_LOADING)
            } else {
                loadingStateAdapter.refreshLoadingState(LiveAdapter.State.NETWORK_ERROR)
            }
        })
    }

    private fun initViews() {
        binding?.toolbar?.run {
            accessibilityHeading()
            setNavigationOnClickListener { navigateBack() }
        }
    }

    private fun createAdapters() {
        articleUIAdapter = ArticleUIAdapter()
        weatherAdapter = WeatherAdapter()
        sectionAdapter = SectionAdapter()
        loadingStateAdapter = LoadingStateAdapter()

        binding?.rvWeatherDetail?.run {
            // The order of adapters is the on-screen order: forecast first, then heading,
            // articles, and the footer last.
            adapter = ConcatAdapter(weatherAdapter, sectionAdapter, articleUIAdapter, loadingStateAdapter)

            // The divider is added only if the drawable resolves; if it is null the list has no
            // separators.
            AppCompatResources.getDrawable(context, R.drawable.divider_separator_home)?.let { drawable ->
                val separatorArticles = WeatherDetailItemDecoration(drawable)

                addItemDecoration(separatorArticles)
            }
        }

        articleUIAdapter.setOnArticleEventClickListener {
            // Only the article id is taken from the clicked item; the rest are fixed values for
            // this screen.
            navigator.navigateToArticle(AppZoneProvenance.WeatherPage, it.articleId, AtPosition.NonApplicable, null, false, false)
        }

        // Gives the footer's retry stream to the view model, so that a retry tap can start a new
        // article request.
        viewModel.bindRetryWeatherArticleRequest(loadingStateAdapter.retryObservable)
    }

    private fun observeData() {
        observeLiveData(this, viewModel.articles, this::updateWeatherArticles)
        observeLiveData(this, viewModel.weather, this::updateWeatherTemperature)
        observeLiveData(this, viewModel.forecast, this::updateWeatherForecast)
        observeLiveData(this, viewModel.backgroundImageId, this::updateBackgroundImageId)
    }

    private fun updateBackgroundImageId(cover: String) {
        binding?.ivWeatherCover?.let { iv ->
            Glide.with(iv).customLoad(cover, ImageUrlTools.Preset.HOME_LOCAL_COVER).blur().into(iv)
        }
    }

    private fun updateWeatherArticles(articles: List<ArticleUI>) {
        // The heading is set again with each article list, so it appears only once articles have
        // arrived.
        sectionAdapter.refreshData(SectionUI(getString(R.string.weather_more_actualities)))
        articleUIAdapter.refreshData(articles)
        // A delivered list means loading is over, so the footer goes back to idle here as well as
        // in observeError.
        loadingStateAdapter.refreshLoadingState(LiveAdapter.State.NOT_LOADING)
    }

    private fun updateWeatherTemperature(weatherTemperature: WeatherTemperatureUi) {
        binding?.let {
            it.tvWeatherTemperature.text = weatherTemperature.temperature
            // Takes a drawable resource id, not a URL.
            it.ivWeatherIcon.setImageResource(weatherTemperature.iconResId)
            it.tvWeatherCity.text = weatherTemperature.cityName
        }
    }

    private fun updateWeatherForecast(weather: WeatherForecastUi) {
        weatherAdapter.refreshData(weather)
    }

    companion object {
        const val FRAGMENT_TAG = "WEATHER_DETAIL"

        /**
         * Creates the fragment with no arguments; all of its data comes from the view model.
         */
        fun newInstance() = WeatherDetailFragment()
    }
}
