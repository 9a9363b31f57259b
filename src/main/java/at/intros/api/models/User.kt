/*
 * Models a profile as Gson reads it from the API, holding nested groups, contact entries,
 * relationships, speaker sessions and extra info. The derived isUser flag and the accessor
 * functions expose the Gson-filled fields under the names callers expect. describeContents,
 * writeToParcel and CREATOR form the Parcelable path, which wraps Java serialization in both
 * directions.
 */
package at.intros.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A profile ("thing"): a person or an exhibitor. It travels in bundles both as Serializable and as
 * Parcelable; the Parcelable form writes the Serializable one, so every nested type must be
 * Serializable too.
 */
data class User(
    @SerializedName("id") val id: Long? = null,
    /** "user" for a person; other values are exhibitors and the like. */
    @SerializedName("type") val type: String? = null,
    @SerializedName("type_key_translation") val typeKeyTranslation: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("is_promoted") val promoted: Boolean = false,
    @SerializedName("can_meet") val canMeet: Boolean = false,
    /** 1 when this profile answered "yes" to the current user. */
    @SerializedName("did_answer_yes") val didAnswerYes: Int? = null,
    @SerializedName("groups") val groups: List<Group>? = null,
    @SerializedName("rtms") val nonLinkRtms: List<Rtm>? = null,
    @SerializedName("link_rtms") val linkRtms: List<LinkRtm>? = null,
    @SerializedName("relationships") val relationships: List<Relationship>? = null,
    @SerializedName("speaker_sessions") val speakerSessions: SpeakerSessions? = null,
    @SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
    /** Who may see this profile's contact details (the signed-in user's own setting on their profile). */
    @SerializedName("contact_sharing") val contactSharing: ContactSharing? = null,
    /** Whether this profile may be shown as a swipe card (recommendations). */
    @SerializedName("can_swipe") val isCanSwipe: Boolean? = null,
    /** Whether the signed-in user finished the event's onboarding (sent on the user's own profile only). */
    @SerializedName("onboarding_completed") val onboardingCompleted: Boolean? = null,
    /** The user's status in the current container, such as "hosted_buyer". */
    @SerializedName("user_status") val userStatus: String? = null,
    /** The phone number and the e-mail address the signed-in user shares (their own profile only). */
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("contact_details") val contactDetails: String? = null,
    /** The job title (the signed-in user's own profile). */
    @SerializedName("job_title") val jobTitle: String? = null,
) : Serializable, Parcelable {

    /** Read as a property (ThingViewModel) and called as a function (SwipeCardsAdapter). */
    @get:JvmName("getIsUser")
    val isUser: Boolean
        get() = type.equals("user", ignoreCase = true)

    // Kotlin allows this beside the property only because the property's getter is renamed to
    // getIsUser, so the two JVM methods do not clash. A null type compares unequal to "user" and
    // gives false.
    fun isUser(): Boolean = isUser

    // Gives callers isPromoted(); the property is named promoted, so its own getter is
    // getPromoted.
    fun isPromoted(): Boolean = promoted

    // Gives callers isCanMeet(); the property's own getter is getCanMeet.
    fun isCanMeet(): Boolean = canMeet

    // True for any extra_info object, even an empty one; only an absent or null field gives false.
    fun hasExtraInfo(): Boolean = extraInfo != null

    /** A group the profile belongs to, with the way its members meet. */
    data class Group(
        /** "in_person", "virtual" or "hybrid". */
        @SerializedName("access") val access: String? = null,
        @SerializedName("is_speed_networking") val isSpeedNetworking: Boolean = false,
    ) : Serializable {
        /**
         * A group whose JSON omits is_speed_networking keeps the false default and so counts as
         * not speed networking.
         */
        val isNotSpeedNetworking: Boolean get() = !isSpeedNetworking
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole object graph goes through Java serialization, so one nested value that is not
        // Serializable makes the write fail.
        dest.writeSerializable(this)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Reads back what writeToParcel wrote; the cast expects a serialized User at this
            // position of the parcel.
            override fun createFromParcel(source: Parcel): User = source.readSerializable() as User

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
