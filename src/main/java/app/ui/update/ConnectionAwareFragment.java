/*
 * Wraps each child screen's content in a shared frame that holds an optional top toolbar, a retry
 * button and a connection banner. onCreate reads the toolbar flag and title from saved state or
 * arguments, onCreateView builds the frame around the child's view, and onViewCreated starts
 * observing the connection LiveData from ConnectionViewModel. Each connectivity change then
 * switches the banner between an error style and a restored style that fades out, with texts taken
 * from the view model's translations. Subclasses customise it through overridable hooks such as
 * createContentView, getContentLayoutId, retryLoad and onFragmentResumed.
 */
package app.ui.update;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;
import com.zenredor.ui.main.other.webvew.WebViewFragment;

/**
 * A base {@link Fragment} that shows connection status banners for child fragments.
 */
public abstract class  ConnectionAwareFragment extends Fragment
{

	/**
	 * Kept from onCreateView so subclasses can inflate more views later; it stays null until the
	 * first view is built.
	 */
	protected LayoutInflater layoutInflater;
    private String toolbarText;
    /**
     * Both toolbar values come from readArguments and are written back in onSaveInstanceState
     * under the same keys, so they survive recreation.
     */
    private boolean showTopToolbar = false;
    protected View rootView;
    private ConnectionViewModel viewModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments because it carries the same keys and holds the latest
        // values.
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ARGS_SHOULD_SHOW_TOP_TOOLBAR", showTopToolbar);
        outState.putString("ARGS_TOP_TOOLBAR_TEXT", toolbarText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;

        // Inflate base layout
        rootView = inflater.inflate(R.layout.fragment_base, null);

        // Find placeholder inside base
        ViewGroup contentContainer = rootView.findViewById(R.id.fragment_content);
        // Subclasses must override createContentView or getContentLayoutId, since the base
        // versions return null and 0, and 0 names no layout.
        View contentView = createContentView(inflater,contentContainer,savedInstanceState);

        //If subclass returned null, fall back to getContentLayoutId
        if (contentView == null){
            int layoutRes = getContentLayoutId();
            contentView = inflater.inflate(layoutRes,null);
        }

        contentContainer.addView(contentView);


        View toolbar = rootView.findViewById(R.id.toolbar_top_dashboard);
        TextView title = rootView.findViewById(R.id.toolbar_title);

        rootView.findViewById(R.id.retry_image_view).setOnClickListener(this::onRetryClick);

        // Toolbar visibility and title are applied only here, from the values read in onCreate.
        toolbar.setVisibility(showTopToolbar ? View.VISIBLE : View.GONE);
        title.setText(toolbarText);

        // Apply font from App
        FontUtils.applyFont(App.instance.latoBold, title);

        return rootView;
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Fragment.setArguments throws once the fragment is added and its state saved; the catch
        // then copies the new entries into the existing bundle, and if there is no existing bundle
        // they are dropped.
        try {
            super.setArguments(bundle);
        } catch (Exception ex) {
            if (getArguments() != null) {
                getArguments().clear();
                getArguments().putAll(bundle);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        onFragmentResumed();
    }

    private void onRetryClick(View view) {
        retryLoad();
    }

    /**
     * Lets a child fragment supply its content view; null falls back to {@link #getContentLayoutId()}.
     */
   public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return null;
   }


	public int getContentLayoutId() {
		return 0;
	}



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so the same instance survives view
        // recreation; observing with the view lifecycle owner detaches the observer when the view
        // is destroyed.
        viewModel = new ViewModelProvider(this).get(ConnectionViewModel.class);

        viewModel.getConnectionState().observe(getViewLifecycleOwner(), isConnected -> {
            onConnectionChanged((Boolean) isConnected);
        });

        // Asks the connectivity listener to refresh each time a view is created.
        viewModel.startNetworkMonitoring();

    }

    
	public void hideKeyboard() {
		if (rootView != null && getContext() != null) {
			((InputMethodManager) getContext().getSystemService("input_method"))
					.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
		}
	}

