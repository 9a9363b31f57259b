package mapper

import at.intros.api.models.User
import container.ChangeEventDetail
import container.ContainerEntity

/** Turns the backend's user into the row stored for it. */
object UserMapper {

    /**
     * The row of [userId] with the user's name, picture, onboarding state and status. The container is left to the database
     * (app.sync.UserDao.insert stores it for the current one); the scan id comes from its own call.
     */
    @JvmStatic
    fun toChangeEvent(user: User, userId: Long): ContainerEntity = ContainerEntity(
        userId = userId,
        containerId = null,
        name = user.name,
        pictureUrl = user.pictureUrl,
        version = null,
        detail = ChangeEventDetail(user.onboardingCompleted),
        userStatus = user.userStatus,
        phoneNumber = user.phoneNumber,
        contactDetails = user.contactDetails,
    )
}
