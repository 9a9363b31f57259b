/*
 * Runs the post-login onboarding as a Navigation host built in code. createContentView supplies an
 * empty container with a fixed id, and onBindingReady puts a NavHostFragment into it and gives it
 * a graph of two fragment destinations: the questions and contact sharing. The questions
 * destination reaches contact sharing through the nextStep action. The activity finishes when
 * either step reports completion through the OnboardingMetadataListener callbacks, except that a
 * questions completion is ignored once contact sharing is current.
 */
package com.zenredor.ui.onboarding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.zenredor.R;

import app.onboarding.metadata.OnboardingMetadataListener;

/**
 * Onboarding after login (started by MainFragmentActivity while the user's onboarding is not
 * completed): hosts the onboarding steps, the profile questions (OnboardingMetadataFragment) and
 * then contact sharing (OnboardingContactSharingFragment, reached by the questions' "nextStep"),
 * and closes when they report that they are done.
 */
public final class OnboardingFlowActivity extends OnboardingBaseActivity implements OnboardingMetadataListener {

    @Override
    protected View createContentView() {
        FragmentContainerView container = new FragmentContainerView(this);
        // The fragment manager uses this id to restore the host after recreation, and
        // onBindingReady and onMetadataComplete look the host up by it, so the id must stay fixed.
        container.setId(R.id.onboarding_nav_host);
        return container;
    }

    /**
     * Adds the steps' host once (after a recreation the fragment manager restores it) and gives it
     * the steps' graph, which is built here and so has to be set again after a recreation.
     */
    @Override
    protected void onBindingReady() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        NavHostFragment host = (NavHostFragment) fragmentManager.findFragmentById(R.id.onboarding_nav_host);
        if (host == null) {
            host = new NavHostFragment();
            // commitNow runs the transaction at once, so the host exists before getNavController
            // is called below. Making it the primary navigation fragment lets system back pop its
            // back stack first.
            fragmentManager.beginTransaction()
                    .replace(R.id.onboarding_nav_host, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
        NavController navController = host.getNavController();
        navController.setGraph(buildGraph(navController));
    }

    /** The questions step (with contact sharing switched on) and the contact-sharing step it leads to. */
    private static NavGraph buildGraph(NavController navController) {
        NavGraph graph = new NavGraph(navController.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator fragmentNavigator = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class);

        FragmentNavigator.Destination questions = fragmentNavigator.createDestination();
        questions.setId(R.id.onboardingMetadata);
        // Destinations are given by class name, which the fragment navigator instantiates only
        // when navigating there, so a renamed or moved fragment class fails at that moment and not
        // at build time.
        questions.setClassName("com.zenredor.ui.onboarding.metadata.OnboardingMetadataFragment");
        questions.addArgument("showContactSharing", new NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(Boolean.TRUE).build());
        // This action id must be the one OnboardingMetadataFragmentDirections.nextStep uses;
        // otherwise navigating from the questions finds no matching action.
        questions.putAction(R.id.nextStep, new NavAction(R.id.onboardingContactSharing));

        FragmentNavigator.Destination contactSharing = fragmentNavigator.createDestination();
        contactSharing.setId(R.id.onboardingContactSharing);
        contactSharing.setClassName("com.zenredor.ui.onboarding.contactSharing.OnboardingContactSharingFragment");

        graph.addDestination(questions);
        graph.addDestination(contactSharing);
        graph.setStartDestination(R.id.onboardingMetadata);
        return graph;
    }

    /**
     * The questions are done. When the questions step has just moved on to contact sharing (the
     * navigation controller is already there), that step ends the onboarding; otherwise it ends here.
     */
    @Override
    public void onMetadataComplete() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.onboarding_nav_host);
        // A missing host counts as not being on contact sharing, so in that case the activity
        // finishes.
        NavDestination current = host != null ? host.getNavController().getCurrentDestination() : null;
        if (current != null && current.getId() == R.id.onboardingContactSharing) {
            return;
        }
        finish();
    }

    @Override
    public void onContactSharingFinished() {
        finish();
    }
}
