/*
 * Fetches notifications for the session user from the REST API, stores them through the database's
 * relationship DAO and posts user actions on single notifications. fetchNotifications writes
 * results to the database rather than returning them, so callers see new data by observing
 * getNotifications. Both network calls run on the injected context, which defaults to the IO
 * dispatcher. Callbacks receive only error messages.
 */
package app.notifications

import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.NotificationsArrayModel
import at.intros.api.models.postmodels.PostNotificationAction
import app.sync.entity.Notification2
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.RestApi
import app.notifications.toNotificationEntities

class NotificationRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val database: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : NotificationRepository {

    override suspend fun fetchNotifications(
        onResult: ((String?) -> Unit)?
    ) = withContext(ioCoroutineContext) {
        // With no session or no user id, the call returns null without making a request or
        // invoking onResult.
        val userSession = userRepository.getUserSession() ?: return@withContext null
        val userId = userSession.userId ?: return@withContext null

        when (val result = restApi.getNotifications(userId.toLong())) {
            is NetworkResponse.Error -> {
                onResult?.invoke(result.message)
            }
            is NetworkResponse.Success -> {
                val notificationsArrayModel: NotificationsArrayModel? = result.body
                // A null body or null notification list becomes an empty list, which is still
                // passed to commitAll.
                val notificationsEntities =
                    (notificationsArrayModel?.notifications
                        ?.let { toNotificationEntities(it) }
                        ?: emptyList())

                database.relationshipDao.commitAll(notificationsEntities)
            }
        }
    }

    override suspend fun sendNotificationAction(
        notification: Notification2,
        onResult: (String?) -> Unit
    ) {
        withContext(ioCoroutineContext) {
            val id = notification.id
            val type = notification.type
            val value = notification.value

            // The action payload is sent only when both type and value are present; otherwise just
            // the id is posted, with a null body.
            val param = if (type != null && value != null) {
                PostNotificationAction(type, value)
            } else {
                null
            }

            when (val result = restApi.postNotificationAction(id, param)) {
                is NetworkResponse.Error -> {
                    // Only failures reach the callback, so onResult is never invoked after a
                    // successful post.
                    onResult.invoke(result.message)
                }
                is NetworkResponse.Success -> {
                    // nothing to do
                }
            }
        }
    }

    override fun getNotifications() =
        database.relationshipDao.notifications()
}
