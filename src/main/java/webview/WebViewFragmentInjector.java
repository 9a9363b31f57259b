/*
 * A Hilt entry point installed in the fragment component; its one method lets that component fill
 * the injected fields of WebViewFragment.
 */
package webview;

import com.zenredor.ui.main.other.webvew.WebViewFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt fragment component; BaseFragment casts to this type when
 * injecting WebViewFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewFragmentInjector {

    void injectWebViewFragment(WebViewFragment webViewFragment);
}
