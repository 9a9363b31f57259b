/*
 * Shows an event agenda screen made of a calendar strip of dates, a list of program items, a
 * search and filter bar, an empty-state header and a panel that opens calendar sync. Its
 * AgendaViewModel lives in this fragment's own store and pushes state through LiveData streams,
 * which initViewModel observes for the lifetime of each view; every observer turns a value into
 * view changes such as adapter swaps, recoloring or messages. User input flows back through small
 * reference classes in this package, which call the static access$ methods and so reach private
 * handlers that call the view model or navigate via MainFragmentActivity. The binding is set in
 * createContentView, and every view method reads it.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import app.agenda.BaseEventProgramFragment;
import app.agenda.EventProgramUIModel;
import app.agenda.AgendaViewModel;
import app.agenda.EventProgramSearchAndFilterListener;

import app.agenda2.EventProgramAdapter2;
import app.agenda2.ProgramCallbacks;
import app.agenda2.CalendarAdapter;
import app.agenda2.EventProgramAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.intros.api.commons.NetworkUtils;
import at.intros.api.models.AdLocation;
import at.intros.api.models.BannerAdInfo;
import at.intros.api.models.EventProgramItem;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;
import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

import app.ui.binding.ImageTwoButtonsBinding;
import app.ui.binding.ThumbnailPairBinding;
import app.ui.binding.SearchResultsBinding;
import app.ui.binding.TwoLabelBinding;

import popup.MandatoryPopupDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import app.ad.AdState;
import app.ad.ThemeColors;

import app.ui.tabs.MainTabsFragment;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlinx.coroutines.Job;

/**
 * Holds two pieces of state: the view binding, replaced on each createContentView, and the lazy
 * view model, which lasts as long as the fragment.
 */
public final class EventProgramFragment extends BaseEventProgramFragment {
   public static final Companion Companion = new Companion(null);
   public static final int $stable;
   /**
    * Assigned only in createContentView; methods dereference it without null checks, so they may
    * run only while a view exists.
    */
   private SearchResultsBinding binding;
   /**
    * Resolved on the first getViewModel call; the instance is kept in the fragment's
    * ViewModelStore, so it survives view recreation and is reused by later views.
    */
   private final Lazy viewModel$delegate;

   static {
      $stable = 8;
   }

   public EventProgramFragment() {
      // Builds the view-model lookup chain: ActivityProvider returns this fragment,
      // ViewModelOwnerProvider treats it as the ViewModelStoreOwner, and the store, extras and
      // factory providers all read that one lazy owner, so the view model ends up in this
      // fragment's own store.
      ActivityProvider fragmentProvider = new ActivityProvider(this);
      // LazyThreadSafetyMode.NONE skips synchronization, so the owner must be resolved from one
      // thread at a time.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
      // Passing null as the extras producer makes CreationExtrasProvider fall back to the owner's
      // default extras on every call.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AgendaViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new DefaultFactoryProvider(this, owner));
   }

   /**
    * Wires the two tap targets: imageView acts as back and the sync panel root starts calendar
    * sync; the lambdas capture the fragment and work through its methods.
    */
   private final SearchResultsBinding setupClickListeners() {
      SearchResultsBinding binding = this.binding;
      EventProgramFragment fragment = this;
      binding.imageView.setOnClickListener(view -> onBackButtonClicked(fragment, view));
      binding.panelBinding.getRoot().setOnClickListener(view -> onSyncButtonClicked(fragment, view));
      return binding;
   }

   /**
    * Does nothing when the fragment is detached (getActivity returns null) or when the host is any
    * activity other than MainFragmentActivity.
    */
   private static final void onBackButtonClicked(EventProgramFragment fragment, View view) {
      FragmentActivity activity = fragment.getActivity();
      MainFragmentActivity mainActivity;
      if (activity instanceof MainFragmentActivity) {
         mainActivity = (MainFragmentActivity) activity;
      } else {
         mainActivity = null;
      }
      if (mainActivity != null) {
         mainActivity.handleBackPress();
      }
   }

   /**
    * Routes the panel tap to syncCalendar, which also hides the panel afterwards.
    */
   private static final void onSyncButtonClicked(EventProgramFragment fragment, View view) {
      fragment.syncCalendar();
   }

