/*
 * Declares the suspend calls that the repositories make on the backend; every call answers a
 * NetworkResponse. MeetingRepositoryImpl and NativeListRepositoryImpl cast it to
 * NetworkResponse.Success for the body, to NetworkResponse.Error.ApiError for the HTTP code (409
 * on meeting actions), or read an Error's message. Most calls take a container id, which those
 * callers take from the session's currentContainerId, skipping the call without one. Where the
 * type argument is nullable, a Success may carry a null body, which those callers fold into the
 * same null as a failure.
 */
package app.network

import at.intros.api.NetworkResponse
import at.intros.api.models.ConfigCallResultApplication

/** The app's REST backend. Each call answers with the parsed body or the error. */
interface RestApi {
    /**
     * Takes no container or token argument, and its type argument is non-null, unlike most calls
     * here.
     */
    suspend fun getApplicationConfig(): NetworkResponse<ConfigCallResultApplication>

    /** Translations as a JSON object of strings, optionally under "data". */
    suspend fun downloadDefaultTranslations(token: String, locale: String): NetworkResponse<String>

    /**
     * Takes applicationId besides the token and locale of the default download; like the other
     * translation calls it answers raw text, left for the caller to parse.
     */
    suspend fun downloadPreferredTranslations(token: String, applicationId: String, locale: String): NetworkResponse<String>

    /**
     * Takes the same token and locale and gives the same raw String answer as
     * downloadDefaultTranslations, so a caller can read either result the same way.
     */
    suspend fun downloadSpecificTranslations(token: String, locale: String): NetworkResponse<String>

    // -- users and sessions --

    /** POST auth/login {"email", "password"}: {"token", "user_id"}; 401 wrong password, 404 unknown e-mail, 429 too many failed tries. */
    suspend fun login(email: String, password: String): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?>

    /** POST auth/email-check {"email"}: {"name", "activated"} of the e-mail's user; 404 unknown e-mail. */
    suspend fun checkEmail(email: String): NetworkResponse<at.intros.api.models.responses.EmailCheckResponse?>

    /** POST auth/password-check {"password"}: accepted as a new password, or 422 with the rule it breaks. */
    suspend fun checkPassword(password: String): NetworkResponse<Any?>

    /** POST auth/badge-verification {"badge_id", "email"}: 404 no such badge for the e-mail, 409 its account has a password already. */
    suspend fun verifyBadge(badgeId: String, email: String): NetworkResponse<Any?>

    /** POST auth/account {"email", "password", "badge_id"}: sets the badge holder's first password; 401 e-mail and badge do not match, 409 claimed, 422 password rules. */
    suspend fun createAccount(email: String, password: String, badgeId: String): NetworkResponse<Any?>

    /** POST auth/anonymous: a new anonymous user's {"token", "user_id"}; 403 when the application has no anonymous login. */
    suspend fun loginAnonymously(): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?>

    /**
     * POST auth/guest {"email", "container_id", "registration_id", "agreement_id"[, "name"]}: the guest's {"token", "user_id"};
     * 422 invalid email, 409 the e-mail belongs to a non-guest user, 403 guest login off, 429 too many tries.
     */
    suspend fun registerGuest(email: String, containerId: Long, registrationId: Int, name: String?, agreementId: Int): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?>

    /** GET auth/sso/saml-info: {"url", "headers"} of the SAML IdP's login page; 404 when SAML login is not set up. */
    suspend fun getSamlLoginInfo(): NetworkResponse<at.intros.api.models.responses.SamlLoginInfoResponse?>

    /** POST auth/sso/token {"token", "container_id", "protocol", "idp_name"}: exchanges an IdP token for {"token", "user_id"}; 401 not valid. */
    suspend fun loginWithSsoToken(token: String, containerId: String?, protocol: String?, idpName: String?): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?>

    /** POST auth/sso/credentials {"username", "password", "protocol", "idp_name"}: IdP user and password for {"token", "user_id"}; 401 not valid. */
    suspend fun loginWithSsoCredentials(username: String, password: String, protocol: String?, idpName: String?): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?>

