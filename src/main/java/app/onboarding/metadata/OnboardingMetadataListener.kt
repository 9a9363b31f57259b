package app.onboarding.metadata

/** Implemented by the activity hosting the onboarding steps; the steps report through it that they are done. */
interface OnboardingMetadataListener {
    /** The profile questions (CPF metadata) are answered or there were none to answer. */
    fun onMetadataComplete()

    /** The contact-sharing step is done. */
    fun onContactSharingFinished()
}