   // Re-registers the filter result listener whenever the back stack changes.
   private final Unit registerFilterListener() {
      // This call registers nothing by itself: the filter result listener is set only when the
      // back stack next changes. With no activity the method returns null and adds no listener.
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            EventProgramFragment fragment = this;
            fragmentManager.addOnBackStackChangedListener(() -> registerFilterResultListener(fragment));
            return Unit.INSTANCE;
         }
      }
      return null;
   }

   /**
    * Static pass-through like this one lets the nested observer classes and the reference classes
    * in this package reach private members; each forwards its arguments unchanged and returns what
    * the private method returns.
    */
   public static final Job access$updateScheduleState(EventProgramFragment fragment, boolean checked, EventProgramItem item, int position) {
      return fragment.updateScheduleState(checked, item, position);
   }

   private static final void registerFilterResultListener(EventProgramFragment fragment) {
      // The back-stack listener outlives the view; without a view there is no lifecycle owner to
      // register with (getViewLifecycleOwner would throw).
      if (fragment.getView() == null) {
         return;
      }
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            // Binding the listener to the view lifecycle owner drops it when the view is
            // destroyed, and setting it again for the same key replaces the earlier listener, so
            // repeated back-stack changes leave one listener for this key.
            fragmentManager.setFragmentResultListener("EVENT_PROGRAM_FRAGMENT_FILTERS_REQUEST_KEY", fragment.getViewLifecycleOwner(),
                  (requestKey, bundle) -> onFilterResult(fragment, requestKey, bundle));
         }
      }
   }

   public static final void access$cancelSearchAndLoadEventProgram(EventProgramFragment fragment) {
      fragment.cancelSearchAndLoadEventProgram();
   }

   private static final void onFilterResult(EventProgramFragment fragment, String requestKey, Bundle bundle) {
      // The flag defaults to false, so a result without the key or with false leaves the list as
      // it is; true reloads with false and null, whereas cancelSearchAndLoadEventProgram passes
      // the live network state.
      if (bundle.getBoolean("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY", false)) {
         fragment.getViewModel().loadEventProgram(false, null);
      }
   }

   public static final AgendaViewModel access$clearFilters(EventProgramFragment fragment) {
      return fragment.clearFilters();
   }

   /**
    * Fills the empty-state header, the sync panel caption and all search-bar texts from one
    * Translation; the dictionary observer calls it on every new value, and translation must be
    * non-null because its getters are called directly.
    */
   private final SearchResultsBinding applyTranslations(Translation translation) {
      SearchResultsBinding binding = this.binding;
      binding.searchHeader.primaryText.setText(translation.getEventAgendaEmptyStateHeader());
      binding.searchHeader.secondaryText.setText(translation.getEventAgendaNoFilteredResults());
      binding.panelBinding.captionText.setText(translation.getSyncToMyCalendar());
      // setTexts takes its eight strings by position, so this order must match
      // SearchAndFilterView's parameter order.
      binding.searchAndFilterView.setTexts(translation.scheduleButtonFilters, translation.scheduleButtonSearch, translation.utilCancel,
            translation.scheduleClearFilters, translation.utilSortBy, translation.listFiltersSearchHintGeneric,
            translation.scheduleSearchHint, translation.scheduleMyScheduleSearchHint);
      return binding;
   }

   public static final AgendaViewModel access$clearSearchText(EventProgramFragment fragment) {
      return fragment.clearSearchText();
   }

   /**
    * Subscribes one observer per view-model stream, each tied to getViewLifecycleOwner, so updates
    * stop when the view is destroyed and a new view subscribes afresh. It must run after the view
    * exists, because getViewLifecycleOwner throws before that. Every observer is wrapped in
    * ObserverWrapper so that a Kotlin function can act as a LiveData Observer.
    */
   private final AgendaViewModel initViewModel() {
      AgendaViewModel viewModel = this.getViewModel();
      LiveData settingsLiveData = viewModel.getSettingsLiveData();
      LifecycleOwner settingsOwner = this.getViewLifecycleOwner();
      final class SettingsObserver extends Lambda implements Function1 {
         SettingsObserver() {
            super(1);
         }

         public final void invoke(AdState settings) {
            // A null settings value still triggers recoloring, and applyThemeColors then receives
            // null colors.
            EventProgramFragment.access$applyThemeColors(EventProgramFragment.this, settings != null ? settings.getThemeColors() : null);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((AdState) value);
            return Unit.INSTANCE;
         }
      }
      SettingsObserver settingsObserver = new SettingsObserver();
      settingsLiveData.observe(settingsOwner, new ObserverWrapper(settingsObserver));
      LiveData dictionaryLiveData = viewModel.getDictionaryLiveData();
      LifecycleOwner dictionaryOwner = this.getViewLifecycleOwner();
      final class TranslationObserver extends Lambda implements Function1 {
         TranslationObserver() {
            super(1);
         }

         public final void invoke(Translation translation) {
            EventProgramFragment fragment = EventProgramFragment.this;
            // Relabels every visible text each time the dictionary stream emits.
            EventProgramFragment.access$applyTranslations(fragment, translation);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Translation) value);
            return Unit.INSTANCE;
         }
      }
      TranslationObserver translationObserver = new TranslationObserver();
      dictionaryLiveData.observe(dictionaryOwner, new ObserverWrapper(translationObserver));
      LiveData userLiveData = viewModel.getUserLiveData();
      LifecycleOwner userOwner = this.getViewLifecycleOwner();
      // The user stream is observed with a no-op, so user values cause no view change here.
      EmptyObserver userObserver = EmptyObserver.INSTANCE;
      userLiveData.observe(userOwner, new ObserverWrapper(userObserver));
      LiveData datesLiveData = viewModel.getDatesLiveData();
      LifecycleOwner datesOwner = this.getViewLifecycleOwner();
      final class DatesObserver extends Lambda implements Function1 {
         DatesObserver() {
            super(1);
         }

         public final void invoke(List dates) {
            EventProgramFragment fragment = EventProgramFragment.this;
            // A new date list refreshes the calendar strip, or hides the strip when the list is
            // empty.
            EventProgramFragment.access$updateCalendarDates(fragment, dates);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((List) value);
            return Unit.INSTANCE;
         }
      }
      DatesObserver datesObserver = new DatesObserver();
      datesLiveData.observe(datesOwner, new ObserverWrapper(datesObserver));
      LiveData eventProgramLiveData = viewModel.getEventProgramLiveData();
      LifecycleOwner eventProgramOwner = this.getViewLifecycleOwner();
      final class UiModelObserver extends Lambda implements Function1 {
         UiModelObserver() {
            super(1);
         }

         public final void invoke(EventProgramUIModel uiModel) {
            // Null UI models are skipped, so the list keeps its last rendered content.
            if (uiModel != null) {
               EventProgramFragment.access$updateUi(EventProgramFragment.this, uiModel);
            }
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((EventProgramUIModel) value);
            return Unit.INSTANCE;
         }
      }
      UiModelObserver uiModelObserver = new UiModelObserver();
      eventProgramLiveData.observe(eventProgramOwner, new ObserverWrapper(uiModelObserver));
      LiveData selectedDateLiveData = viewModel.getSelectedDateLiveData();
      LifecycleOwner selectedDateOwner = this.getViewLifecycleOwner();
      final class SelectedDateObserver extends Lambda implements Function1 {
         SelectedDateObserver() {
            super(1);
         }

         public final void invoke(Date date) {
            EventProgramFragment fragment = EventProgramFragment.this;
            EventProgramFragment.access$scrollToDate(fragment, date);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Date) value);
            return Unit.INSTANCE;
         }
      }
      SelectedDateObserver selectedDateObserver = new SelectedDateObserver();
      selectedDateLiveData.observe(selectedDateOwner, new ObserverWrapper(selectedDateObserver));
      LiveData emptyStateEvent = viewModel.getEmptyStateEvent();
      LifecycleOwner emptyStateOwner = this.getViewLifecycleOwner();
      final class EmptyStateObserver extends Lambda implements Function1 {
         EmptyStateObserver() {
            super(1);
         }

         public final void invoke(Unit unit) {
            // The empty-state event shows the header and refreshes the filter count without
            // touching the list adapter or the overlay.
            EventProgramFragment.access$showEmptyState(EventProgramFragment.this);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Unit) value);
            return Unit.INSTANCE;
         }
      }
      EmptyStateObserver emptyStateObserver = new EmptyStateObserver();
      emptyStateEvent.observe(emptyStateOwner, new ObserverWrapper(emptyStateObserver));
      LiveData refreshingLiveData = viewModel.getRefreshingLiveData();
      LifecycleOwner refreshingOwner = this.getViewLifecycleOwner();
      final class RefreshingObserver extends Lambda implements Function1 {
         RefreshingObserver() {
            super(1);
         }

         public final void invoke(Boolean refreshing) {
            SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
            SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
            // Mirrors the view model's refreshing flag onto the pull-to-refresh spinner.
            swipeRefreshLayout.setRefreshing(refreshing);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Boolean) value);
            return Unit.INSTANCE;
         }
      }
      RefreshingObserver refreshingObserver = new RefreshingObserver();
      refreshingLiveData.observe(refreshingOwner, new ObserverWrapper(refreshingObserver));
      LiveData joinErrorEvent = viewModel.getJoinErrorEvent();
      LifecycleOwner joinErrorOwner = this.getViewLifecycleOwner();
      final class JoinErrorObserver extends Lambda implements Function1 {
         JoinErrorObserver() {
            super(1);
         }

         public final void invoke(Unit unit) {
            EventProgramFragment.access$showJoinError(EventProgramFragment.this);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Unit) value);
            return Unit.INSTANCE;
         }
      }
      JoinErrorObserver joinErrorObserver = new JoinErrorObserver();
      joinErrorEvent.observe(joinErrorOwner, new ObserverWrapper(joinErrorObserver));
      LiveData itemUpdateLiveData = viewModel.getItemUpdateLiveData();
      LifecycleOwner itemUpdateOwner = this.getViewLifecycleOwner();
      final class ItemUpdateObserver extends Lambda implements Function1 {
         ItemUpdateObserver() {
            super(1);
         }

         public final void invoke(Pair update) {
            SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
            ProgramCallbacks programAdapter = null;
            // Only an adapter that implements ProgramCallbacks accepts item updates; with any
            // other adapter, or none, the pair is dropped. The pair carries the item first and its
            // position second.
            RecyclerView.Adapter adapter = binding.resultsList.getAdapter();
            if (adapter instanceof ProgramCallbacks) {
               programAdapter = (ProgramCallbacks) adapter;
            }
            if (programAdapter != null) {
               programAdapter.updateItem((EventProgramItem) update.getFirst(), ((Number) update.getSecond()).intValue());
            }
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Pair) value);
            return Unit.INSTANCE;
         }
      }
      ItemUpdateObserver itemUpdateObserver = new ItemUpdateObserver();
      itemUpdateLiveData.observe(itemUpdateOwner, new ObserverWrapper(itemUpdateObserver));
      LiveData itemChangedLiveData = viewModel.getItemChangedLiveData();
      LifecycleOwner itemChangedOwner = this.getViewLifecycleOwner();
      final class ItemChangedObserver extends Lambda implements Function1 {
         ItemChangedObserver() {
            super(1);
         }

         public final void invoke(Integer position) {
            SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
            RecyclerView.Adapter adapter = binding.resultsList.getAdapter();
            if (adapter != null) {
               // Both the item-changed and item-refresh streams just redraw the row at the given
               // adapter position, and nothing happens while no adapter is set.
               adapter.notifyItemChanged(position);
            }
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Integer) value);
            return Unit.INSTANCE;
         }
      }
      ItemChangedObserver itemChangedObserver = new ItemChangedObserver();
      itemChangedLiveData.observe(itemChangedOwner, new ObserverWrapper(itemChangedObserver));
      LiveData errorLiveData = viewModel.getErrorLiveData();
      LifecycleOwner errorOwner = this.getViewLifecycleOwner();
      final class ErrorObserver extends Lambda implements Function1 {
         ErrorObserver() {
            super(1);
         }

         public final void invoke(String error) {
            // The emitted error text is not shown; showErrorMessage displays its own fixed message
            // instead.
            EventProgramFragment.access$showErrorMessage(EventProgramFragment.this);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
         }
      }
      ErrorObserver errorObserver = new ErrorObserver();
      errorLiveData.observe(errorOwner, new ObserverWrapper(errorObserver));
      LiveData itemRefreshLiveData = viewModel.getItemRefreshLiveData();
      LifecycleOwner itemRefreshOwner = this.getViewLifecycleOwner();
      final class ItemRefreshObserver extends Lambda implements Function1 {
         ItemRefreshObserver() {
            super(1);
         }

         public final void invoke(Integer position) {
            SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
            RecyclerView.Adapter adapter = binding.resultsList.getAdapter();
            if (adapter != null) {
               adapter.notifyItemChanged(position);
            }
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Integer) value);
            return Unit.INSTANCE;
         }
      }
      ItemRefreshObserver itemRefreshObserver = new ItemRefreshObserver();
      itemRefreshLiveData.observe(itemRefreshOwner, new ObserverWrapper(itemRefreshObserver));
      LiveData toastMessageLiveData = viewModel.getToastMessageLiveData();
      LifecycleOwner toastMessageOwner = this.getViewLifecycleOwner();
      final class ToastObserver extends Lambda implements Function1 {
         ToastObserver() {
            super(1);
         }

         public final void invoke(String message) {
            FragmentActivity activity = EventProgramFragment.this.getActivity();
            // Skipped when the fragment has no activity, so a toast emitted while the fragment is
            // detached is not shown.
            if (activity != null) {
               DialogUtil.showToast(activity, message, 1, false);
            }
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
         }
      }
      ToastObserver toastObserver = new ToastObserver();
      toastMessageLiveData.observe(toastMessageOwner, new ObserverWrapper(toastObserver));
      LiveData filterEnabledLiveData = viewModel.getFilterEnabledLiveData();
      LifecycleOwner filterEnabledOwner = this.getViewLifecycleOwner();
      final class FilterButtonObserver extends Lambda implements Function1 {
         FilterButtonObserver() {
            super(1);
         }

         public final void invoke(Boolean enabled) {
            // Comparing against TRUE maps null to false, so the filter button counts as disabled
            // until the stream reports true.
            EventProgramFragment.access$enableDisableFilterButton(EventProgramFragment.this, Intrinsics.areEqual(enabled, Boolean.TRUE));
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Boolean) value);
            return Unit.INSTANCE;
         }
      }
      FilterButtonObserver filterButtonObserver = new FilterButtonObserver();
      filterEnabledLiveData.observe(filterEnabledOwner, new ObserverWrapper(filterButtonObserver));
      return viewModel;
   }

   public static final SearchAndFilterView access$enableDisableFilterButton(EventProgramFragment fragment, boolean isEnabled) {
      return fragment.enableDisableFilterButton(isEnabled);
   }

   /**
    * Renders one EventProgramUIModel. An empty item list shows the empty-state header and leaves
    * the adapter and overlay untouched. A non-empty list hides the header, installs a fresh
    * adapter (the sessions layout when filters are applied, the agenda layout otherwise), submits
    * the items and reapplies the theme colors the new adapter lacks.
    */
   private final RecyclerView showAgendaItems(EventProgramUIModel uiModel) {
      SearchResultsBinding binding = this.binding;
      ProgramCallbacks programAdapter = null;
      RecyclerView eventProgramList = binding.resultsList;
      List items = uiModel.getEventPrograms();
      boolean showAds = uiModel.getShouldShowAds();
      View emptyStateView = this.binding.searchHeader.getRoot();
      // 0 is View.VISIBLE and 8 is View.GONE, the visibility values used throughout this class.
      emptyStateView.setVisibility(items.isEmpty() ? 0 : 8);
      if (!items.isEmpty()) {
         if (uiModel.getAreFiltersApplied()) {
            // A new adapter is built on every non-empty update, so any state held inside the
            // previous adapter is discarded.
            this.showSessionsAdapter();
         } else {
            this.showAgendaAdapter();
         }
         RecyclerView.Adapter adapter = eventProgramList.getAdapter();
         if (adapter instanceof ProgramCallbacks) {
            programAdapter = (ProgramCallbacks) adapter;
         }
         if (programAdapter != null) {
            programAdapter.submitItems(items, showAds);
            // The freshly created adapter has no colors yet, so they are read from the current
            // settings value; with no settings or no theme colors, setMargins is not called.
            AdState settings = (AdState) this.getViewModel().getSettingsLiveData().getValue();
            if (settings != null) {
               ThemeColors colors = settings.getThemeColors();
               if (colors != null) {
                  programAdapter.setMargins(ColorParser.parseColor(colors.getBackgroundColor()), ColorParser.parseColor(colors.getSurfaceColor()),
                        ColorParser.parseColor(colors.getSecondaryBackgroundColor()), ColorParser.parseColor(colors.getTextColor()));
               }
            }
         }
         RecyclerView.Adapter currentAdapter = eventProgramList.getAdapter();
         // If the adapter reports zero items after submission the search overlay is shown,
         // otherwise it is hidden; a null adapter also leads to hiding it.
         if (currentAdapter != null && currentAdapter.getItemCount() == 0) {
            this.showSearchOverlay();
         } else {
            this.hideSearchOverlay();
         }
      }
      return eventProgramList;
   }

   public static final SearchResultsBinding access$showEmptyState(EventProgramFragment fragment) {
      return fragment.showEmptyState();
   }

   /**
    * Installs the sessions-style adapter used when filters are applied. It sets no layout manager
    * and relies on the LinearLayoutManager that showAgendaAdapter installs during setupViews.
    */
   private final RecyclerView showSessionsAdapter() {
      RecyclerView eventProgramList = this.binding.resultsList;
      final class ContributorCheck extends Lambda implements Function1 {
         ContributorCheck() {
            super(1);
         }

         /**
          * Lets each row ask the view model whether the user is a speaker in that item.
          */
         public final Boolean invoke(EventProgramItem eventProgramItem) {
            return EventProgramFragment.access$getViewModel(EventProgramFragment.this).isUserSpeakerInEventProgram(eventProgramItem);
         }

         @Override
         public Object invoke(Object value) {
            return this.invoke((EventProgramItem) value);
         }
      }
      final class BannerAdLoader extends Lambda implements Function1 {
         BannerAdLoader() {
            super(1);
         }

         /**
          * Ad loading by location and ad tracking are both delegated to the view model.
          */
         public final BannerAdInfo invoke(AdLocation adLocation) {
            return EventProgramFragment.access$getViewModel(EventProgramFragment.this).getBannerAdd(adLocation);
         }

         @Override
         public Object invoke(Object value) {
            return this.invoke((AdLocation) value);
         }
      }
      final class BannerAdTracker extends Lambda implements Function1 {
         BannerAdTracker() {
            super(1);
         }

         public final void invoke(BannerAdInfo bannerAd) {
            EventProgramFragment.access$getViewModel(EventProgramFragment.this).trackBannerAdd(bannerAd);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((BannerAdInfo) value);
            return Unit.INSTANCE;
         }
      }
      // The sponsor label is read from the current dictionary once, when the adapter is created; a
      // later dictionary change reaches this adapter only when it is rebuilt.
      Translation translation = (Translation) this.getViewModel().getDictionaryLiveData().getValue();
      eventProgramList.setAdapter(new EventProgramAdapter(new SessionClickReference(this), new CalendarIconClickReference(this), new ContributorCheck(),
            translation != null ? translation.getSessionSponsor() : null, this.getViewModel().getTimeDateUseCase(),
            this.getViewModel().getFirstLoad(), new BannerAdLoader(), new BannerAdTracker(), new ThingProfileOpener(this), new SessionDetailsOpener(this),
            new UrlOpener(this)));
      // The calendar strip is hidden while the sessions adapter is shown; updateCalendarDates with
      // non-empty dates, or a blank search query, makes it visible again.
      this.binding.filterList.setVisibility(8);
      return eventProgramList;
   }

   /**
    * Gives the local observer classes access to the binding; they dereference it, so it must
    * already be set.
    */
   public static final SearchResultsBinding access$getBinding$p(EventProgramFragment fragment) {
      return fragment.binding;
   }

   /**
    * Installs the agenda-style adapter and a fresh vertical LinearLayoutManager on each call;
    * setupViews calls it first, so the list has a layout manager before showSessionsAdapter swaps
    * only the adapter.
    */
   private final RecyclerView showAgendaAdapter() {
      RecyclerView eventProgramList = this.binding.resultsList;
      eventProgramList.setLayoutManager(new LinearLayoutManager(eventProgramList.getContext()));
      final class ContributorCheck extends Lambda implements Function1 {
         ContributorCheck() {
            super(1);
         }

         public final Boolean invoke(EventProgramItem eventProgramItem) {
            return EventProgramFragment.access$getViewModel(EventProgramFragment.this).isUserSpeakerInEventProgram(eventProgramItem);
         }

         @Override
         public Object invoke(Object value) {
            return this.invoke((EventProgramItem) value);
         }
      }
      final class BannerAdLoader extends Lambda implements Function1 {
         BannerAdLoader() {
            super(1);
         }

         public final BannerAdInfo invoke(AdLocation adLocation) {
            return EventProgramFragment.access$getViewModel(EventProgramFragment.this).getBannerAdd(adLocation);
         }

         @Override
         public Object invoke(Object value) {
            return this.invoke((AdLocation) value);
         }
      }
      final class BannerAdTracker extends Lambda implements Function1 {
         BannerAdTracker() {
            super(1);
         }

         public final void invoke(BannerAdInfo bannerAd) {
            EventProgramFragment.access$getViewModel(EventProgramFragment.this).trackBannerAdd(bannerAd);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((BannerAdInfo) value);
            return Unit.INSTANCE;
         }
      }
      // The arguments go by position and in a different order from EventProgramAdapter's, with the
      // contributor check placed before the calendar-icon callback. This adapter gets its own
      // reference objects bound to this fragment, so the same private handlers serve both layouts.
      eventProgramList.setAdapter(new EventProgramAdapter2(new ScheduleSessionClickReference(this), new ContributorCheck(), new ScheduleCalendarIconClickReference(this),
            new BannerAdLoader(), new BannerAdTracker(), new ScheduleThingProfileOpener(this), new ScheduleSessionDetailsOpener(this),
            new ScheduleUrlOpener(this), (Translation) this.getViewModel().getDictionaryLiveData().getValue(),
            this.getViewModel().getTimeDateUseCase(), this.getViewModel().getFirstLoad()));
      return eventProgramList;
   }

   public static final AgendaViewModel access$getViewModel(EventProgramFragment fragment) {
      return fragment.getViewModel();
   }

   private final SwipeRefreshLayout setupSwipeRefresh() {
      SwipeRefreshLayout swipeRefreshLayout = this.binding.refreshLayout;
      EventProgramFragment fragment = this;
      // A pull closes any search overlay and keyboard, then reloads with true, whereas the reloads
      // in onViewCreated and clearFilters pass false.
      swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(fragment));
      return swipeRefreshLayout;
   }

   public static final void access$onCalendarIconClicked(EventProgramFragment fragment, boolean checked, EventProgramItem item, int position) {
      fragment.onCalendarIconClicked(checked, item, position);
   }

   /**
    * resetSearchState runs first, so the overlay is already gone when reloadAgenda starts.
    */
   private static final void onSwipeRefresh(EventProgramFragment fragment) {
      fragment.resetSearchState();
      fragment.getViewModel().reloadAgenda(true);
   }

   public static final RecyclerView access$onCalendarItemClicked(EventProgramFragment fragment, int position) {
      return fragment.onCalendarItemClicked(position);
   }

   /**
    * The title row is shown only when the view model reports a session id, but the title text is
    * set in either case.
    */
   private final SearchResultsBinding bindTitle() {
      SearchResultsBinding binding = this.binding;
      View titleContainer = binding.contentLayout;
      titleContainer.setVisibility(this.getViewModel().hasSessionId() ? 0 : 8);
      binding.titleText.setText(this.getViewModel().getTitle());
      return binding;
   }

   public static final SearchResultsBinding access$applyThemeColors(EventProgramFragment fragment, ThemeColors colors) {
      return fragment.applyThemeColors(colors);
   }

   /**
    * Applies fonts, installs the initial agenda adapter, then sets up refresh, the sync panel and
    * the title. showAgendaAdapter has to run here before any UI model arrives so the list has a
    * layout manager.
    */
   private final SearchResultsBinding setupViews() {
      SearchResultsBinding binding = this.binding;
      App.Companion companion = App.Companion;
      FontUtils.applyFont(companion.getInstance().getLatoBold(), binding.searchHeader.primaryText, binding.titleText);
      FontUtils.applyFont(companion.getInstance().getLatoRegular(), binding.searchHeader.secondaryText, binding.panelBinding.captionText);
      this.showAgendaAdapter();
      this.setupSwipeRefresh();
      this.setupJoinButton();
      this.bindTitle();
      return binding;
   }

   public static final Result access$onSessionClicked(EventProgramFragment fragment, EventProgramItem item) {
      return fragment.onSessionClicked(item);
   }

   /**
    * Builds and shows a confirmation dialog for a mandatory item. The texts depend on whether the
    * item is already attended: a non-attending item gets the mandatory-popup strings and an
    * attending one gets the remove-from-schedule strings. If there is no dictionary, or a string
    * in it is null, that text becomes empty, so the dialog never receives null.
    */
   private final Unit showMandatoryPopup(boolean checked, EventProgramItem item, int position) {
      Context context = this.getContext();
      Unit result;
      if (context != null) {
         ImageTwoButtonsBinding popupBinding = ImageTwoButtonsBinding.inflate(LayoutInflater.from(context));
         MandatoryPopupDialog popup = new MandatoryPopupDialog(context, popupBinding);
         Translation translation = (Translation) this.getViewModel().getDictionaryLiveData().getValue();
         String title;
         // Example: isAttending false with a dictionary whose getMandatoryPopupTitle returns null
         // gives the title "", and with no dictionary at all the result is the same.
         if (!item.isAttending()) {
            if (translation == null) {
               title = "";
            } else {
               title = translation.getMandatoryPopupTitle();
               if (title == null) {
                  title = "";
               }
            }
         } else if (translation == null) {
            title = "";
         } else {
            title = translation.getSessionScreenRemoveFromSchedule();
            if (title == null) {
               title = "";
            }
         }
         String description;
         if (!item.isAttending()) {
            if (translation == null) {
               description = "";
            } else {
               description = translation.getMandatoryPopupDescription();
               if (description == null) {
                  description = "";
               }
            }
         } else if (translation == null) {
            description = "";
         } else {
            description = translation.getRemoveMandatoryPopupDescription();
            if (description == null) {
               description = "";
            }
         }
         String confirmText;
         if (!item.isAttending()) {
            if (translation == null) {
               confirmText = "";
            } else {
               confirmText = translation.getMandatoryPopupButton();
               if (confirmText == null) {
                  confirmText = "";
               }
            }
         } else if (translation == null) {
            confirmText = "";
         } else {
            confirmText = translation.getRemoveMandatoryPopupButton();
            if (confirmText == null) {
               confirmText = "";
            }
         }
         String utilCancel;
         // The cancel label ignores isAttending and uses the shared utilCancel string, or "".
         if (translation == null || (utilCancel = translation.utilCancel) == null) {
            utilCancel = "";
         }
         final class ConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               this.confirm();
               return Unit.INSTANCE;
            }

            public final void confirm() {
               // Confirming applies the same update a non-mandatory click would, with the original
               // checked flag and position, and then closes the dialog.
               EventProgramFragment.access$updateScheduleState(EventProgramFragment.this, checked, item, position);
               popup.dismiss();
            }

            ConfirmAction() {
               super(0);
            }
         }
         final class RefreshItemAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               this.refreshItem();
               return Unit.INSTANCE;
            }

            /**
             * Redraws the clicked row by its adapter position; this is the third action handed to
             * popup.setup, and when it runs is up to the dialog.
             */
            public final void refreshItem() {
               SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
               RecyclerView.Adapter adapter = binding.resultsList.getAdapter();
               if (adapter != null) {
                  adapter.notifyItemChanged(position);
               }
            }

            RefreshItemAction() {
               super(0);
            }
         }
         // The four dialog colors come from the view model, not from the ThemeColors used for the
         // rest of the screen.
         popup.setup(title, description, confirmText, utilCancel, this.getViewModel().getDialogBackgroundColor(), this.getViewModel().getDialogTextColor(),
               this.getViewModel().getDialogButtonColor(), this.getViewModel().getDialogButtonTextColor(), new ConfirmAction(), new DismissAction(popup),
               new RefreshItemAction());
         popup.show();
         result = Unit.INSTANCE;
      } else {
         // Without a context no dialog appears and the item's schedule state is left unchanged.
         result = null;
      }
      return result;
   }

   public static final Result access$openEventFilterFragment(EventProgramFragment fragment) {
      return fragment.openEventFilterFragment();
   }

   /**
    * frameContainer is the search overlay; showSearchOverlay and hideSearchOverlay only toggle its
    * visibility.
    */
   private final View showSearchOverlay() {
      View searchOverlay = this.binding.frameContainer;
      searchOverlay.setVisibility(0);
      return searchOverlay;
   }

   public static final Result access$openSessionDetails(EventProgramFragment fragment, String sessionId) {
      return fragment.openSessionDetails(sessionId);
   }

   /**
    * Uses a fixed English message rather than a dictionary string; showSnackbar is inherited from
    * the base fragment.
    */
   private final void showErrorMessage() {
      this.showSnackbar("Something went wrong. Please try again later");
   }

   public static final Result access$openThingProfile(EventProgramFragment fragment, long thingId) {
      return fragment.openThingProfile(thingId);
   }

   /**
    * Asks MainFragmentActivity to show the calendar sync sheet and then hides the panel; the panel
    * is hidden even under another host activity, where no sheet is shown.
    */
   private final SearchResultsBinding syncCalendar() {
      SearchResultsBinding binding = this.binding;
      MainFragmentActivity mainActivity = null;
      FragmentActivity activity = this.getActivity();
      if (activity instanceof MainFragmentActivity) {
         mainActivity = (MainFragmentActivity) activity;
      }
      if (mainActivity != null) {
         mainActivity.showCalendarSyncSheet();
      }
      binding.panelBinding.getRoot().setVisibility(8);
      return binding;
   }

   public static final Object access$openUrl(EventProgramFragment fragment, String url, String title) {
      return fragment.openUrl(url, title);
   }

   /**
    * An empty list hides the strip, and a non-empty one shows it and hands the dates to the
    * CalendarAdapter. Before setupCalendar has run there is no CalendarAdapter, so the strip
    * becomes visible but stays empty.
    */
   private final RecyclerView updateCalendarDates(List dates) {
      CalendarAdapter calendarAdapter = null;
      RecyclerView calendarList = this.binding.filterList;
      if (!dates.isEmpty()) {
         calendarList.setVisibility(0);
         RecyclerView.Adapter adapter = calendarList.getAdapter();
         if (adapter instanceof CalendarAdapter) {
            calendarAdapter = (CalendarAdapter) adapter;
         }
         if (calendarAdapter != null) {
            calendarAdapter.setDates(dates);
         }
      } else {
         calendarList.setVisibility(8);
      }
      return calendarList;
   }

   public static final void access$searchEventProgram(EventProgramFragment fragment, String query) {
      fragment.searchEventProgram(query);
   }

   /**
    * Called for each non-null UI model: renders the items, then refreshes the filter count in the
    * search bar.
    */
   private final SearchResultsBinding updateUi(EventProgramUIModel uiModel) {
      SearchResultsBinding binding = this.binding;
      this.showAgendaItems(uiModel);
      this.updateSearchBar();
      return binding;
   }

   public static final void access$showJoinError(EventProgramFragment fragment) {
      fragment.showJoinError();
   }

   public static final RecyclerView access$scrollToDate(EventProgramFragment fragment, Date date) {
      return fragment.scrollToDate(date);
   }

   public static final SearchResultsBinding access$applyTranslations(EventProgramFragment fragment, Translation translation) {
      return fragment.applyTranslations(translation);
   }

   public static final View access$showSearchOverlay(EventProgramFragment fragment) {
      return fragment.showSearchOverlay();
   }

   public static final void access$showErrorMessage(EventProgramFragment fragment) {
      fragment.showErrorMessage();
   }

   public static final RecyclerView access$updateCalendarDates(EventProgramFragment fragment, List dates) {
      return fragment.updateCalendarDates(dates);
   }

   public static final SearchResultsBinding access$updateUi(EventProgramFragment fragment, EventProgramUIModel uiModel) {
      return fragment.updateUi(uiModel);
   }

   /**
    * When checked is true, addOrRemove is called directly; when false, the call goes through
    * addOrRemoveWithPermissionCheck. Both take the item and its adapter position and return the
    * view model's Job, which callers here ignore.
    */
   private final Job updateScheduleState(boolean checked, EventProgramItem item, int position) {
      return checked ? this.getViewModel().addOrRemove(item, position) : this.getViewModel().addOrRemoveWithPermissionCheck(item, position);
   }

   /**
    * Hides the search overlay and the keyboard; swipe refresh and search cancel share it, and
    * neither clears the search text here.
    */
   private final AgendaViewModel resetSearchState() {
      AgendaViewModel viewModel = this.getViewModel();
      this.hideSearchOverlay();
      this.hideKeyboard();
      return viewModel;
   }

   /**
    * The reload receives whether the network is available, checked against the fragment's context
    * at call time.
    */
   private final void cancelSearchAndLoadEventProgram() {
      this.resetSearchState();
      this.getViewModel().loadEventProgram(NetworkUtils.INSTANCE.isNetworkAvailable(this.getContext()), null);
   }

   /**
    * clearSessions runs before updateSearchBar, so the count shown is read after the sessions are
    * cleared; the agenda then reloads with false.
    */
   private final AgendaViewModel clearFilters() {
      AgendaViewModel viewModel = this.getViewModel();
      viewModel.clearSessions();
      this.hideSearchOverlay();
      this.updateSearchBar();
      viewModel.reloadAgenda(false);
      return viewModel;
   }

   /**
    * Unlike cancelSearchAndLoadEventProgram this leaves the keyboard as it is, though both reload
    * with the current network state.
    */
   private final AgendaViewModel clearSearchText() {
      AgendaViewModel viewModel = this.getViewModel();
      this.hideSearchOverlay();
      this.getViewModel().loadEventProgram(NetworkUtils.INSTANCE.isNetworkAvailable(this.getContext()), null);
      return viewModel;
   }

   /**
    * The filter text and icon use the toolbar text color when enabled and the disabled color
    * otherwise, applied only once settings with theme colors are loaded, while the enabled flag is
    * set in every case. Both applyThemeColors (with network state) and the filter-enabled stream
    * call this, so whichever runs last decides.
    */
   private final SearchAndFilterView enableDisableFilterButton(boolean isEnabled) {
      SearchAndFilterView searchAndFilterView = this.binding.searchAndFilterView;
      Log.d("TAG", "enableDisableFilterButton: isEnabled = " + isEnabled);
      AdState settings = (AdState) this.getViewModel().getSettingsLiveData().getValue();
      if (settings != null) {
         ThemeColors colors = settings.getThemeColors();
         if (colors != null) {
            searchAndFilterView.setFilterTextAndIconColor(isEnabled ? ColorParser.parseColor(colors.getToolbarTextColor()) : ColorParser.parseColor(colors.getDisabledColor()));
         }
      }
      searchAndFilterView.setIsFilterButtonEnabled(isEnabled);
      return searchAndFilterView;
   }

   /**
    * Shows the empty-state header and refreshes the filter count; the current list adapter keeps
    * whatever it held.
    */
   private final SearchResultsBinding showEmptyState() {
      SearchResultsBinding binding = this.binding;
      this.binding.searchHeader.getRoot().setVisibility(0);
      this.updateSearchBar();
      return binding;
   }

   /**
    * The first call creates or fetches the view model through the providers built in the
    * constructor, and later calls return the cached instance.
    */
   private final AgendaViewModel getViewModel() {
      return (AgendaViewModel) this.viewModel$delegate.getValue();
   }

   /**
    * Hides the overlay; the caller's return value is the overlay view, not a flag.
    */
   private final View hideSearchOverlay() {
      View searchOverlay = this.binding.frameContainer;
      searchOverlay.setVisibility(8);
      return searchOverlay;
   }

   // Mandatory sessions ask for confirmation before the schedule changes.
   private final void onCalendarIconClicked(boolean checked, EventProgramItem item, int position) {
      // Both branches end in updateScheduleState, but for a mandatory item that happens only if
      // the user confirms in the dialog.
      if (item.isMandatory()) {
         this.showMandatoryPopup(checked, item, position);
      } else {
         this.updateScheduleState(checked, item, position);
      }
   }

   /**
    * Marks the tapped date, scrolls the strip to it and tells the view model which date was
    * chosen. Without a CalendarAdapter nothing happens, and CalendarItemClickReference discards
    * the returned list.
    */
   private final RecyclerView onCalendarItemClicked(int position) {
      CalendarAdapter calendarAdapter = null;
      RecyclerView calendarList = this.binding.filterList;
      RecyclerView.Adapter adapter = calendarList.getAdapter();
      if (adapter instanceof CalendarAdapter) {
         calendarAdapter = (CalendarAdapter) adapter;
      }
      if (calendarAdapter != null) {
         calendarAdapter.selectPosition(position);
         calendarList.scrollToPosition(position);
         this.getViewModel().selectDate(calendarAdapter.getDate(position));
      }
      return calendarList;
   }

   /**
    * Recolors the whole screen from one ThemeColors value and rebuilds the calendar strip. colors
    * may be null, in which case every parseColor call here receives null.
    */
   private final SearchResultsBinding applyThemeColors(ThemeColors colors) {
      SearchResultsBinding binding = this.binding;
      binding.getRoot().setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getBackgroundColor() : null));
      binding.resultsList.setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getBackgroundColor() : null));
      binding.separator.setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getSecondaryBackgroundColor() : null));
      binding.refreshLayout.setColorSchemeColors(ColorParser.parseColor(colors != null ? colors.getAccentColor() : null));
      binding.panelBinding.getRoot().setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getAccentColor() : null));
      binding.panelBinding.captionText.setTextColor(ColorParser.parseColor(colors != null ? colors.getOnAccentColor() : null));
      int iconColor = ColorParser.parseColor(colors != null ? colors.getOnAccentColor() : null);
      ImageView[] icons = new ImageView[2];
      ThumbnailPairBinding syncCalendarButton = binding.panelBinding;
      icons[0] = syncCalendarButton.firstImage;
      icons[1] = syncCalendarButton.secondImage;
      ViewStyler.tintImages(iconColor, icons);
      // setupCalendar installs a new, empty CalendarAdapter, so the cached dates and the selected
      // date are pushed back into it right afterwards.
      this.setupCalendar(ColorParser.parseColor(colors != null ? colors.getSecondaryBackgroundColor() : null), ColorParser.parseColor(colors != null ? colors.getAccentColor() : null),
            ColorParser.parseColor(colors != null ? colors.getTextColor() : null));
      List dates = (List) this.getViewModel().getDatesLiveData().getValue();
      if (dates != null) {
         this.updateCalendarDates(dates);
         Date selected = (Date) this.getViewModel().getSelectedDateLiveData().getValue();
         if (selected != null) {
            this.scrollToDate(selected);
         }
      }
      binding.searchAndFilterView.applyColors(ColorParser.parseColor(colors != null ? colors.getToolbarColor() : null), ColorParser.parseColor(colors != null ? colors.getToolbarTextColor() : null),
            ColorParser.parseColor(colors != null ? colors.getToolbarSecondaryColor() : null));
      // Recolors the current list adapter; when showAgendaItems later swaps the adapter, it
      // reapplies these colors from settings.
      this.updateAgendaColors(ColorParser.parseColor(colors != null ? colors.getBackgroundColor() : null), ColorParser.parseColor(colors != null ? colors.getSurfaceColor() : null),
            ColorParser.parseColor(colors != null ? colors.getSecondaryBackgroundColor() : null), ColorParser.parseColor(colors != null ? colors.getTextColor() : null));
      binding.searchHeader.getRoot().setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getSecondaryBackgroundColor() : null));
      int textColor = ColorParser.parseColor(colors != null ? colors.getTextColor() : null);
      TextView[] texts = new TextView[2];
      TwoLabelBinding emptyState = binding.searchHeader;
      texts[0] = emptyState.primaryText;
      texts[1] = emptyState.secondaryText;
      ViewStyler.setTextColors(textColor, texts);
      binding.contentLayout.setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getToolbarColor() : null));
      binding.titleText.setTextColor(ColorParser.parseColor(colors != null ? colors.getToolbarTextColor() : null));
      ViewStyler.tintImages(ColorParser.parseColor(colors != null ? colors.getToolbarTextColor() : null), binding.imageView);
      // Each recolor resets the filter button from network availability, overriding the
      // filter-enabled stream's last value until that stream emits again.
      this.enableDisableFilterButton(NetworkUtils.INSTANCE.isNetworkAvailable(this.getContext()));
      return binding;
   }

   /**
    * Opens session details through MainFragmentActivity with both the item's id and the item, and
    * returns null under any other host; the keyboard is hidden in both cases.
    */
   private final Result onSessionClicked(EventProgramItem item) {
      FragmentActivity activity = this.getActivity();
      boolean isMainActivity = activity instanceof MainFragmentActivity;
      MainFragmentActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainFragmentActivity) activity;
      } else {
         mainActivity = null;
      }
      Result result = mainActivity != null ? EventProgramBridge.boxImpl(mainActivity.showSessionDetail(item.getId(), item)) : null;
      this.hideKeyboard();
      return result;
   }

   /**
    * Passes the view model's selected session id, boxed as Integer, to the filter screen; under
    * any host other than MainFragmentActivity it returns null and opens nothing.
    */
   private final Result openEventFilterFragment() {
      FragmentActivity activity = this.getActivity();
      boolean isMainActivity = activity instanceof MainFragmentActivity;
      MainFragmentActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainFragmentActivity) activity;
      } else {
         mainActivity = null;
      }
      return mainActivity != null ? EventProgramBridge.boxImpl(mainActivity.openEventFilter(Integer.valueOf(this.getViewModel().getSelectedSessionId()))) : null;
   }

   private final Result openSessionDetails(String sessionId) {
      FragmentActivity activity = this.getActivity();
      boolean isMainActivity = activity instanceof MainFragmentActivity;
      MainFragmentActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainFragmentActivity) activity;
      } else {
         mainActivity = null;
      }
      // Only the session id is supplied here, and the item argument is null.
      return mainActivity != null ? EventProgramBridge.boxImpl(MainFragmentActivity.showSessionDetailDefault(mainActivity, sessionId, null, 2, null)) : null;
   }

   /**
    * Forwards the id to openAnnouncementForUser on MainFragmentActivity; under any other host it
    * returns null.
    */
   private final Result openThingProfile(long thingId) {
      FragmentActivity activity = this.getActivity();
      boolean isMainActivity = activity instanceof MainFragmentActivity;
      MainFragmentActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainFragmentActivity) activity;
      } else {
         mainActivity = null;
      }
      return mainActivity != null ? EventProgramBridge.boxImpl(mainActivity.openAnnouncementForUser(thingId)) : null;
   }

   /**
    * Hands url and title to MainFragmentActivity.openUrl and returns its result, or null under any
    * other host.
    */
   private final Object openUrl(String url, String title) {
      FragmentActivity activity = this.getActivity();
      boolean isMainActivity = activity instanceof MainFragmentActivity;
      MainFragmentActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainFragmentActivity) activity;
      } else {
         mainActivity = null;
      }
      return mainActivity != null ? mainActivity.openUrl(url, title) : null;
   }

   private final SearchAndFilterView updateSearchBar() {
      SearchAndFilterView searchAndFilterView = this.binding.searchAndFilterView;
      // Shows the view model's current filter count on the filter control.
      searchAndFilterView.filterTextValue(this.getViewModel().getFilterCount());
      return searchAndFilterView;
   }

   private final void searchEventProgram(String query) {
      // A blank query, empty or whitespace only, shows the calendar strip again and any other
      // query hides it. Example: "  " is blank, so the strip becomes visible, and searchSessions
      // still receives "  ".
      boolean hasQuery = !kotlin.text.StringsKt.isBlank(query);
      if (hasQuery) {
         this.binding.filterList.setVisibility(8);
      } else {
         this.binding.filterList.setVisibility(0);
      }
      this.getViewModel().searchSessions(query);
   }

   private final void showJoinError() {
      Translation translation = (Translation) this.getViewModel().getDictionaryLiveData().getValue();
      // With no dictionary loaded, the snackbar receives null text.
      this.showSnackbar(translation != null ? translation.getSessionJoinPermissionError() : null);
   }

   /**
    * Passes the four colors to the current adapter when it implements ProgramCallbacks; with any
    * other adapter nothing is recolored.
    */
   private final SearchResultsBinding updateAgendaColors(int backgroundColor, int surfaceColor, int secondaryBackgroundColor, int textColor) {
      SearchResultsBinding binding = this.binding;
      ProgramCallbacks programAdapter = null;
      RecyclerView.Adapter adapter = binding.resultsList.getAdapter();
      if (adapter instanceof ProgramCallbacks) {
         programAdapter = (ProgramCallbacks) adapter;
      }
      if (programAdapter != null) {
         programAdapter.setMargins(backgroundColor, surfaceColor, secondaryBackgroundColor, textColor);
      }
      return binding;
   }

   /**
    * Replaces the strip's adapter with a new CalendarAdapter whose taps go to
    * onCalendarItemClicked, and adds a scroll listener; it runs on every applyThemeColors call.
    */
   private final RecyclerView setupCalendar(int backgroundColor, int accentColor, int textColor) {
      RecyclerView calendarList = this.binding.filterList;
      calendarList.setBackgroundColor(backgroundColor);
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means the layout is not
      // reversed.
      calendarList.setLayoutManager(new LinearLayoutManager(calendarList.getContext(), 0, false));
      calendarList.setAdapter(new CalendarAdapter(accentColor, textColor, new CalendarItemClickReference(this)));
      // While the calendar strip scrolls, paging of the hosting tabs and pull-to-refresh are paused.
      calendarList.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is RecyclerView.SCROLL_STATE_IDLE: once the strip stops moving, tab swiping and
            // pull-to-refresh are turned back on.
            if (newState == 0) {
               // The tab host is looked up two levels up, first the parent and then the
               // grandparent; if the grandparent is not a MainTabsFragment, only the refresh
               // layout is toggled.
               Fragment parent = EventProgramFragment.this.getParentFragment();
               Fragment grandParent;
               if (parent != null) {
                  grandParent = parent.getParentFragment();
               } else {
                  grandParent = null;
               }
               MainTabsFragment tabsFragment;
               if (grandParent instanceof MainTabsFragment) {
                  tabsFragment = (MainTabsFragment) grandParent;
               } else {
                  tabsFragment = null;
               }
               if (tabsFragment != null) {
                  tabsFragment.enableTabSwipe();
               }
               SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
               binding.refreshLayout.setEnabled(true);
            }
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any nonzero movement on either axis disables them, and a callback with dx and dy
            // both 0 is ignored.
            if (dx != 0 || dy != 0) {
               Fragment parent = EventProgramFragment.this.getParentFragment();
               Fragment grandParent;
               if (parent != null) {
                  grandParent = parent.getParentFragment();
               } else {
                  grandParent = null;
               }
               MainTabsFragment tabsFragment;
               if (grandParent instanceof MainTabsFragment) {
                  tabsFragment = (MainTabsFragment) grandParent;
               } else {
                  tabsFragment = null;
               }
               if (tabsFragment != null) {
                  tabsFragment.disableTabSwipe();
               }
               SearchResultsBinding binding = EventProgramFragment.access$getBinding$p(EventProgramFragment.this);
               binding.refreshLayout.setEnabled(false);
            }
         }
      });
      return calendarList;
   }

   /**
    * Looks up the date's index in the calendar adapter, scrolls to it and selects it; before
    * setupCalendar has installed a CalendarAdapter this does nothing. What indexOfDate gives for a
    * date not in the list is up to CalendarAdapter.
    */
   private final RecyclerView scrollToDate(Date date) {
      CalendarAdapter calendarAdapter = null;
      RecyclerView calendarList = this.binding.filterList;
      RecyclerView.Adapter adapter = calendarList.getAdapter();
      if (adapter instanceof CalendarAdapter) {
         calendarAdapter = (CalendarAdapter) adapter;
      }
      if (calendarAdapter != null) {
         int position = calendarAdapter.indexOfDate(date);
         calendarList.scrollToPosition(position);
         calendarAdapter.selectPosition(position);
      }
      return calendarList;
   }

   /**
    * The sync panel is shown only when the view model reports the session screen as locked, and
    * syncCalendar hides it again after a tap.
    */
   private final ConstraintLayout setupJoinButton() {
      ConstraintLayout joinButton = this.binding.panelBinding.getRoot();
      joinButton.setVisibility(this.getViewModel().isSessionScreenLocked() ? 0 : 8);
      return joinButton;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reads the prefilter arguments: a missing bundle or key gives extension id -1 and an empty
      // title. Example: arguments holding only ARGS_PREFILTERED_AGENDA_EXTENSION_ID = 7 lead to
      // setSession(7, "").
      AgendaViewModel viewModel = this.getViewModel();
      Bundle arguments = this.getArguments();
      int extensionId = -1;
      if (arguments != null) {
         extensionId = arguments.getInt("ARGS_PREFILTERED_AGENDA_EXTENSION_ID", -1);
      }
      Bundle titleArguments = this.getArguments();
      String title;
      if (titleArguments != null) {
         title = titleArguments.getString("ARGS_PREFILTERED_AGENDA_TITLE", "");
      } else {
         title = null;
      }
      // title is null only when there are no arguments, and this check turns that case into "".
      viewModel.setSession(extensionId, title != null ? title : "");
   }

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false, so the container only supplies layout params; the new binding
      // replaces any earlier one.
      SearchResultsBinding binding = SearchResultsBinding.inflate(inflater, container, false);
      this.binding = binding;
      LinearLayout root = binding.getRoot();
      return root;
   }

   @Override
   public void onDetach() {
      // The view model lives in this fragment's store, but its sessions are cleared and its
      // session reset here to the same -1 and "" that onCreate uses when there are no arguments.
      this.getViewModel().clearSessions();
      this.getViewModel().setSession(-1, "");
      super.onDetach();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Order matters here: the observers are registered before setupViews and the reload, and
      // setupViews installs the list adapter and layout manager before any UI model can render.
      // setupCalendar is not called here; the calendar strip gets its adapter when the settings
      // stream delivers a value and applyThemeColors runs.
      this.registerFilterListener();
      this.getViewModel().loadContributorState();
      this.initViewModel();
      this.setupClickListeners();
      this.setupViews();
      AgendaViewModel viewModel = this.getViewModel();
      viewModel.reloadAgenda(false);
      // Each of the search bar's six callbacks maps to one private method of this fragment: open
      // filters, show overlay, clear filters, cancel search, clear text and search.
      this.binding.searchAndFilterView.setSearchAndFilterListener(new EventProgramSearchAndFilterListener(new OpenFilterAction(this), new ShowSearchOverlayAction(this),
            new ClearFiltersAction(this), new CancelSearchAction(this), new ClearSearchTextAction(this),
            new SearchEventProgramAction(this)));
   }

   /**
    * Has no members of its own and exists only as the static Companion instance.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
