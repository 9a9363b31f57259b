/*
 * Turns each contact setting into a profile patch that holds only that field, and reports success
 * as a Boolean.
 */
package app.eventqr

import app.repository.UserRepository
import at.intros.api.models.ContactSharing
import at.intros.api.models.postmodels.PostMe
import javax.inject.Inject

/**
 * Saves the signed-in user's contact sharing choice and shared e-mail address on the backend (profile patch) and
 * stores the user it answers with, from which the screen fills when it is opened again.
 */
class ContactSharingRepository @Inject constructor(
    private val userRepository: UserRepository,
) {
    /** Stores who may see the user's contact details; false without a signed-in user or when the backend refused. */
    suspend fun saveSharing(sharing: ContactSharing): Boolean = patch(PostMe(contactSharing = sharing))

    /** Stores the e-mail address the user shares; false without a signed-in user or when the backend refused. */
    suspend fun saveContactDetails(email: String): Boolean = patch(PostMe(contactDetails = email))

    /**
     * Any non-null answer from patchUser counts as saved; the returned user itself is not used
     * here.
     */
    private suspend fun patch(me: PostMe): Boolean = userRepository.patchUser(me) != null
}
