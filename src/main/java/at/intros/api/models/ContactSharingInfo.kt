package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's contact sharing setting; passed as a fragment argument, hence Serializable. */
data class ContactSharingInfo(
    @SerializedName("contact_sharing") val contactSharing: ContactSharing? = null,
) : Serializable
