package thing

import at.intros.api.models.Connection
import at.intros.api.models.Rtm

/**
 * What the profile screen knows of the signed-in user's relation to a profile: their [connection]
 * (null when it could not be loaded or there is none to load) and the profile's [contact] values
 * (e-mail, phone, ...) that the user may see.
 */
data class ThingConnectionAndContact(
    val connection: Connection?,
    val contact: List<Rtm>?,
)