    /** POST auth/sso/saml {"token"}: exchanges a SAML token for {"token", "user_id"}; 401 not valid. */
    suspend fun loginWithSamlToken(token: String): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?>

    /** POST auth/password-reset {"email"}: mails a link that signs in and sets a new password; 404 unknown e-mail, 429 too many mails. */
    suspend fun requestPasswordReset(email: String): NetworkResponse<Any?>

    /** POST auth/badge-reminder {"email"}: mails the user's badge id; 404 no badge for the e-mail, 429 too many mails. */
    suspend fun sendBadgeReminder(email: String): NetworkResponse<Any?>

    /** PUT users/me/current-container {"container_id"}: the user with the new current container; 403 not one of the user's. */
    suspend fun setCurrentContainer(containerId: Long): NetworkResponse<at.intros.api.models.responses.SessionUser?>

    /** GET users/me: the signed-in user of the access token. */
    suspend fun getMe(): NetworkResponse<at.intros.api.models.responses.SessionUser?>

    /** GET users/me/containers: the containers (events) the user belongs to. */
    suspend fun getUserContainers(): NetworkResponse<List<app.ad.AdState>?>

    /** GET users/{uid}: the user's profile. */
    suspend fun getUserById(userId: Long): NetworkResponse<at.intros.api.models.User?>

    /** POST users/{uid}/picture?container_id, multipart part "picture": the new picture's {"url"}. */
    suspend fun userPostImage(userId: Long, containerId: Long, picture: okhttp3.MultipartBody.Part): NetworkResponse<at.intros.api.models.responses.UrlResponse?>

    /** GET users/me/otp-token: {"otp_token"}. */
    suspend fun getOtpToken(): NetworkResponse<at.intros.api.models.responses.OtpTokenResponse?>

    /** POST users/me/otp-verification {"phone", "otp"}; the answer's body is not read. */
    suspend fun verifyOtp(phone: String, otp: String): NetworkResponse<Any?>

    /** POST auth/logout: ends the session of the access token. */
    suspend fun logout(): NetworkResponse<Any?>

    /** DELETE users/me: deletes the signed-in user's account. */
    suspend fun deleteUser(): NetworkResponse<Any?>

    /** GET users/{uid}/calendar: the {"url"} of the user's calendar subscription. */
    suspend fun calendarSync(userId: Long): NetworkResponse<at.intros.api.models.responses.UrlResponse?>

    /** PATCH users/{uid} with the profile changes (null fields left out): the updated user. */
    suspend fun patchMe(userId: Long, me: at.intros.api.models.postmodels.PostMe): NetworkResponse<at.intros.api.models.User?>

    /** PATCH users/{uid} {"name"}: the updated user. */
    suspend fun updateUser(userId: Long, name: String): NetworkResponse<at.intros.api.models.User?>

    /** GET users/{uid}/scan-id: {"scan_id"}, the id in the user's QR code. */
    suspend fun getQRCodeScanId(userId: Long): NetworkResponse<at.intros.api.models.responses.ScanIdResponse?>

    /** GET containers/{cid}/extensions: the tiles of the event's More tab, in display order. */
    suspend fun getExtensions(containerId: Long): NetworkResponse<List<extension.Extension>?>

    /** GET containers/{cid}/session-scans: the sessions whose attendees the user may scan in (More tab). */
    suspend fun getSessionScans(containerId: Long): NetworkResponse<List<at.intros.api.models.SessionScanItem>?>

    // -- things, connections and lists --

    /**
     * GET containers/{cid}/meetings/slots?other_id[&meeting_id][&timezone]: the days on which the user can meet
     * the thing [otherId], each with its free slots and their locations, as [{"date" ("yyyy-MM-dd"), "date_long"
     * (epoch seconds), "timeslots": [{"id", "time_start", "time_end" (epoch seconds), "timezone",
     * "display_string", "locations": [{"location_name"}]}]}]; meeting_id: the meeting being rescheduled, whose own
     * slot counts as free; timezone: the zone the times are shown in (the device's for virtual events).
     */
    suspend fun getMeetingSlots(containerId: Long, otherId: Long, meetingId: Int?, timezone: String?): NetworkResponse<List<at.intros.api.models.meeting.MeetingDate>?>

