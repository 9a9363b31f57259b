/*
 * Gives the onboarding questions one navigation target, nextStep, an action without arguments
 * whose id the onboarding graph maps to contact sharing.
 */
package com.zenredor.ui.onboarding.metadata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenredor.R

/** Navigation from the onboarding questions: on to the contact-sharing step. */
class OnboardingMetadataFragmentDirections private constructor() {
    companion object {
        fun nextStep(): NavDirections = ActionOnlyNavDirections(R.id.nextStep)
    }
}