	private void onConnectionChanged(Boolean isConnected) {
		// If child is WebViewFragment, don’t touch UI
		if (this instanceof WebViewFragment) {
			return;
		}

    	// A null value carries no state and leaves the banner as it is.
    	if (isConnected == null)
			return;

		if (isConnected)
			showConnectionRestored();
		else
			showConnectionError();

    }

    public void showConnectionError() {
		View view = getView();
		if (view == null)
			return;

    	try {
			View bannerLayout = view.findViewById(R.id.top_banner);
			TextView tv = view.findViewById(R.id.top_banner_message);

    		if (getContext() == null || bannerLayout == null || tv == null)
    			return;

			// A running restored fade is cancelled; an already visible banner with no fade is left
			// alone so repeated disconnects do not restyle it.
			Animation fade = bannerLayout.getAnimation();
			if (fade != null) {
				fade.setAnimationListener(null);
				bannerLayout.clearAnimation();
			} else if (bannerLayout.getVisibility() == View.VISIBLE)
				return;

			FontUtils.applyFont(App.instance.latoBold,tv);
			// Falls back to empty text while the translations have not loaded.
			tv.setText(viewModel.getTranslations().getValue() != null ?
					  ((Translation) viewModel.getTranslations().getValue()).connectionError : "");
			ViewTintKt.setStartDrawableWithBounds(tv,
					ContextCompat.getDrawable(getContext(), R.drawable.ic_wifi_off));

			bannerLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTurkey));
			bannerLayout.setVisibility(View.VISIBLE);
		} catch(Exception e) {
		}
	}

	public void showConnectionRestored() {
		View view = getView();
		if (view == null)
			return;

    	try {
			TextView tv = view.findViewById(R.id.top_banner_message);
			View bannerLayout = view.findViewById(R.id.top_banner);

			if (getContext() == null || tv == null || bannerLayout == null)
				return;

			// The restored style is shown only over a visible error banner, so a connected state
			// at start shows nothing.
			if (bannerLayout.getVisibility() != View.VISIBLE)
				return;

			tv.setText(viewModel.getTranslations().getValue() != null ?
					((Translation) viewModel.getTranslations().getValue()).connectionRestored: "");
			ViewTintKt.setStartDrawableWithBounds(tv,
					ContextCompat.getDrawable(getContext(), R.drawable.ic_dialog_check));
			bannerLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGreenQuit));

			// The banner holds for 200 ms, fades over 2000 ms and is hidden when the fade ends,
			// about 2.2 s in all; showConnectionError clears this listener first, so a new error
			// is not hidden by the old fade.
			Animation anim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
			anim.setDuration(2000);
			anim.setStartOffset(200);
			anim.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					bannerLayout.setVisibility(View.GONE);
				}
				public void onAnimationRepeat(Animation animation) { }
				public void onAnimationStart(Animation animation) { }
			});

			bannerLayout.startAnimation(anim);
		} catch(Exception e) {
		}
	}

    /**
     * The default retry goes back through the activity's back dispatcher, then hides the keyboard;
     * subclasses can override it to reload instead.
     */
    protected void retryLoad() {
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        hideKeyboard();
    }

    public boolean isAutoRefreshEnabled() {
        return false;
    }

    /**
     * Lets the screen handle a back press first; true means it was consumed. The base consumes
     * nothing, so the activity pops the back stack.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onFragmentResumed() {
    }

	protected void resetMainFragment() {
		try {
			// Pops one entry only when hosted by MainFragmentActivity; any exception from the pop
			// is swallowed.
			if (getActivity() instanceof MainFragmentActivity) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		} catch(Exception e) {
		}
	}

    protected void readArguments(Bundle args) {
        // Missing keys default to a hidden toolbar and an empty title.
        showTopToolbar = args.getBoolean("ARGS_SHOULD_SHOW_TOP_TOOLBAR",false);
        toolbarText = args.getString("ARGS_TOP_TOOLBAR_TEXT","");
    }

	public void showSnackbarOn(View view, String msg) {
		if(view == null)
			return;

        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(view, msg, 0)
                .show();
    }

	public void showSnackbar(String msg) {
		// Needs rootView, so it does nothing before onCreateView.
		if (rootView != null) {
			Snackbar.make(rootView, msg, 0)
					.show();
		}
	}


}