    /**
     * POST containers/{cid}/meetings {"recipient_id", "timeslot_id", "location_name", "message"}: asks the thing
     * for a meeting in the slot at the location; answers the new (pending) meeting; 409 when the user has no
     * pending requests left, 422 when the slot or location is no longer free.
     */
    suspend fun createMeeting(containerId: Long, recipientId: Long, timeslotId: Long, locationName: String, message: String?): NetworkResponse<at.intros.api.models.meeting.Meeting?>

    /**
     * POST containers/{cid}/meetings/{mid}/reschedule {"timeslot_id", "location_name", "message"}: moves the
     * user's meeting to the slot and location, pending again; answers the meeting; 404 unknown meeting, 422 slot
     * or location no longer free.
     */
    suspend fun rescheduleMeeting(containerId: Long, meetingId: Int, timeslotId: Long, locationName: String, message: String?): NetworkResponse<at.intros.api.models.meeting.Meeting?>

    /**
     * GET containers/{cid}/chats?page[&query]: a page (from 1) of the user's chats, the latest first, as
     * [{"thing_id", "name", "picture_url", "last_message", "last_message_date" (epoch seconds, as text),
     * "last_message_is_read" (0/1), "new_messages_count"}]; query keeps the chats whose name contains it
     * (any case); empty after the last page.
     */
    suspend fun getChatList(containerId: Long, page: Int, query: String?): NetworkResponse<List<at.intros.api.models.ChatItem>?>

    /** GET containers/{cid}/chats/{other}/messages: the chat between the user and the thing, oldest message first. */
    suspend fun getChatMessages(containerId: Long, otherId: Long): NetworkResponse<List<at.intros.api.models.ChatMessage>?>

    /** POST containers/{cid}/chats/{other}/messages {"message"}: sends a chat message to the thing; answers the stored message. */
    suspend fun sendChatMessage(containerId: Long, otherId: Long, message: String): NetworkResponse<at.intros.api.models.ChatMessage?>

    /** GET containers/{cid}/recommendations?page: a page (from 1) of swipe cards, the profiles recommended to the user; empty after the last. */
    suspend fun getRecommendations(containerId: Long, page: Int): NetworkResponse<List<at.intros.api.models.User>?>

    /** POST containers/{cid}/swipes {"thing_id", "answer": "yes"|"no", "swipe_token"}: the user's answer to a swipe card. */
    suspend fun answerSwipe(containerId: Long, thingId: Long, answer: String, swipeToken: String?): NetworkResponse<Any?>

    /** POST containers/{cid}/things/{other}/intro-message {"message"}: sends the user's introduction (handshake) message to the thing. */
    suspend fun sendIntroMessage(containerId: Long, otherId: Long, message: String): NetworkResponse<Any?>

    /** POST containers/{cid}/things/{id}/flag: reports the profile [thingId] to the organisers. */
    suspend fun flagThing(containerId: Long, thingId: Long): NetworkResponse<Any?>

    /**
     * GET containers/{cid}/profile-lists/{type}?page[&query]: a page (from 1) of the profiles of one of the user's
     * lists, type interested, interested_in_you, skipped, scanned or scanned_you; empty after the last.
     */
    suspend fun getProfileList(containerId: Long, type: String, page: Int, query: String?): NetworkResponse<List<at.intros.api.models.User>?>

    /** GET containers/{cid}/scans/{scanId}: who a scanned badge or QR code stands for, {"scan_id", "things": [{"thing_id", "name"}]}; 404 unknown code. */
    suspend fun getScan(containerId: Long, scanId: String): NetworkResponse<at.intros.api.models.responses.BadgeScanResponse?>

