/*
 * Declares the app-wide dependency graph. Each @Provides method tells Dagger how to build one
 * type, usually by constructing a concrete implementation from other bindings it receives as
 * parameters. Dagger matches parameters by type and builds dependencies first, so the order of the
 * methods does not matter, but a missing binding or a cycle fails the build. Most data flows
 * through a few hubs: RestApi, GripDatabase, UserRepository (RestApi plus the database) and
 * ContainerRepository, which feeds the event program, onboarding and thing-list bindings. Methods
 * marked @Singleton run once per SingletonComponent and every consumer shares their object; the
 * unmarked ones run again on each injection.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import app.application.ApplicationRepository;
import app.application.ApplicationRepositoryImpl;
import app.barcode.BarcodeRepository;
import app.barcode.BarcodeRepositoryImpl;
import app.barcode.BarcodeUseCase;
import app.barcode.BarcodeUseCaseImpl;
import app.callback.ApplicationCallback;
import app.callback.ApplicationCallbackImpl;
import app.chat.ChatRepository;
import app.chat.ChatRepositoryImpl;
import app.chat.ChatUseCase;
import app.chat.ChatUseCaseImpl;
import app.config.LocaleConfig;
import app.connection.RemoteUserRepository;
import app.connection.ThingListUseCase;
import app.connection.ThingListUseCaseImpl;
import app.connection.ThingRepository;
import app.connectivity.ConnectivityMonitor;
import app.container.ContainerRepository;
import app.container.ContainerRepositoryImpl;
import app.containerpicker.ContainerPickerUseCase;
import app.containerpicker.ContainerPickerUseCaseImpl;
import app.data.DataProvider;
import app.data.DataProviderImpl;
import app.db.DatabaseMigration;
import app.download.DownloadRepository;
import app.download.DownloadRepositoryImpl;
import app.eventprogram.EventProgramRepository;
import app.eventprogram.EventProgramRepositoryImpl;
import app.eventprogram.EventProgramUseCase;
import app.eventprogram.EventProgramUseCaseImpl;
import app.file.FileRepository;
import app.file.FileRepositoryImpl;
import app.filter.EventProgramFilterRepository;
import app.filter.EventProgramFilterRepositoryImpl;
import app.filter.EventProgramFilterUseCase;
import app.filter.FilterRouter;
import app.filter.core.FilterUseCase;
import app.filter.core.FilterUseCaseImpl;
import app.filter.core.TempFilterUseCaseImpl;
import app.homefeed.HomeFeedRepository;
import app.homefeed.HomeFeedRepositoryImpl;
import app.launch.ApplicationUseCase;
import app.launch.ApplicationUseCaseImpl;
import app.lists.ExpandedListContract;
import app.lists.ExpandedListViewModel;
import app.meeting.MeetingListUseCase;
import app.meeting.MeetingListUseCaseImpl;
import app.meeting.MeetingRepository;
import app.meeting.MeetingRepositoryImpl;
import app.meeting.MeetingUseCase;
import app.meeting.MeetingUseCase2;
import app.meeting.MeetingUseCase2Impl;
import app.meeting.MeetingUseCaseImpl;
import app.nativelist2.NativeListController;

import app.nativelist2.NativeListRepository;
import app.nativelist2.NativeListRepositoryImpl;
import app.nativelist2.SortRepository;
import app.nativelist2.SortOptionRepository;
import app.network.ConnectivityListener;
import app.network.DeviceInfo;
import app.network.RestApi;
import app.network.RestApiImpl;
import app.notifications.NotificationRepository;
import app.notifications.NotificationRepositoryImpl;
import app.onboarding.OnboardingRepository;
import app.onboarding.OnboardingRepositoryImpl;
import app.permissions.UserPermissionsRepository;
import app.permissions.UserPermissionsRepositoryImpl;
import app.rating.RatingRepository;
import app.rating.RatingRepositoryImpl;
import app.rating.RatingUseCase;
import app.rating.RatingUseCaseImpl;
import app.repository.LoginRepository;
import app.repository.LoginRepositoryImpl;
import app.repository.UserRepository;
import app.repository.UserRepositoryImpl;
import kotlinx.coroutines.Dispatchers;
import app.repository.UserSettings;
import app.repository.UserSettingsImpl;
import app.search.SearchRepository;
import app.search.SearchRepositoryImpl;
import app.search.SearchUseCase;
import app.search.SearchUseCaseImpl;
import app.searchhistory.SearchHistoryRepository;
import app.searchhistory.SearchHistoryRepositoryImpl;
import app.searchhistory.SearchHistoryUseCase;
import app.searchhistory.SearchHistoryUseCaseImpl;
import app.session.SessionRepository;
import app.session.SessionRepositoryImpl;
import app.session.SessionUseCase;
import app.session.SessionUseCaseImpl;
import app.schedule.filter.DefaultScheduleFilterManager;
import app.schedule.filter.ScheduleFilterManager;
import app.schedule.filter.ScheduleFilterRepository;
import app.schedule.filter.ScheduleFilterRepositoryImpl;
import app.swipe.SwipeRepository;
import app.swipe.SwipeRepositoryImpl;
import app.swipe.SwipeUseCase;
import app.swipe.SwipeUseCaseImpl;
import app.team.TeamRepository;
import app.team.LeadsUseCase;
import app.team.LeadsUseCaseImpl;
import app.team.TeamRepositoryImpl;
import app.thing.ThingUseCase;
import app.thing.ThingUseCaseImpl;
import app.time.CalendarUseCase;
import app.time.CalendarUseCaseImpl;
import app.schedule.time.TimeDateRepository;
import app.schedule.time.TimeDateUseCase;
import app.schedule.time.TimeZoneProvider;
import app.schedule.time.DefaultTimeZoneProvider;
import app.tracking.CdpTrackingActionUseCase;
import app.tracking.CdpTrackingActionUseCaseImpl;
import app.tracking.CdpTrackingAppInfoUseCase;
import app.tracking.CdpTrackingAppInfoUseCaseImpl;
import app.tracking.CdpTrackingBannerAddsUseCase;
import app.tracking.CdpTrackingBannerAddsUseCaseImpl;
import app.tracking.CdpTrackingCalendarSyncUseCase;
import app.tracking.CdpTrackingCalendarSyncUseCaseImpl;
import app.tracking.CdpTrackingCalendarUseCase;
import app.tracking.CdpTrackingCalendarUseCaseImpl;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingRepositoryImpl;
import app.tracking.CdpTrackingScreenViewUseCase;
import app.tracking.CdpTrackingScreenViewUseCaseImpl;
import ads.banner.AdsContainerRepository;
import ads.banner.BannerAdRepository;
import locale.DeviceLocaleProvider;
import locale.LocaleProvider;
import com.zenredor.data.AppConfig;
import com.zenredor.data.DeviceInfoProvider;
import com.zenredor.data.SharedPref;
import com.zenredor.data.TranslationRepository;
import com.zenredor.database.GripDatabase;
import com.zenredor.ui.launcher.LoginTypeResolver;

import java.io.File;

import kotlin.text.StringsKt;

@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
    /** The application as the plain Context that the providers take. */
    @Provides
    public final Context provideContext(Application application) {
        // This provider is unscoped, but Hilt passes the same Application each time, so every
        // consumer receives the application context and never an Activity.
        return application;
    }

    /**
     * The FilterRouter bound below as EventProgramFilterUseCase also takes ContainerRepository and
     * TimeZoneProvider. Because all of these are singletons, this use case and its filter share
     * those same instances.
     */
    @Provides
    @Singleton
    public final EventProgramUseCase provideEventProgramUseCase(ContainerRepository containerRepository, EventProgramRepository eventProgramRepository, EventProgramFilterUseCase filterUseCase, TimeZoneProvider timeZoneUseCase, LocaleProvider languageRepository) {
        return new EventProgramUseCaseImpl(containerRepository, eventProgramRepository, filterUseCase, timeZoneUseCase, languageRepository);
    }

    /**
     * The single instance that NativeListController, bound as the nativelist2 FilterUseCase, reads
     * as its filter repository.
     */
    @Provides
    @Singleton
    public final NativeListRepository provideNativeListRepository(UserRepository userRepository, RestApi restApi) {
        return new NativeListRepositoryImpl(userRepository, restApi);
    }

    /**
     * Unscoped, so each injection point gets its own FilterUseCaseImpl.
     * DefaultScheduleFilterManager, NativeListController and FilterRouter each hold a separate
     * instance, and any state inside one is not shared with the others.
     */
    @Provides
    public final FilterUseCase provideFilterUseCase() {
        return new FilterUseCaseImpl();
    }

    /**
     * Bound under DeviceInfo even though the method is named provideDataProvider. RestApi receives
     * this object as its DeviceInfo argument, together with the same LocaleProvider singleton.
     */
    @Provides
    @Singleton
    public final DeviceInfo provideDataProvider(Context context, LocaleProvider languageRepository) {
        return new DeviceInfoProvider(context, languageRepository);
    }

    /**
     * The one home feed repository, consumed by ContainerRepositoryImpl. It shares the
     * GripDatabase singleton with every other repository that takes db.
     */
    @Provides
    @Singleton
    public final HomeFeedRepository provideHomeFeedRepository(UserRepository userRepository, RestApi restApi, GripDatabase db) {
        return new HomeFeedRepositoryImpl(userRepository, restApi, db);
    }

    @Provides
    @Singleton
    public final LocaleProvider provideLanguageRepository() {
        // The two LocaleConfig values are read only once, when this singleton is first built. The
        // same LocaleProvider then goes to the event program, device info, permissions, launcher
        // data, container and translation bindings.
        return new DeviceLocaleProvider(LocaleConfig.getDeviceLangLocale(), LocaleConfig.getDeviceLang());
    }

    /**
     * LeadsUseCase and ThingListUseCase share this single instance. The constructor receives
     * Dispatchers.getIO() explicitly as its fourth argument.
     */
    @Provides
    @Singleton
    public final TeamRepository provideLeadsRepository(UserRepository userRepository, RestApi restApi, GripDatabase db) {
        // A TeamRepository is backed by TeamRepositoryImpl. Callers asking for TeamRepository
        // get this team implementation, with the fourth parameter at its default.
        return new TeamRepositoryImpl(userRepository, restApi, db, Dispatchers.getIO());
    }

    /**
     * The ConnectivityListener injected here is the ConnectivityMonitor singleton, the same object
     * RestApi receives.
     */
    @Provides
    @Singleton
    public final LeadsUseCase provideLeadsUseCase(TeamRepository leadsRepository, ConnectivityListener networkInfo) {
        return new LeadsUseCaseImpl(leadsRepository, networkInfo);
    }

    /**
     * NativeListController and every ExpandedListViewModel share one SortOptionRepository, so any
     * state it keeps is seen by all of them.
     */
    @Provides
    @Singleton
    public final SortRepository provideNativeListSortRepository() {
        return new SortOptionRepository();
    }

    /**
     * Unscoped and bound under ExpandedListContract, so each injection creates a new
     * ExpandedListViewModel. Its four dependencies are all singletons and are therefore shared
     * across those view models.
     */
    @Provides
    public final ExpandedListContract provideNativeListUseCase(app.nativelist2.FilterUseCase filterUseCase, SortRepository nativeListSortRepository, AdsContainerRepository adsContainerRepository, ThingRepository thingRepository) {
        return new ExpandedListViewModel(filterUseCase, nativeListSortRepository, adsContainerRepository, thingRepository);
    }

    @Provides
    @Singleton
    public final ThingUseCase provideThingUseCase(ThingRepository thingRepository) {
        return new ThingUseCaseImpl(thingRepository);
    }

    @Provides
    @Singleton
    public final LoginTypeResolver provideLauncherPresenter(AppConfig properties) {
        // The AppConfig passed in is whatever provideProperties returned from
        // AppConfig.getInstance().
        return new LoginTypeResolver(properties);
    }

    @Provides
    @Singleton
    public final LoginRepository provideUserDataSource(RestApi restApi) {
        // Depends on RestApi alone, not on UserRepository, so login can be built before any user
        // data exists in the graph.
        return new LoginRepositoryImpl(restApi);
    }

    @Provides
    @Singleton
    public final ScheduleFilterManager provideScheduleFilterUseCase(ScheduleFilterRepository scheduleFilterRepository, FilterUseCase filterUseCase) {
        // Pairs the schedule filter repository singleton with a fresh, unscoped FilterUseCaseImpl.
        // MeetingUseCase receives the result under the parameter name meetingFilterUseCase.
        return new DefaultScheduleFilterManager(scheduleFilterRepository, filterUseCase);
    }

    @Provides
    @Singleton
    public final MeetingUseCase provideMeetingUseCase(UserRepository userRepository, ScheduleFilterManager meetingFilterUseCase, MeetingRepository meetingRepository) {
        return new MeetingUseCaseImpl(userRepository, meetingFilterUseCase, meetingRepository);
    }

    @Provides
    @Singleton
    public final MeetingRepository provideMeetingRepository(UserRepository userRepository, RestApi restApi, GripDatabase db) {
        // Every meeting use case and ChatUseCase receive this one MeetingRepositoryImpl.
        return new MeetingRepositoryImpl(userRepository, restApi, db);
    }

    @Provides
    @Singleton
    public final MeetingUseCase2 provideMeetingSearchUseCase(UserRepository userRepository, MeetingRepository meetingRepository, ThingRepository thingRepository) {
        // The ThingRepository passed here is the RemoteUserRepository singleton bound further
        // down.
        return new MeetingUseCase2Impl(userRepository, meetingRepository, thingRepository);
    }

    @Provides
    @Singleton
    public final app.nativelist2.FilterUseCase provideNativeListFilterUseCase(NativeListRepository nativeListFilterRepository, SortRepository nativeListSortRepository, FilterUseCase filterUseCase) {
        // Binds app.nativelist2.FilterUseCase, a different type from
        // app.filter.core.FilterUseCase, so Dagger keeps the two apart by type. The third argument
        // is the core interface, which gets its own unscoped FilterUseCaseImpl.
        return new NativeListController(nativeListFilterRepository, nativeListSortRepository, filterUseCase);
    }

    @Provides
    @Singleton
    public final ConnectivityListener provideNetworkInfo(Context context, ApplicationCallback applicationCallback) {
        // Shares the ApplicationCallback singleton with RestApi, so the monitor and the network
        // layer use the same callback object.
        return new ConnectivityMonitor(context, applicationCallback);
    }

    @Provides
    @Singleton
    public final NotificationRepository provideNotificationRepository(UserRepository userRepository, RestApi restApi, GripDatabase db) {
        // Like the other repositories that take Dispatchers.getIO(), it receives the coroutine IO
        // dispatcher as a constructor argument rather than choosing its own.
        return new NotificationRepositoryImpl(userRepository, restApi, db, Dispatchers.getIO());
    }

    @Provides
    @Singleton
    public final OnboardingRepository provideOnboardingRepository(UserRepository userRepository, ContainerRepository containerRepository, RestApi restApi) {
        // Needs ContainerRepository, so building this first builds the container chain of home
        // feed, ads and permissions. DataProvider in turn depends on this repository.
        return new OnboardingRepositoryImpl(userRepository, containerRepository, restApi);
    }

    @Provides
    @Singleton
    public final UserPermissionsRepository provideUserPermissionsRepository(UserRepository userRepository, LocaleProvider languageRepository, RestApi restApi) {
        return new UserPermissionsRepositoryImpl(userRepository, languageRepository, restApi);
    }

    @Provides
    @Singleton
    public final AppConfig provideProperties() {
        // Does not construct AppConfig; it hands Dagger the object returned by
        // AppConfig.getInstance(). Because of @Singleton that call happens once, and the result is
        // reused for LoginTypeResolver, ApplicationUseCase and TranslationRepository.
        AppConfig appConfig = AppConfig.getInstance();
        return appConfig;
    }

    @Provides
    @Singleton
    public final SearchHistoryUseCase provideSearchHistoryUseCase() {
        return new SearchHistoryUseCaseImpl();
    }

    @Provides
    @Singleton
    public final RatingRepository provideRatingRepository(UserRepository userRepository, RestApi restApi) {
        return new RatingRepositoryImpl(userRepository, restApi);
    }

    @Provides
    @Singleton
    public final RatingUseCase provideRatingUseCase(UserRepository userRepository, RatingRepository ratingRepository) {
        // RatingUseCaseProvider calls this method directly as well. Each such call constructs
        // another RatingUseCaseImpl outside the singleton cache.
        return new RatingUseCaseImpl(userRepository, ratingRepository);
    }

    @Provides
    @Singleton
    public final FileRepository provideFileRepository(Context context) {
        // Context.getCacheDir() is the app's internal cache directory. Android may delete files
        // kept there when storage runs low.
        File cacheDir = context.getCacheDir();
        return new FileRepositoryImpl(cacheDir);
    }

    @Provides
    @Singleton
    public final DataProvider provideLauncherRepository(Context context, LocaleProvider languageRepository, OnboardingRepository onboardingRepository) {
        // Bound as DataProvider and consumed by ApplicationUseCase. Its OnboardingRepository
        // dependency pulls in ContainerRepository and everything that ContainerRepository needs.
        return new DataProviderImpl(context, languageRepository, onboardingRepository);
    }

    @Provides
    @Singleton
    public final AdsContainerRepository provideAdsContainerRepository(UserRepository userRepository, RestApi restApi) {
        // ContainerRepositoryImpl and every ExpandedListViewModel share this repository, and
        // AdsContainerProvider also calls this method.
        return new BannerAdRepository(userRepository, restApi, Dispatchers.getIO());
    }

    @Provides
    @Singleton
    public final RestApi provideRestApi(ApplicationCallback applicationCallback, DeviceInfo dataProvider, ConnectivityListener networkInfo) {
        // The parameters arrive in a different order from the constructor's: DeviceInfo goes
        // first, then ApplicationCallback, ConnectivityListener and a fixed false. Keep this
        // mapping when either signature changes. Nearly every repository depends on this
        // singleton, directly or through UserRepository.
        return new RestApiImpl(dataProvider, applicationCallback, networkInfo, false);
    }

    @Provides
    @Singleton
    public final ApplicationCallback provideApplicationCallback() {
        return new ApplicationCallbackImpl();
    }

    @Provides
    @Singleton
    public final ScheduleFilterRepository provideScheduleFilterRepository() {
        // Takes no dependencies. Within this module, only DefaultScheduleFilterManager consumes
        // it.
        return new ScheduleFilterRepositoryImpl();
    }

    @Provides
    @Singleton
    public final ApplicationRepository provideApplicationRepository(RestApi restApi, GripDatabase db) {
        // Consumed by ApplicationUseCase and by each of the six Cdp tracking use cases.
        return new ApplicationRepositoryImpl(restApi, db);
    }

    @Provides
    @Singleton
    public final SearchRepository provideQuestionRepository(UserRepository userRepository, RestApi restApi) {
        return new SearchRepositoryImpl(userRepository, restApi, Dispatchers.getIO());
    }

    @Provides
    @Singleton
    public final ApplicationUseCase provideApplicationUseCase(ApplicationRepository applicationRepository, UserRepository userRepository, DataProvider repository, AppConfig properties) {
        // The repository parameter is the DataProviderImpl bound as DataProvider. The properties
        // parameter is the AppConfig singleton.
        return new ApplicationUseCaseImpl(applicationRepository, userRepository, repository, properties);
    }

    @Provides
    @Singleton
    public final SearchUseCase provideQuestionUseCase(SearchRepository repository) {
        return new SearchUseCaseImpl(repository);
    }

    @Provides
    @Singleton
    public final BarcodeRepository provideBarcodeRepository(UserRepository userRepository, RestApi restApi) {
        return new BarcodeRepositoryImpl(userRepository, restApi);
    }

    @Provides
    @Singleton
    public final SessionRepository provideSessionRepository(UserRepository userRepository, RestApi restApi) {
        return new SessionRepositoryImpl(userRepository, restApi, Dispatchers.getIO());
    }

    @Provides
    public final BarcodeUseCase provideBarcodeUseCase(BarcodeRepository barcodeRepository) {
        // Unscoped, so each injection gets a new BarcodeUseCaseImpl. All of them wrap the one
        // BarcodeRepository singleton.
        return new BarcodeUseCaseImpl(barcodeRepository);
    }

    @Provides
    @Singleton
    public final SessionUseCase provideSessionUseCase(SessionRepository sessionRepository, RatingRepository ratingRepository) {
        // Shares RatingRepository with RatingUseCase, so session and rating code work against the
        // same repository object.
        return new SessionUseCaseImpl(sessionRepository, ratingRepository);
    }

    @Provides
    @Singleton
    public final SearchHistoryRepository provideSearchRepository(Context context) {
        return new SearchHistoryRepositoryImpl(context);
    }

    @Provides
    @Singleton
    public final SharedPref provideSharedPref() {
        // Created with no arguments. TranslationRepository receives this singleton.
        return new SharedPref();
    }

    /**
     * Six tracking providers follow this same pattern: the same four dependencies plus the same
     * trimmed version literal. A change to the literal or to the trimming has to be repeated in
     * each of them.
     */
    @Provides
    @Singleton
    public final CdpTrackingActionUseCase provideCalendarSyncAdapter(CdpTrackingRepository repository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // The tracking use cases receive the version string cut at a '.' separator
        String appApiVersion = "10.24.7.4643";
        // lastIndexOf searches backward from the last index for '.'. For "10.24.7.4643" it finds
        // index 7, and substring(0, 7) yields "10.24.7". A literal with no dot would give -1, and
        // substring would then throw StringIndexOutOfBoundsException.
        String substring = appApiVersion.substring(0, StringsKt.lastIndexOf(appApiVersion, '.', StringsKt.getLastIndex(appApiVersion), false));
        return new CdpTrackingActionUseCaseImpl(repository, applicationRepository, userRepository, calendarUseCase, substring);
    }

    @Provides
    @Singleton
    public final SwipeRepository provideSwipeRepository(UserRepository userRepository, RestApi restApi) {
        return new SwipeRepositoryImpl(userRepository, restApi);
    }

    @Provides
    @Singleton
    public final CdpTrackingAppInfoUseCase provideCalendarSyncManager(CdpTrackingRepository repository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        String appApiVersion = "10.24.7.4643";
        // Same trimming as in the action use case: the last '.' and everything after it are
        // dropped, giving "10.24.7".
        String substring = appApiVersion.substring(0, StringsKt.lastIndexOf(appApiVersion, '.', StringsKt.getLastIndex(appApiVersion), false));
        return new CdpTrackingAppInfoUseCaseImpl(repository, applicationRepository, userRepository, calendarUseCase, substring);
    }

    @Provides
    @Singleton
    public final SwipeUseCase provideSwipeUseCase(SwipeRepository swipeRepository) {
        return new SwipeUseCaseImpl(swipeRepository);
    }

    @Provides
    @Singleton
    public final CdpTrackingBannerAddsUseCase provideCalendarSyncScheduler(CdpTrackingRepository repository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        String appApiVersion = "10.24.7.4643";
        // Drops the segment after the last '.' in the same way before handing the string to the
        // banner tracking use case.
        String substring = appApiVersion.substring(0, StringsKt.lastIndexOf(appApiVersion, '.', StringsKt.getLastIndex(appApiVersion), false));
        return new CdpTrackingBannerAddsUseCaseImpl(repository, applicationRepository, userRepository, calendarUseCase, substring);
    }

    @Provides
    @Singleton
    public final FilterUseCaseImpl provideTempFilterUseCase() {
        // Bound under the concrete class FilterUseCaseImpl, which is a separate key from the
        // FilterUseCase interface. Injecting FilterUseCaseImpl yields this shared
        // TempFilterUseCaseImpl, while injecting FilterUseCase yields a new plain
        // FilterUseCaseImpl.
        return new TempFilterUseCaseImpl();
    }

    @Provides
    @Singleton
    public final CdpTrackingCalendarUseCase provideCalendarSyncWorker(CdpTrackingRepository repository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        String appApiVersion = "10.24.7.4643";
        // Same backward search for the final '.', producing "10.24.7" for the calendar tracking
        // use case.
        String substring = appApiVersion.substring(0, StringsKt.lastIndexOf(appApiVersion, '.', StringsKt.getLastIndex(appApiVersion), false));
        return new CdpTrackingCalendarUseCaseImpl(repository, applicationRepository, userRepository, calendarUseCase, substring);
    }

    @Provides
    @Singleton
    public final ThingRepository provideThingRepository(UserRepository userRepository, RestApi restApi) {
        // Binds ThingRepository to RemoteUserRepository on the IO dispatcher.
        // ExpandedListViewModel, ThingUseCase, MeetingUseCase2 and ThingListUseCase all share this
        // instance.
        return new RemoteUserRepository(userRepository, restApi, Dispatchers.getIO());
    }

    @Provides
    @Singleton
    public final CdpTrackingCalendarSyncUseCase provideCalendarSyncStore(CdpTrackingRepository repository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        String appApiVersion = "10.24.7.4643";
        // Same trimmed string as the other tracking providers; the calendar sync tracker gets
        // "10.24.7".
        String substring = appApiVersion.substring(0, StringsKt.lastIndexOf(appApiVersion, '.', StringsKt.getLastIndex(appApiVersion), false));
        return new CdpTrackingCalendarSyncUseCaseImpl(repository, applicationRepository, userRepository, calendarUseCase, substring);
    }

    @Provides
    @Singleton
    public final ThingListUseCase provideThingListUseCase(ContainerRepository containerRepository, ThingRepository thingRepository, TeamRepository leadsRepository) {
        // Combines three singletons: the container, thing and team repositories.
        return new ThingListUseCaseImpl(containerRepository, thingRepository, leadsRepository);
    }

    @Provides
    @Singleton
    public final CdpTrackingRepository provideCalendarRepository(RestApi restApi) {
        // One instance built over RestApi, shared by all six tracking use cases.
        return new CdpTrackingRepositoryImpl(restApi);
    }

    @Provides
    @Singleton
    public final TimeDateRepository provideTimeDateRepository() {
        // A concrete class with no interface and no dependencies. TimeDateUseCase takes it.
        return new TimeDateRepository();
    }

    @Provides
    @Singleton
    public final CdpTrackingScreenViewUseCase provideCalendarSyncTracker(CdpTrackingRepository repository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        String appApiVersion = "10.24.7.4643";
        // Trims the literal at its last '.' like the other tracking providers, giving "10.24.7"
        // for screen-view tracking.
        String substring = appApiVersion.substring(0, StringsKt.lastIndexOf(appApiVersion, '.', StringsKt.getLastIndex(appApiVersion), false));
        return new CdpTrackingScreenViewUseCaseImpl(repository, applicationRepository, userRepository, calendarUseCase, substring);
    }

    @Provides
    @Singleton
    public final TimeDateUseCase provideTimeDateUseCase(TimeZoneProvider timeZoneUseCase, TimeDateRepository timeDateRepository) {
        // The TimeZoneProvider here is the same DefaultTimeZoneProvider that EventProgramUseCase
        // and FilterRouter receive.
        return new TimeDateUseCase(timeZoneUseCase, timeDateRepository);
    }

    @Provides
    @Singleton
    public final CalendarUseCase provideCalendarUseCase() {
        // Every tracking use case receives this one CalendarUseCaseImpl.
        return new CalendarUseCaseImpl();
    }

    @Provides
    @Singleton
    public final TimeZoneProvider provideTimeZoneUseCase() {
        return new DefaultTimeZoneProvider();
    }

    @Provides
    @Singleton
    public final ChatRepository provideChatRepository(RestApi restApi, GripDatabase db) {
        return new ChatRepositoryImpl(restApi, db);
    }

    @Provides
    @Singleton
    public final UserRepository provideUserRepository(RestApi restApi, GripDatabase db) {
        // The central singleton that most repositories and several use cases take. It needs only
        // RestApi and GripDatabase, so making it depend on any of its consumers would create a
        // cycle that Dagger rejects.
        return new UserRepositoryImpl(restApi, db, Dispatchers.getIO());
    }

    @Provides
    @Singleton
    public final ChatUseCase provideChatUseCase(ChatRepository chatRepository, MeetingRepository meetingRepository) {
        return new ChatUseCaseImpl(chatRepository, meetingRepository);
    }

    @Provides
    @Singleton
    public final UserSettings provideUserSettings(Context context, UserRepository userRepository) {
        return new UserSettingsImpl(context, userRepository);
    }

    @Provides
    @Singleton
    public final ContainerPickerUseCase provideContainerNotifier(UserRepository userRepository, ContainerRepository containerRepository) {
        return new ContainerPickerUseCaseImpl(userRepository, containerRepository);
    }

    @Provides
    @Singleton
    public final DownloadRepository provideDownloadRepository(FileRepository fileRepository) {
        // The download folder is the external storage root path with "/Download" appended as text.
        // Because of @Singleton, that path is read once.
        return new DownloadRepositoryImpl(new File(Environment.getExternalStorageDirectory().getPath() + "/Download"), fileRepository);
    }

    @Provides
    @Singleton
    public final ContainerRepository provideContainerRepository(UserRepository userRepository, UserPermissionsRepository userPermissionsRepository, HomeFeedRepository homeFeedRepository, AdsContainerRepository adsContainerRepository, LocaleProvider languageRepository, RestApi restApi, GripDatabase db) {
        // Takes seven dependencies, the most of any binding here. In turn it feeds
        // EventProgramUseCase, OnboardingRepository, ThingListUseCase, ContainerPickerUseCase and
        // FilterRouter.
        return new ContainerRepositoryImpl(userRepository, userPermissionsRepository, homeFeedRepository, adsContainerRepository, languageRepository, restApi, db);
    }

    @Provides
    @Singleton
    public final MeetingListUseCase provideMeetingListUseCase(MeetingRepository meetingRepository) {
        return new MeetingListUseCaseImpl(meetingRepository);
    }

    @Provides
    @Singleton
    public final GripDatabase provideDatabase(Context app) {
        // Opens the Room database file named grip_db, trying DatabaseMigration first. When no
        // migration covers a version change, fallbackToDestructiveMigration makes Room drop and
        // recreate the tables, and stored data is lost.
        return (GripDatabase) Room.databaseBuilder(app, GripDatabase.class, "grip_db").addMigrations(new DatabaseMigration()).fallbackToDestructiveMigration().build();
    }

    @Provides
    @Singleton
    public final TranslationRepository provideAppRepository(LocaleProvider languageRepository, SharedPref sharedPref, AppConfig properties, RestApi restApi) {
        // Combines locale, preferences, AppConfig and RestApi singletons, and receives the IO
        // dispatcher for its background work.
        return new TranslationRepository(languageRepository, sharedPref, properties, restApi, Dispatchers.getIO());
    }

    @Provides
    @Singleton
    public final EventProgramFilterRepository provideEventProgramFilterRepository(UserRepository userRepository, RestApi restApi) {
        return new EventProgramFilterRepositoryImpl(userRepository, restApi);
    }

    @Provides
    @Singleton
    public final EventProgramFilterUseCase provideEventProgramFilterUseCase(EventProgramFilterRepository eventProgramFilterRepository, FilterUseCase filterUseCase, FilterUseCaseImpl tempFilterUseCase, ContainerRepository containerRepository, TimeZoneProvider timeZoneUseCase) {
        // Receives two filter objects under different keys: filterUseCase is a new
        // FilterUseCaseImpl made for this call, and tempFilterUseCase is the shared
        // TempFilterUseCaseImpl singleton.
        return new FilterRouter(eventProgramFilterRepository, filterUseCase, tempFilterUseCase, containerRepository, timeZoneUseCase);
    }

    @Provides
    @Singleton
    public final EventProgramRepository provideEventProgramRepository(UserRepository userRepository, RestApi restApi) {
        return new EventProgramRepositoryImpl(userRepository, restApi);
    }
}
