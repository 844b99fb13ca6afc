package com.talviren.radio.francebleu.android.di;

import android.content.Context;
import com.talviren.android.rfengage.app.Engage;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindBoardingDepartmentsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindBoardingStationsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuGameActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuWinnerActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindWelcomeBoardingActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindLiveFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindPathFinderFragment;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.MigrateLegacyUserUseCase;
import com.talviren.radio.francebleu.android.domain.path.GetPathUseCase;
import com.talviren.radio.francebleu.android.domain.path.PathDataRepository;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.IsStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.IsTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.TvStationSelectionUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentViewModel;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsActivity;
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsViewModel;
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingActivity;
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingViewModel;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderFragment;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderUseCases;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderViewModel;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuWinnerActivity;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuWinnerActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuWinnerViewModel;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

// Generated dependency injection component. The nested subcomponent implementations build the
// view models for the live, path finder, onboarding and sudoku screens and inject their
// fragments and activities.
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Subcomponents keep this reference to reach the parent's providers. Every repository, domain
   * object, navigator and platform object they use comes through it.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Subcomponent for LiveFragment. It keeps the parent reference to reach shared providers.
   */
  private static final class LiveFragmentSubcomponentImpl implements FragmentModule_BindLiveFragment.LiveFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Sets six fields on the fragment and returns the same instance. The navigator, Engage object
     * and dispatcher provider come from the parent. The use cases and view model factory are built
     * by this subcomponent for each injection.
     */
    private LiveFragment injectLiveFragment(LiveFragment instance) {
      LiveFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      LiveFragment_MembersInjector.injectLiveUseCases(instance, liveUseCases());
      LiveFragment_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      LiveFragment_MembersInjector.injectLiveViewModelFactory(instance, liveViewModelFactory());
      LiveFragment_MembersInjector.injectEngage(instance, (Engage) applicationComponent.provideEngageProvider.get());
      LiveFragment_MembersInjector.injectDispatcherProvider(instance, (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for PathFinderFragment. Injection sets only the view model factory field.
   */
  private static final class PathFinderFragmentSubcomponentImpl implements FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent {
    private final PathFinderFragmentSubcomponentImpl pathFinderFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private PathFinderFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PathFinderFragment pathFinderFragment) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * This builds a new GetPathUseCase per call over the parent's PathDataRepository.
     */
    private GetPathUseCase getPathUseCase() {
      return new GetPathUseCase((PathDataRepository) applicationComponent.providePathDataRepositoryProvider.get());
    }

    private PathFinderUseCases pathFinderUseCases() {
      // PathFinderUseCases is created through a no-argument factory and gets its GetPathUseCase
      // only afterwards, by field injection. Its constructor therefore cannot rely on that field.
      return injectPathFinderUseCases(PathFinderUseCases_Factory.newInstance());
    }

    /**
     * This builds a new factory per injection, together with a new PathFinderUseCases. Context,
     * mapper, binding and navigator come from the parent's providers.
     */
    private PathFinderViewModel.PathFinderViewModelFactory pathFinderViewModelFactory() {
      return new PathFinderViewModel.PathFinderViewModelFactory((Context) applicationComponent.provideContextProvider.get(), (PathDetailMapper) applicationComponent.pathDetailMapperProvider.get(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (MainNavigator) applicationComponent.provideMainNavigatorProvider.get(), pathFinderUseCases());
    }

    /**
     * Fills the given fragment in place. The helper's return value is not needed here.
     */
    @Override
    public void inject(PathFinderFragment pathFinderFragment) {
      injectPathFinderFragment(pathFinderFragment);
    }

    /**
     * Fills the fields of an already constructed PathFinderUseCases. It returns the same instance
     * so it can wrap the factory call directly.
     */
    private PathFinderUseCases injectPathFinderUseCases(PathFinderUseCases instance) {
      PathFinderUseCases_MembersInjector.injectGetPathUseCase(instance, getPathUseCase());
      return instance;
    }

    /**
     * Sets the factory on the fragment and returns the same instance.
     */
    private PathFinderFragment injectPathFinderFragment(PathFinderFragment instance) {
      PathFinderFragment_MembersInjector.injectViewModelFactory(instance, pathFinderViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for the station onboarding screen. Its helpers repeat those of the other
   * onboarding subcomponents because each subcomponent builds its own objects. A change to a use
   * case's dependencies has to match in every copy.
   */
  private static final class BoardingStationsActivitySubcomponentImpl implements ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent {
    private final BoardingStationsActivitySubcomponentImpl boardingStationsActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private BoardingStationsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BoardingStationsActivity boardingStationsActivity) {
      this.applicationComponent = applicationComponent;


    }

    private GetDepartmentUseCase getDepartmentUseCase() {
      return new GetDepartmentUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * This reads the StationDomain, while SetStationUseCase takes both the StationDomain and the
     * StationRepository.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase((StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * This builds a new use case per call over the same department repository provider as the
     * other department helpers.
     */
    private GetDepartmentStationsUseCase getDepartmentStationsUseCase() {
      return new GetDepartmentStationsUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    private TvStationSelectionUseCase tvStationSelectionUseCase() {
      return new TvStationSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * This builds a fresh TvStationSelectionUseCase on every call. The AnalyticDomain passed here
     * and the one inside that use case both come from the same provider. They are one object only
     * if that provider returns one.
     */
    private DepartmentSelectionUseCase departmentSelectionUseCase() {
      return new DepartmentSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), tvStationSelectionUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Both player use cases are built fresh for this SetStationUseCase and read the PlayerDomain
     * provider. The repositories, AnalyticDomain and CrashlyticsRepository come from the parent.
     */
    private SetStationUseCase setStationUseCase() {
      return new SetStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), (AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), playerIsPlayingUseCase(), playerToggleLiveUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * This builds a new factory on every call, so each injected BoardingStationsActivity gets its
     * own factory and its own set of use cases. Nothing in this subcomponent caches them.
     */
    private BoardingStationsViewModel.BoardingStationsViewModelFactory boardingStationsViewModelFactory(
        ) {
      return new BoardingStationsViewModel.BoardingStationsViewModelFactory(getDepartmentUseCase(), getStationUseCase(), getDepartmentStationsUseCase(), departmentSelectionUseCase(), setStationUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Fills the given activity in place. The helper's return value is not needed here.
     */
    @Override
    public void inject(BoardingStationsActivity boardingStationsActivity) {
      injectBoardingStationsActivity(boardingStationsActivity);
    }

    private BoardingStationsActivity injectBoardingStationsActivity(
        BoardingStationsActivity instance) {
      BoardingStationsActivity_MembersInjector.injectViewModelFactory(instance, boardingStationsViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for the department onboarding screen. Besides the shared selection and
   * station-setting helpers, it builds DepartmentSearchUseCase and
   * DepartmentStationSelectionUseCase, both over the department repository.
   */
  private static final class BoardingDepartmentsActivitySubcomponentImpl implements ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent {
    private final BoardingDepartmentsActivitySubcomponentImpl boardingDepartmentsActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private BoardingDepartmentsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BoardingDepartmentsActivity boardingDepartmentsActivity) {
      this.applicationComponent = applicationComponent;


    }

    private DepartmentSearchUseCase departmentSearchUseCase() {
      return new DepartmentSearchUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    private TvStationSelectionUseCase tvStationSelectionUseCase() {
      return new TvStationSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    private DepartmentSelectionUseCase departmentSelectionUseCase() {
      return new DepartmentSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), tvStationSelectionUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private DepartmentStationSelectionUseCase departmentStationSelectionUseCase() {
      return new DepartmentStationSelectionUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private SetStationUseCase setStationUseCase() {
      return new SetStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), (AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), playerIsPlayingUseCase(), playerToggleLiveUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * This builds a new factory on every call, with fresh use cases for search, selection, station
     * selection and station setting. The binding and dispatcher provider come from the parent.
     */
    private BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory boardingDepartmentViewModelFactory() {
      return new BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory(departmentSearchUseCase(), departmentSelectionUseCase(), departmentStationSelectionUseCase(), setStationUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Fills the given activity in place. The helper's return value is not needed here.
     */
    @Override
    public void inject(BoardingDepartmentsActivity boardingDepartmentsActivity) {
      injectBoardingDepartmentsActivity(boardingDepartmentsActivity);
    }

    private BoardingDepartmentsActivity injectBoardingDepartmentsActivity(
        BoardingDepartmentsActivity instance) {
      BoardingDepartmentsActivity_MembersInjector.injectViewModelFactory(instance, boardingDepartmentViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for the welcome onboarding screen. It builds the legacy user migration and three
   * checks for whether a department, TV station or station is already selected.
   */
  private static final class WelcomeBoardingActivitySubcomponentImpl implements ActivityModule_BindWelcomeBoardingActivity.WelcomeBoardingActivitySubcomponent {
    private final WelcomeBoardingActivitySubcomponentImpl welcomeBoardingActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private WelcomeBoardingActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WelcomeBoardingActivity welcomeBoardingActivity) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * This builds a new use case per call over the parent's CrashlyticsRepository.
     */
    private CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase() {
      return new CrashlyticsAppStartChangeUseCase((CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private SetStationUseCase setStationUseCase() {
      return new SetStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), (AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), playerIsPlayingUseCase(), playerToggleLiveUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private TvStationSelectionUseCase tvStationSelectionUseCase() {
      return new TvStationSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    private DepartmentSelectionUseCase departmentSelectionUseCase() {
      return new DepartmentSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), tvStationSelectionUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * The migration use case gets its own SetStationUseCase and DepartmentSelectionUseCase, each
     * from a fresh call to the helpers below. It shares no use case instance with anything else
     * this subcomponent builds. Only objects handed out by the parent's providers can be shared.
     */
    private MigrateLegacyUserUseCase migrateLegacyUserUseCase() {
      return new MigrateLegacyUserUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), setStationUseCase(), departmentSelectionUseCase());
    }

    /**
     * This builds a new use case per call. It reads only the department repository.
     */
    private IsDepartmentSelectedUseCase isDepartmentSelectedUseCase() {
      return new IsDepartmentSelectedUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * This builds a new use case per call. It reads only the TV station repository.
     */
    private IsTvStationSelectedUseCase isTvStationSelectedUseCase() {
      return new IsTvStationSelectedUseCase((TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * This builds a new use case per call. It reads the StationDomain, not the StationRepository.
     */
    private IsStationSelectedUseCase isStationSelectedUseCase() {
      return new IsStationSelectedUseCase((StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * This builds a new factory per injection. The migration use case inside it carries its own
     * nested SetStationUseCase and DepartmentSelectionUseCase.
     */
    private WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory welcomeBoardingViewModelFactory(
        ) {
      return new WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory(migrateLegacyUserUseCase(), isDepartmentSelectedUseCase(), isTvStationSelectedUseCase(), isStationSelectedUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Fills the given activity in place. The helper's return value is not needed here.
     */
    @Override
    public void inject(WelcomeBoardingActivity welcomeBoardingActivity) {
      injectWelcomeBoardingActivity(welcomeBoardingActivity);
    }

    private WelcomeBoardingActivity injectWelcomeBoardingActivity(
        WelcomeBoardingActivity instance) {
      // Both fields are set before injection returns. Each call builds its own object from the
      // parent's providers, so neither value depends on the other.
      WelcomeBoardingActivity_MembersInjector.injectCrashlyticsAppStartChangeUseCase(instance, crashlyticsAppStartChangeUseCase());
      WelcomeBoardingActivity_MembersInjector.injectViewModelFactory(instance, welcomeBoardingViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for SudokuWinnerActivity. Its only dependency from the parent is the Context.
   */
  private static final class SudokuWinnerActivitySubcomponentImpl implements ActivityModule_BindSudokuWinnerActivity.SudokuWinnerActivitySubcomponent {
    private final SudokuWinnerActivitySubcomponentImpl sudokuWinnerActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private SudokuWinnerActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuWinnerActivity sudokuWinnerActivity) {
      this.applicationComponent = applicationComponent;


    }

    private SudokuWinnerViewModel.SudokuWinnerViewModelFactory sudokuWinnerViewModelFactory() {
      return new SudokuWinnerViewModel.SudokuWinnerViewModelFactory((Context) applicationComponent.provideContextProvider.get());
    }

    /**
     * Fills the given activity in place. The helper's return value is not needed here.
     */
    @Override
    public void inject(SudokuWinnerActivity sudokuWinnerActivity) {
      injectSudokuWinnerActivity(sudokuWinnerActivity);
    }

    /**
     * The member set through injectSudokuViewModel receives the factory built above, a new one per
     * injection.
     */
    private SudokuWinnerActivity injectSudokuWinnerActivity(SudokuWinnerActivity instance) {
      SudokuWinnerActivity_MembersInjector.injectSudokuViewModel(instance, sudokuWinnerViewModelFactory());
      return instance;
    }
  }

  private static final class SudokuGameActivitySubcomponentImpl implements ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent {
    private final SudokuGameActivitySubcomponentImpl sudokuGameActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private SudokuGameActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuGameActivity sudokuGameActivity) {
      this.applicationComponent = applicationComponent;


    }
  }
}