    /** POST containers/{cid}/scans {"scan_id", "offline"}: records that the user scanned the code (offline: it was stored while offline); 404 unknown code. */
    suspend fun uploadScan(containerId: Long, scanId: String, offline: Boolean): NetworkResponse<Any?>

    /** POST containers/{cid}/sessions/{sid}/scans {"code", "scanned_at" (epoch seconds)}: checks the attendee of the code in at the session, {"name"}; 404 unknown code, 409 not registered. */
    suspend fun scanSessionAttendee(containerId: Long, sessionId: Long, code: String, scannedAt: Long): NetworkResponse<at.intros.api.models.responses.SessionScanResponse?>

    /**
     * GET containers/{cid}/home-feed: the home feed of the container, its blocks from the top, as
     * [{"details": {id, position, type, layout, content_type, action, title, ...}, "items": [{type,
     * entity_id, thing_id, name, ...}]}].
     */
    suspend fun getHomeFeed(containerId: Long): NetworkResponse<List<app.block.BlockEntity>?>

    /**
     * GET containers/{cid}/lists/things?context_id&page[&query][&sort_key][&group_key][&filter[<key>]=<value>, repeated]:
     * one page (from 1) of the things of the native list [contextId]; the backend sets the page
     * size, and a page after the last one is empty.
     */
    suspend fun getListThings(containerId: Long, contextId: Long, page: Int, query: String?, sortKey: String?, groupKey: String?, filters: Map<String, List<String>>): NetworkResponse<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>?>

    /** GET things/{id}?container_id: one thing's profile. */
    suspend fun getThing(thingId: Long, containerId: Long): NetworkResponse<at.intros.api.models.User>

    /** GET containers/{cid}/things/interested?query&fields&page: the things the user is interested in that match [query]. */
    suspend fun getInterestedSearchList(query: String, containerId: Long, fields: String, page: Int): NetworkResponse<ArrayList<at.intros.api.models.ListExpandedModel.ListExpandedUser>?>

    /** POST containers/{cid}/ping; the answer's body is not read. */
    suspend fun ping(containerId: Long): NetworkResponse<Any?>

    /** GET users/{uid}/connections/{other}?container_id. */
    suspend fun getConnectionToUser(userId: Long, otherId: Long, containerId: Long): NetworkResponse<at.intros.api.models.Connection>

    /** GET containers/{cid}/companies/{companyId}/things?fields(repeated)&sort&order&filter&limit. */
    suspend fun getNativeList(containerId: Long, companyId: Long, fields: List<String>, sort: String?, order: String?, filter: String?, limit: Int?): NetworkResponse<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>?>

    /** POST containers/{cid}/things/{other}/approval {"approval": "yes"|"no", "reason"}. */
    suspend fun checkApproval(containerId: Long, approval: String, otherId: Long, reason: String): NetworkResponse<Any?>

    /** POST containers/{cid}/things/{other}/subscription {"approval": "yes"|"no", "reason"}. */
    suspend fun getSubscriptionStatus(otherId: Long, containerId: Long, approval: String, reason: String): NetworkResponse<Any?>

    /** GET containers/{cid}/meetings/pending-count?meeting_event. */
    suspend fun getPendingMeetingCount(containerId: Long, meetingEvent: String): NetworkResponse<at.intros.api.models.meeting.MeetingLimitInfo>

    /** DELETE users/{uid}/swipes/interested/{other}?container_id. */
    suspend fun removeInterestedSwipe(userId: Long, otherId: Long, containerId: Long): NetworkResponse<Any?>

    /** DELETE users/{uid}/swipes/skipped/{other}?container_id. */
    suspend fun removeSkippedSwipe(userId: Long, otherId: Long, containerId: Long): NetworkResponse<Any?>

    /** DELETE users/{uid}/connections/{other}; the body, if any, is handed back as parsed JSON. */
    suspend fun deleteConnection(userId: Long, otherId: Long): NetworkResponse<Any?>

