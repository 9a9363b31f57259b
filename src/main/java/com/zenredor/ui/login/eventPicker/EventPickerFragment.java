/*
 * Hosts the event picker: a Compose screen whose search, selection and logout actions are routed
 * back into this fragment and its EventPickerViewModel. Once the view exists, the fragment
 * observes the search query, forwards each value to searchContainers, and loads containers with an
 * empty query. Selecting an event checks for a network, logs in with the event id and, on success,
 * posts a fragment result to the activity. Logout confirmation and failed logins attach an
 * observer that navigates away when the view model's logout LiveData emits. Public static helpers
 * let the reference and lambda classes reach the private handlers.
 */
package com.zenredor.ui.login.eventPicker;

import ui.tint.DialogUtil;

import ui.tint.ViewTintKt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;

import at.intros.api.commons.NetworkUtils;

import com.zenredor.data.model.Translation;
import app.ad.AdState;
import app.dialog.ActionDialog;

import common.BaseFragment;
import common.EventPickerViewModel;

import androidx.compose.material3.MaterialThemeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EventPickerFragment extends BaseFragment {
   public static final EventPickerFragment.Companion Companion = new EventPickerFragment.Companion((DefaultConstructorMarker)null);
   public static final int MAX_VISIBLE_ITEMS = 8;

   /**
    * Created on the first getViewModel call and reused after that.
    */
   private final Lazy viewModel$delegate;

   public EventPickerFragment() {
      // This provider returns this fragment itself, so the view model is stored in this fragment's
      // store and scoped to it.
      Function0 parentProvider = (Function0)(new ParentFragmentProvider(this));
      // NONE skips synchronisation, so the owner must be resolved from a single thread; the three
      // providers below share this Lazy, so the owner is produced once.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new ViewModelStoreOwnerProvider(parentProvider)));
      // Store, extras and factory are all derived from the same owner; each provider class applies
      // its own fallbacks.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventPickerViewModel.class), (Function0)(new ViewModelStoreProvider(ownerLazy)), (Function0)(new DefaultCreationExtrasProvider((Function0)null, ownerLazy)), (Function0)(new DefaultViewModelFactoryProvider(this, ownerLazy)));
   }

   /**
    * This and the other public static bridges let the reference classes and nested lambdas call
    * private members.
    */
   public static final void observeLogoutNavigationOf(EventPickerFragment fragment) {
      fragment.observeLogoutNavigation();
   }

   public static final void onEventSelected(EventPickerFragment fragment, AdState event) {
      fragment.onEventSelected(event);
   }

   public static final ActionDialog.Builder getLogoutDialogBuilder(EventPickerFragment fragment) {
      return fragment.onLogoutClicked();
   }

   public static final void forwardSearchQuery(EventPickerFragment fragment, String query) {
      fragment.onSearchValueChanged(query);
   }

   private final EventPickerViewModel getViewModel() {
      return (EventPickerViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Needs a live view: getViewLifecycleOwner throws when no view exists, and the observer is
    * removed when the view is destroyed.
    */
   private final void observeLogoutNavigation() {
      LiveData logoutNavigation = this.getViewModel().getLogoutNavigation();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      final class LogoutCallback extends Lambda implements Function1 {
         LogoutCallback() {
            super(1);
         }

         public final void invoke(Unit it) {
            // The emitted Unit carries no data; every emission hands the default action to
            // navigateIfDestinationExists.
            ViewTintKt.navigateIfDestinationExists(FragmentKt.findNavController(EventPickerFragment.this), EventPickerFragmentDirections.Companion.toDefaultAction());
         }

         @Override
         public Object invoke(Object it) {
            this.invoke((Unit)it);
            return Unit.INSTANCE;
         }
      }
      LogoutCallback callback = new LogoutCallback();
      logoutNavigation.observe(owner, new FunctionObserver(callback));
   }

   private final void onEventSelected(AdState event) {
      // Without a network no login is attempted, and the user only sees a message.
      if (NetworkUtils.INSTANCE.isNetworkAvailable(this.getContext())) {
         // A null event sends a null id to loginWithEvent instead of failing here.
         LiveData loginResult = this.getViewModel().loginWithEvent(event != null ? Long.valueOf(event.getId()) : null);
         LifecycleOwner owner = this.getViewLifecycleOwner();
         final class LoginResultCallback extends Lambda implements Function1 {
            LoginResultCallback() {
               super(1);
            }

            public final void invoke(Boolean success) {
               // A null result throws NullPointerException here rather than being read as false.
               Intrinsics.checkNotNull(success);
               if (success) {
                  FragmentActivity activity = EventPickerFragment.this.getActivity();
                  if (activity != null) {
                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     if (fragmentManager != null) {
                        // Posted on the activity's fragment manager under the key "event-picker"
                        // with "successful-login" set to true, so a listener registered there for
                        // that key receives it; a failed login posts nothing.
                        fragmentManager.setFragmentResult("event-picker", BundleKt.bundleOf(TuplesKt.to("successful-login", Boolean.TRUE)));
                     }
                  }
               } else {
                  // A failed login only attaches the logout observer; navigation follows when the
                  // logout LiveData emits.
                  EventPickerFragment.observeLogoutNavigationOf(EventPickerFragment.this);
               }

            }

            @Override
            public Object invoke(Object it) {
               this.invoke((Boolean)it);
               return Unit.INSTANCE;
            }
         }
         LoginResultCallback callback = new LoginResultCallback();
         loginResult.observe(owner, new FunctionObserver(callback));
      } else {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            // Reads the current translation once; it may still be null.
            Translation translation = (Translation)this.getViewModel().getTranslation().getValue();
            String message;
            if (translation == null || (message = translation.connectionError) == null) {
               // Used when either the translation or its connectionError text is missing.
               message = "Network error";
            }

            DialogUtil.showMessage(activity, message);
         }

      }
   }

   /**
    * Returns null when the fragment has no context; LogoutClickedRef discards the result either
    * way.
    */
   private final ActionDialog.Builder onLogoutClicked() {
      Context context = this.getContext();
      ActionDialog.Builder builder = null;
      if (context != null) {
         builder = new ActionDialog.Builder(context);
         Translation translation = (Translation)this.getViewModel().getTranslation().getValue();
         // Without a translation the dialog is still styled and passed to buildAndShow, but it has
         // no message or buttons set.
         if (translation != null) {
            builder.setMessage(translation.getMyProfileLogoutAlert());
            // The cancel label goes on the positive button with a null callback.
            builder.setPositiveButton(translation.utilCancel, null);
            builder.setNegativeButton(translation.getMyProfileLogout(), new ActionDialog.Callback() {
               @Override
               public void onClick() {
                  // Confirming logout only attaches the logout observer; the navigation waits for
                  // the view model's logout LiveData.
                  EventPickerFragment.observeLogoutNavigationOf(EventPickerFragment.this);
               }
            });
         }

         builder.setStyle(ActionDialog.Style.RED);
         // Passes two fixed parsed colours and the view model's accent colour.
         builder.buildAndShow(Color.parseColor("#FFFFFF"), Color.parseColor("#282D30"), this.getViewModel().getAccentColor());
      }

      return builder;
   }

   private final void onSearchValueChanged(String query) {
      this.getViewModel().setSearchQuery(query);
   }

   /**
    * Links the query LiveData to searchContainers for the view's lifetime; the return value is the
    * same view model.
    */
   private final EventPickerViewModel observeSearchQuery() {
      EventPickerViewModel vm = this.getViewModel();
      LiveData searchQuery = vm.getSearchQueryLiveData();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      final class SearchQueryCallback extends Lambda implements Function1 {
         SearchQueryCallback() {
            super(1);
         }

         public final void invoke(String it) {
            EventPickerViewModel viewModel = EventPickerFragment.viewModelOf(EventPickerFragment.this);
            // A null query throws here instead of reaching searchContainers.
            Intrinsics.checkNotNull(it);
            viewModel.searchContainers(it);
         }

         @Override
         public Object invoke(Object it) {
            this.invoke((String)it);
            return Unit.INSTANCE;
         }
      }
      SearchQueryCallback callback = new SearchQueryCallback();
      searchQuery.observe(owner, new FunctionObserver(callback));
      return vm;
   }

   public static final EventPickerViewModel viewModelOf(EventPickerFragment fragment) {
      return fragment.getViewModel();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Context context = this.getContext();
      ComposeView composeView;
      // With no context onCreateView returns null, the fragment has no view, and onViewCreated is
      // not called.
      if (context != null) {
         composeView = new ComposeView(context);
         // Disposes the composition when the view tree's lifecycle owner is destroyed, so it does
         // not outlive the fragment's view.
         composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
         final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
               super(2);
            }

            public final void invoke(Composer $composer, int $changed) {
               // Same skip rule as ContentComposable: the body runs unless ($changed & 11) == 2
               // and the composer may skip.
               if (($changed & 11) != 2 || !$composer.getSkipping()) {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-794057357, $changed, -1, "com.zenredor.ui.login.eventPicker.EventPickerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EventPickerFragment.kt:107)");
                  }

                  // Wraps ContentComposable, which renders the screen, in MaterialTheme.
                  MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.composableLambda($composer, 1005484103, true, new ContentComposable(EventPickerFragment.this)), $composer, 3072, 7);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               } else {
                  $composer.skipToGroupEnd();
               }

            }

            @Override
            public Object invoke(Object composer, Object changed) {
               this.invoke((Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         }
         composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-794057357, true, new ScreenContent()));
      } else {
         composeView = null;
      }

      return composeView;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observing starts here because getViewLifecycleOwner needs the view; the first load then
      // runs with an empty query.
      this.observeSearchQuery();
      this.getViewModel().loadContainers("");
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
