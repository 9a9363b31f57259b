package container

import androidx.room.ColumnInfo

/** Progress details of the stored user ([ContainerEntity]) in a container. */
data class ChangeEventDetail(
    /** False while the user still has to go through onboarding; null when unknown. */
    @ColumnInfo(name = "onboarding_completed")
    val onboardingCompleted: Boolean? = null,
)