    /** GET containers/{cid}/things/filtered?page&limit&query&qualities&filter_by(repeated)&preset_event_id&preset_purpose_id. */
    suspend fun getFilteredList(containerId: Long, page: Int, limit: Int, query: String, qualities: String, filterBy: List<Int>, presetEventId: String?, presetPurposeId: String?): NetworkResponse<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>?>

    /** GET containers/{cid}/things/{other}/contact-info: the other thing's contact values (e-mail, phone, ...). */
    suspend fun getContactInfo(otherId: Long, containerId: Long): NetworkResponse<List<at.intros.api.models.Rtm>?>

    /** GET [url], absolute or relative to the base URL: a promoted (featured) list of things. */
    suspend fun getDynamicList(url: String): NetworkResponse<ArrayList<at.intros.api.models.ListExpandedModel.ListExpandedUser>?>

    // -- teams and leads --

    /** The user's team token in a container. */
    suspend fun getTeamToken(containerId: Long): NetworkResponse<at.intros.api.models.responses.TeamTokenResponse?>

    /** The container's teams that the token gives access to. */
    suspend fun getTeamDetails(containerId: Long, teamUserToken: String): NetworkResponse<List<at.intros.api.models.responses.TeamDetails>?>

    /** The team's contact record for the contact thing [contactThingId] at the event. */
    suspend fun getContactID(teamId: Long, eventId: Long, contactThingId: Long, teamUserToken: String): NetworkResponse<at.intros.api.models.responses.TeamContactResponse?>

    /**
     * Carries teamId, contactId and eventId like updateTeamEvent and getTeamEvents, plus a type
     * and text content, but takes no teamUserToken; the answer is a nullable TeamNoteResponse.
     */
    suspend fun createNote(teamId: Long, contactId: Long, eventId: Long, type: String, content: String): NetworkResponse<at.intros.api.models.responses.TeamNoteResponse?>

    /** Updates the team event (note) [teamEventId] of the contact. */
    suspend fun updateTeamEvent(teamId: Long, eventId: Long, contactId: Long, teamUserToken: String, teamEventId: Long): NetworkResponse<com.google.gson.JsonElement?>

    /**
     * Takes a userId where the other team calls take a contactId, and points as a Float; no
     * teamUserToken is passed, and visibleName is sent with the score.
     */
    suspend fun updateLeadScore(teamId: Long, userId: Long, eventId: Long, points: Float, visibleName: String): NetworkResponse<at.intros.api.models.responses.LeadScoreResponse?>

    /** One page (from 1) of the team's history with a contact. */
    suspend fun getTeamEvents(teamId: Long, eventId: Long, contactId: Long, teamUserToken: String, page: Int, limit: Int): NetworkResponse<List<at.intros.api.models.teams.TeamEvent>?>

    // -- sessions, schedule and search --
    /**
     * The sessions of the event programme of [containerId]: all of them, or those of one programme
     * extension; narrowed by [query] (name, location, track) and [filters] (root filter key to the
     * selected value ids). [cacheBuster] asks for a fresh answer.
     */
    suspend fun getEventProgram(containerId: Long, extensionId: Int?, query: String?, filters: Map<String, List<String>>, language: String, cacheBuster: Int?): NetworkResponse<List<at.intros.api.models.EventProgramItem>?>

    /** One page of the global search in a container: raw results, each a map with a "search_class". */
    suspend fun globalSearch(containerId: Long, query: String, page: Int): NetworkResponse<List<Map<String, Any?>>?>

    /** The session in the given language (a tag such as "en-US"); 403 when only speakers may see it. */
    suspend fun getSessionDetails(sessionId: String, language: String): NetworkResponse<List<at.intros.api.models.EventProgramItem>?>

    /** Adds the session to the user's schedule; 409 when it overlaps others and conflicts were not accepted. */
    suspend fun updateSchedule(sessionId: String, userId: String, acceptConflicts: Boolean): NetworkResponse<Any?>

