package app.eventqr

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ContactSharing
import at.intros.api.models.postmodels.PostMe
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the signed-in user's contact sharing choice and shared e-mail address on the backend (profile patch). */
class ContactSharingRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
) {
    /** Stores who may see the user's contact details; false without a signed-in user or when the backend refused. */
    suspend fun saveSharing(sharing: ContactSharing): Boolean = patch(PostMe(contactSharing = sharing))

    /** Stores the e-mail address the user shares; false without a signed-in user or when the backend refused. */
    suspend fun saveContactDetails(email: String): Boolean = patch(PostMe(contactDetails = email))

    private suspend fun patch(me: PostMe): Boolean = withContext(Dispatchers.IO) {
        val userId = userRepository.getSession()?.userId ?: return@withContext false
        restApi.patchMe(userId, me) is NetworkResponse.Success
    }
}