    /**
     * Takes the same String sessionId and userId as updateSchedule, without its acceptConflicts
     * flag; with Any? as the body type, a caller can read only whether it succeeded and the error.
     */
    suspend fun removeFromSchedule(sessionId: String, userId: String): NetworkResponse<Any?>

    /**
     * The list type is nullable, so a caller has to handle a Success with a null body as well as
     * an empty list.
     */
    suspend fun getSessionSponsor(sessionId: String): NetworkResponse<List<at.intros.api.models.SessionSpecialSponsor>?>

    /** POST sessions/{id}/feedback: the user's answer whether (and how well) the session took place for them. */
    suspend fun postSessionFeedback(sessionId: String, userId: String, feedback: Int): NetworkResponse<Any?>

    // -- notifications and banners --
    /** GET containers/{cid}/ads: the container's banner ads. */
    suspend fun getContainerAds(containerId: Long): NetworkResponse<List<at.intros.api.models.BannerAdInfo>?>

    /** POST containers/{cid}/ads/{bannerId}/clicks {"user_id", "action", "media_type"}. */
    suspend fun postBannerAdClick(containerId: Long, bannerId: Long, userId: Long, action: String, mediaType: String): NetworkResponse<ads.banner.MediaMetadata?>
    /**
     * Keyed by user id alone, without a container id; the answer is a single
     * NotificationsArrayModel, not a list, and may be null inside a Success.
     */
    suspend fun getNotifications(userId: Long): NetworkResponse<at.intros.api.models.NotificationsArrayModel?>

    /** The user acted on a notification; a null action posts a JSON null. */
    suspend fun postNotificationAction(notificationId: Long, action: at.intros.api.models.postmodels.PostNotificationAction?): NetworkResponse<Any?>

    // -- filters and native lists --

    /** GET containers/{cid}/event-program/filters?limit&page[&types]: a page (from 1) of the programme's root filters. */
    suspend fun getEventProgramFilters(containerId: Long, limit: Int, page: Int, types: String?): NetworkResponse<List<at.intros.api.models.RootFilterValue>?>

    /**
     * GET containers/{cid}/event-program/filters/{key}/values[?limit&last_value&search&timezone]: the
     * values of the root filter [key], those after [lastValue] and matching [search] when given.
     */
    suspend fun getEventProgramFilterValues(containerId: Long, key: String, limit: Int?, lastValue: String?, search: String?, timezone: String?): NetworkResponse<List<at.intros.api.models.FilterValue>?>

    /** GET containers/{cid}/lists/filters?context_id&list&limit: the root filters of the native list [list] in the context [contextId]. */
    suspend fun getNativeListFilters(containerId: Long, contextId: Long, list: String, limit: Int): NetworkResponse<List<at.intros.api.models.RootFilterValue>?>

    /** GET containers/{cid}/search/filters?keyword&limit: the root filters of the things that match [keyword]. */
    suspend fun searchNativeListFilters(containerId: Long, keyword: String, limit: Int): NetworkResponse<List<at.intros.api.models.RootFilterValue>?>

    /**
     * GET containers/{cid}/lists/filters/{key}/values: the values of a native list's root filter
     * [key], in the context [contextId] and list [list], or among the things matching [keyword];
     * the other arguments (search text, tree level, sort key, the value to continue after, page
     * size) go as given when not null.
     */
    suspend fun getNativeListFilterValues(
        containerId: Long, key: String, contextId: String?, list: String?, keyword: String?, search: String?,
        level: Int?, sortKey: String?, lastValue: String?, limit: Int?,
    ): NetworkResponse<List<at.intros.api.models.FilterValue>?>

    // -- tracking --

    /** POST cdp/events {"cdp_token", "event", "properties"}; the answer's body is not read. */
    suspend fun trackCdpEvent(cdpToken: String?, event: String, properties: Map<String, Any?>): NetworkResponse<Any?>

    // -- onboarding --

    /** The custom profile fields (CPF metadata) of the user's current container. */
    suspend fun getCpfMetadata(): NetworkResponse<List<at.intros.api.models.cpf.CpfData>?>

    /** The options of the profile field [metadataId], named in [locale]. */
    suspend fun getCpfMetadataValues(metadataId: Long, locale: String): NetworkResponse<List<at.intros.api.models.cpf.CpfDataValue>?>

    /** The user's values of the profile field [metadataId]. */
    suspend fun getUserCpfValues(userId: Long, metadataId: Long): NetworkResponse<List<String>?>

    /** Replaces the user's values of the profile field [metadataId]. */
    suspend fun putUserCpfValues(userId: Long, metadataId: Long, values: List<String>): NetworkResponse<Any?>

    /** The user's contact sharing setting. */
    suspend fun getContactSharing(userId: Long): NetworkResponse<at.intros.api.models.ContactSharingInfo?>

    /** Ends the user's onboarding; refused while a required profile field has too few values. */
    suspend fun postOnboardingCompletion(userId: Long): NetworkResponse<Any?>
    // -- the user's schedule (meeting list) --

    /**
     * GET containers/{cid}/schedule: the user's schedule as {"items": [ScheduleItem], "meeting_limit"}: the
     * meetings (requested, received, accepted, declined, recommended) and sessions, sorted by start; meeting_limit
     * is the number of meeting requests the user may still send.
     */
    suspend fun getSchedule(containerId: Long): NetworkResponse<at.intros.api.models.responses.ScheduleResponse?>

    /**
     * POST containers/{cid}/meetings/{mid}/{action}, action one of "accept", "decline" (by the invited party),
     * "cancel" (by the requestor), "add" (take a recommended meeting); 409 when the meeting can no longer take the
     * action (or, for "add", the meeting has no places left).
     */
    suspend fun postMeetingAction(containerId: Long, meetingId: String, action: String): NetworkResponse<Any?>

    /** DELETE containers/{cid}/meetings/{mid}/recommended: skips a recommended meeting. */
    suspend fun skipRecommendedMeeting(containerId: Long, meetingId: String): NetworkResponse<Any?>

    /**
     * POST containers/{cid}/meetings/{mid}/rating {"rating"}: the user's rating of a past meeting, 2 good, 1 bad,
     * 0 did not take place; 404 unknown meeting.
     */
    suspend fun rateMeeting(containerId: Long, meetingId: String, rating: Int): NetworkResponse<Any?>

    // -- meeting feedback (the meeting detail's feedback card and dialog) --

    /** GET containers/{cid}/meetings/{mid}: the meeting with its parties, the users' ratings and reasons; 404 unknown. */
    suspend fun getMeeting(containerId: Long, meetingId: String): NetworkResponse<at.intros.api.models.meeting.Meeting?>

    /** GET containers/{cid}/meetings/feedback-reasons?type_ids=: the event's rating reasons for a party of these types. */
    suspend fun getFeedbackReasons(containerId: Long, typeIds: List<Int>): NetworkResponse<List<at.intros.api.models.ExtendedFeedbackItem>?>

    /**
     * POST containers/{cid}/meetings/{mid}/feedback {"rating", "extended_feedback_ids"}: the user's rating of a past
     * meeting with its reasons; 400 a reason not of this rating, 409 not ended.
     */
    suspend fun postMeetingFeedback(containerId: Long, meetingId: String, rating: Int, extendedFeedbackIds: List<Int>): NetworkResponse<Any?>

    /** GET containers/{cid}/chats/{otherId}/meeting: the open meeting with the person (pending or accepted, not ended), or null. */
    suspend fun getChatMeeting(containerId: Long, otherId: Long): NetworkResponse<at.intros.api.models.meeting.Meeting?>

    // -- the user detail page --

    /**
     * GET containers/{cid}/things/{other}/meetings: the user's meetings with the person [thingId] in the container
     * (Meeting: meeting_id, status, location, date_start_millis, date_end_millis, timezone, requestor(_id),
     * recipient(_id)), by start.
     */
    suspend fun getMeetingsWithThing(containerId: Long, thingId: Long): NetworkResponse<List<at.intros.api.models.meeting.Meeting>?>
}
