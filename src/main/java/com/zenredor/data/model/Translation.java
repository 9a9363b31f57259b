/*
 * Holds the app's user-facing texts in two separate stores that never feed each other. One is a
 * key-to-text map, filled by addTranslationMap or swapped out by setTranslationMap, and read
 * through contains and getString. When the map has no usable text for a key, getString hands back
 * the key itself. The other is a long run of String fields that start with English defaults, read
 * and replaced through plain getters and setters or, for the public ones, by direct assignment.
 * Loading a map therefore changes no field, and setting a field adds nothing to the map. The
 * object is Serializable, so the map and every instance field travel with it; static members do
 * not.
 */
package com.zenredor.data.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Declared final, so no accessor can be overridden to add lookups or checks. Every getter returns
 * its field as stored and every setter assigns its argument as given. Reads never touch the map,
 * and nothing rejects null, empty or malformed text before a caller gets it back.
 */
public final class Translation implements Serializable {
   public static final int $stable = 8;
   /**
    * The single Companion instance, created once when the class is initialised. Companion declares
    * no fields or methods, so this reference carries no behaviour and no state of its own.
    */
   public static final Translation.Companion Companion = new Translation.Companion();
   /**
    * Starts as an empty HashMap. Until entries arrive, contains returns false for every key and
    * getString echoes every key back. HashMap accepts null values and one null key. A key stored
    * with a null value makes contains report true, yet getString still returns the key. The field
    * is not final, so setTranslationMap replaces the whole reference rather than the entries.
    */
   private Map<String, String> translationMap = new HashMap<>();
   /**
    * The default uses \r\n pairs as line breaks, with two pairs between paragraphs to leave a
    * blank line. A view that splits only on \n keeps a stray \r at each line end. The typographic
    * apostrophe needs the source to be compiled as UTF-8, or it turns into other characters.
    */
   private String aboutAboutUsBody = "We believe that the key to a better future lies in collaboration among professionals. Our aim is to facilitate this by building the fastest and easiest way to get handshakes and start collaborating with like-minded people. \r\n\r\nA place that doesn’t limit our ability to do so because of our location or existing connections. A place where the only thing that matters is two people being interested in collaborating with each other.\r\n\r\nSimply join the communities that interest you, get handshakes with fellow members, and start collaborating!";
   /**
    * Heading that goes with aboutAboutUsBody. The two are independent fields, so replacing one
    * through its setter leaves the other at its old text.
    */
   private String aboutAboutUsHeader = "About us";
   /**
    * The sentence names three inputs: date, time and location. These match the new-meeting header
    * defaults further down. No method here checks that any of them was filled; the wording is only
    * text and must be edited by hand if the form's required inputs change.
    */
   private String meetingErrorFillOutAllFields = "You need to fill out date, time and location to create a meeting.";
   /**
    * Label for people who showed interest in the user. It is read only through its getter;
    * getString does not fall back to it even for a key spelled like the field name.
    */
   private String homeInterestedInYou = "Interested In You";
   /**
    * The single quotes around the list name need no escaping inside a Java double-quoted literal.
    * A replacement that uses double quotes must write them as \".
    */
   private String homeInterested = "Your 'Interested' List";
   /**
    * Partner to homeInterested, with the same single-quote wrapping. The two labels are unrelated
    * fields, so restyling one leaves the other untouched.
    */
   private String homeSkipped = "Your 'Skip' list";
   private String homeRecommendationsHeader = "Recommendations";
   /**
    * Placeholder text only; it carries no search rule. Which fields a search matches is not
    * decided anywhere in this class.
    */
   private String exhibitorListSearchForName = "Search by name and keyword";
   /**
    * Generic no-results line. searchResultEmptyTitle and communitiesSearchNoneFound hold their
    * own, more specific wording and do not fall back to this field.
    */
   private String searchResultEmptyText = "Couldn't find anything";
   /**
    * Header half of an empty-list pair; emptyNativeListDescription is the body. A caller that
    * wants both must read both getters.
    */
   private String emptyNativeListHeader = "Your list is currently empty.";
   /**
    * A long single-line default with no embedded breaks, so wrapping is left entirely to whatever
    * lays the text out.
    */
   private String emptyNativeListDescription = "No profiles to display in this section right now. Enhance your network by exploring opportunities, making connections, and engaging with professionals to see them appear here.";
   /**
    * Public and without a getter or setter, like every public String field here. Callers read and
    * assign it directly, so no accessor sits in between, and renaming the field breaks each direct
    * reference.
    */
   public String exhibitorLinks = "Links";
   /**
    * The exhibitor link-label fields in this group all default to plain names and are public. Each
    * is replaced by assignment, not by a setter, and none of them is reachable through getString.
    */
   public String exhibitorLinksTwitter = "Twitter";
   /**
    * Public label with the same default-English, direct-access pattern as the link labels. It
    * holds only the heading text, not a description itself.
    */
   public String exhibitorDescription = "Description";
   public String exhibitorLinksLinkedIn = "LinkedIn";
   public String exhibitorLinksWebsite = "Website";
   public String exhibitorLinksFacebook = "Facebook";
   /**
    * Title only. The matching body is pendingMeetingLimitReached, which holds the [limit] token
    * the caller must fill in.
    */
   private String pendingMeetingsLimitReachedPopupTitle = "Pending meetings limit reached";
   /**
    * The three app-tour button labels are separate fields. Changing Done here does not touch
    * utilConfirm or any other confirm-style label.
    */
   private String apptourDone = "Done";
   private String apptourNext = "Next";
   /**
    * Same default as the public skip field, but the two are independent. Assigning skip directly
    * does not change what getApptourSkip returns.
    */
   private String apptourSkip = "Skip";
   /**
    * Shown for wrong credentials. loginPasswordInvalid and loginEmailBadgeComboError cover
    * narrower login failures with their own wording.
    */
   private String loginErrorGeneral = "Your credentials are not correct. Please try again.";
   private String toolbarMore = "More";
   /**
    * Idle and active labels for the same swipe control: Swipe here, Swiping on the next field. A
    * caller toggles by reading one getter or the other; nothing here tracks which state applies.
    */
   private String communitiesCommunitiesSwipeButton = "Swipe";
   private String communitiesCommunitiesSwipingButton = "Swiping";
   /**
    * The field name is used as it stands, and its getter and setter repeat the same spelling. Any
    * caller must use getCommunitiyNoCardsSwitch exactly.
    */
   private String communitiyNoCardsSwitch = "Change community";
   private String eventPickSelectAnEventHeader = "Select an Event";
   /**
    * The curly quotes around the button name are typographic characters, so the source must be
    * read as UTF-8. The quoted button name and the lower-case more tab are literal text and are
    * not pulled from toolbarMore, so renaming that tab leaves this sentence stale.
    */
   private String eventPickSelectAnEventBody = "You can always switch events by clicking on the “Switch event” button on the “more” tab";
   private String eventPickSearch = "Search for Events";
   private String eventPickEmptyHeader = "No available events";
   /**
    * The default embeds an HTML anchor with an inline style and escaped double quotes. It must go
    * through an HTML-aware renderer, or the tag markup shows as plain characters. Nothing in this
    * class parses it, so a plain-text replacement through the setter works too.
    */
   private String eventPickEmptyBody = "There are no available events for you, if you think this is a mistake please <a href=\"mailto:support@eventapp.example\" style=\"text-decoration: underline;\">Contact Support</a>.";
   /**
    * Event-search variant of the empty-result message. It sits beside searchResultEmptyText and
    * communitiesSearchNoneFound as a separate field with its own wording.
    */
   private String searchResultEmptyTitle = "Couldn't find any event by that name.";
   private String eventPickSelectButton = "Select";
   /**
    * Public label, assigned and read directly. It has no accessor pair, unlike most neighbouring
    * texts.
    */
   public String showInterest = "Show Interest";
   /**
    * %@ appears twice and marks where a person's name goes. It is not a java.util.Formatter
    * conversion, so passing this text to String.format throws UnknownFormatConversionException.
    * Replace every occurrence, for example with replace("%@", name); replaceFirst would leave the
    * second one unfilled.
    */
   private String communitiesInterestedSubTitle = "If you would like to talk to %@ , press interested. This is anonymous and only when %@ swipes interested back, you have a handshake.";
   /**
    * Title paired with communitiesInterestedSubTitle. It holds no token, so it can be shown as is.
    */
   private String communitiesInterestedTitle = "Interested?";
   private String communitiesLaterAlert = "Later";
   /**
    * Holds a single %@. The same substitution rule applies: use plain replacement, not
    * String.format, which rejects the @ conversion.
    */
   private String communitiesLaterSubTitle = "If you are not interested in talking to %@ , press later. This is anonymous and people will show up again.";
   private String communitiesLaterTitle = "Later?";
   private String communitiesNoCardsOverlayEndTitle = "Well done!";
   /**
    * Uses an angle-bracket token, <community>, unlike the %@ tokens in the neighbouring swipe
    * texts. A caller must replace this exact token, or the brackets appear verbatim.
    */
   private String communitiesNoCardsSingleCommunityBody = "You swiped everyone in the <community> Community.";
   private String communitiesPopupJoined = "Joined";
   private String communitiesPopupSearchBarPlaceholder = "Search Communities";
   /**
    * Settings section labels. Both are private with getters and setters, while some nearby labels
    * are public fields, so the access style has to be checked per field.
    */
   private String settingsGeneral = "General";
   private String settingsCommunity = "Community";
   /**
    * Public, with the same default as communitiesLaterAlert. They are distinct fields, so
    * assigning this overlay text does not change the alert label.
    */
   public String communitiesSwipeLeftOverlay = "Later";
   /**
    * Right-swipe overlay text, public and assigned directly. The exclamation mark is part of the
    * default, not added by any method.
    */
   public String communitiesSwipeRightOverlay = "Interested!";
   private String conversationInputHint = "Type message";
   private String editProfileBasicInfo = "Profile Details";
   /**
    * The parenthesised qualifier is part of the stored label. Callers that want just the word must
    * strip it themselves.
    */
   private String editProfileCompany = "(Most Recent) Company";
   private String editProfileDeleteAccount = "Delete account";
   private String deleteAccountModalPasswordHeader = "Password";
   /**
    * Confirmation for full accounts. editGuestAnonProfileConfirmDeleteAccount holds the guest and
    * anonymous variant, and choosing between the two is left to the caller.
    */
   private String editProfileConfirmDeleteAccount = "By deleting your account you will lose all your matchmaking data including meetings, connections and messages. Are you sure you want to delete your account?";
   /**
    * Guest and anonymous counterpart of editProfileConfirmDeleteAccount. The wording is kept
    * exactly as stored, and no method here alters or checks it.
    */
   private String editGuestAnonProfileConfirmDeleteAccount = "By deleting your account you all actions taken in the application will be deleted. Are you sure you want to delete your account?";
   /**
    * Hint text for the password input in the delete-account modal.
    * deleteAccountModalPasswordHeader is the heading for the same input.
    */
   private String deleteAccountModalPasswordBackgroundText = "Enter password";
   private String editProfileDeleteCompleted = "Profile deleted";
   /**
    * The default text is Summary, whatever the field name suggests. Callers of
    * getEditProfileJobCompany receive that word unless it was replaced.
    */
   private String editProfileJobCompany = "Summary";
   private String editProfileJobTitle = "(Most Recent) Job Title";
   private String editProfileLocation = "Location";
   /**
    * Shorter of two connection-error texts. errorConnectionAlertText adds a retry clause and drops
    * the final period, so the two are not interchangeable where punctuation matters.
    */
   private String errorConnectionAlert = "An error occurred. Please check your internet connection.";
   private String errorConnectionAlertText = "An error occurred. Please check your internet connection and try again";
   private String errorRandomErrorAlertText = "An error occurred";
   /**
    * The default ends with a trailing space. Concatenating another text after it yields one
    * separating space, and trimming the default would run the words together.
    */
   private String errorUnknownError = "An unknown error occurred ";
   /**
    * Holds an address rather than display wording. The getter returns whatever was last stored,
    * and the setter accepts any string without format checks, so a replacement must already be a
    * complete, usable address.
    */
   private String feedbackEmailAddress = "support@eventapp.example";
   /**
    * Subject line paired with feedbackEmailAddress. It is plain text with no tokens, so it can be
    * passed on unchanged.
    */
   private String feedbackEmailSubject = "Feedback for EventApp";
   /**
    * Holds a link, not a label. Like the address field it is never validated, so a malformed
    * replacement is returned as is.
    */
   private String mobileGeneralUserFeedbackLink = "https://feedback.eventapp.example/to/form-id";
   private String myProfileImageUploadFailed = "Something happened with your profile image upload. Please try again.";
   /**
    * The \n splits the default into two lines. A single-line layout shows the break as a wrapped
    * line or a visible gap, depending on how the text is drawn.
    */
   private String loginLoadingText = "All professionals in the world,\njust a handshake away";
   private String matchCongratulationsText = "Handshake!";
   /**
    * Holds the upper-case token <NAME>, also used by matchMutualInterestText. Other texts use
    * <user_name> or [user_name], so one substitution routine will not fill all of them.
    */
   private String matchHandshakeMsgFallback = "Hi <NAME>, great to meet you!";
   private String matchKeepSwipingButtonTitle = "Keep swiping";
   /**
    * Shares the <NAME> token with matchHandshakeMsgFallback. Replacing <NAME> leaves the rest of
    * the sentence intact, for example giving Ana and you want to talk to each other.
    */
   private String matchMutualInterestText = "<NAME> and you want to talk to each other";
   private String matchSendMessageButtonTitle = "Send Message";
   /**
    * Log Out here and Sign Out in settingsLogout are separate fields. Keeping the two actions
    * worded alike means setting both.
    */
   private String myProfileLogout = "Log Out";
   private String myProfileLogoutAlert = "Are you sure you want to log out?";
   private String profileSaveSuccess = "Profile updated successfully.";
   /**
    * Public, with no getter or setter. It is changed by direct assignment, unlike utilConfirm and
    * utilDelete next to it, which go through setters.
    */
   public String utilCancel = "Cancel";
   private String utilConfirm = "Confirm";
   private String utilDelete = "Delete";
   /**
    * Four dots in this default and three in nativeListFilterLoadingResults. The fields are
    * independent, so making them match means editing both.
    */
   private String utilLoading = "Loading....";
   private String loadMoreButtonError = "Error, Please reload";
   private String nativeListFilterLoadingResults = "Loading...";
   private String whiteLabelBadgeIdLandingScreenLoginButton = "Login";
   /**
    * Guest-login labels come in three variants across these fields: guest, guest-or-anonymous, and
    * anonymous-only. Which one applies is chosen outside this class.
    */
   private String loginGuestButton = "Login as a Guest";
   private String loginGuestAnonymousButton = "Continue as a Guest";
   private String loginAnonymousButton = "Login Anonymously";
   /**
    * The field name is used as it stands. Its getter getGripCompleteInvalidEmail repeats the same
    * spelling.
    */
   private String gripCompleteInvalidEmail = "Please enter a valid email address.";
   /**
    * A single long sentence with no tokens. It points the user back to the regular login, but that
    * link is made outside this class.
    */
   private String loginNonGuestError = "Email registered as a non-guest, you cannot login as a guest for this event, return to login instead";
   private String tooManyRequestsError = "Please wait and try again later";
   /**
    * Public yes/no pair next to the public utilOk. All three are read and assigned directly.
    */
   public String utilNo = "No";
   public String utilYes = "Yes";
   private String communitiesSearchNoneFound = "Couldn't find any community by that name.";
   public String utilOk = "OK";
   private String utilPlaceholderWriteHere = "Write here";
   private String utilRetry = "Retry";
   private String utilClose = "Close";
   /**
    * The [app_name] token in square brackets must be replaced by the caller. A substitution that
    * looks only for angle-bracket tokens leaves it visible.
    */
   private String whiteLabelLoginScreenDescription = "Welcome to [app_name]. Please log in below to get started.";
   private String utilSave = "Save";
   /**
    * Label for the about section. The section content comes from aboutAboutUsHeader and
    * aboutAboutUsBody, which this label does not reference.
    */
   private String settingsAboutUs = "About us & Legal";
   private String settingsUserFeedback = "User Feedback";
   /**
    * Sign Out wording, independent of myProfileLogout and its Log Out wording.
    */
   private String settingsLogout = "Sign Out";
   private String swipeScreenNavbarLeftHeader = "Currently discovering";
   private String swipeScreenSwitchButton = "Switch";
   private String profileHeadlineTitle = "Headline";
   private String toolbarHome = "Home";
   private String toolbarChats = "Chats";
   private String toolbarProfile = "Profile";
   /**
    * A long explanatory sentence with no tokens. It reads the same for every user, since nothing
    * here personalises it.
    */
   private String noConnectionsText = "Show interest in others, schedule meetings or start a chat to connect to other people. We have selected some profiles you might be interested in.";
   private String attendeeListTitle = "Attendee List";
   /**
    * Placeholder for searching session attendees. attendeeListTitle is a separate heading text.
    */
   private String mobileSessionAttendeeListSearchPlaceholder = "Session Attendees";
   /**
    * Contains a \n so the message spans two lines. The break sits after the possessive, by the
    * stored text, not by any layout rule here.
    */
   private String swipeScreenFetchingRecommendations = "Fetching your\nrecommendations...";
   /**
    * The label ends without punctuation because a partner name is expected after it. Nothing in
    * this class supplies or appends that name.
    */
   private String whiteLabelBadgeIdLandingScreenSponsorLabel = "In partnership with";
   private String utilAdd = "Add";
   /**
    * Section heading for recommendation preferences in the profile editor.
    * onboardingMetadataPlaceholder and profileMetadataText hold related but separate wording.
    */
   private String editProfileRecommendationsHeader = "Recommendation Preferences";
   private String meetingsAcceptButton = "Accept";
   private String meetingsDeclineButton = "Decline";
   private String meetingsRescheduleButton = "Reschedule";
   private String meetingsDeclined = "Declined";
   /**
    * A fragment that expects the scanned person's name after it. The name is not part of the
    * stored text.
    */
   private String scanYouScanned = "You scanned";
   private String mobileBadgeScanToastBodySuccess = "Press here to see full profile";
   /**
    * The scan-related texts that follow are all private with accessor pairs. The one exception is
    * the public scanActionError further down.
    */
   private String scanActionLabel = "Scan a Badge";
   private String scannedListLabel = "Your Scan List";
   private String scannedByListLabel = "Your Scanned By List";
   private String scanHeader = "Badge scanning";
   private String sessionScannerHeader = "Session Scanner";
   /**
    * Same default as sessionScannerHeader but a separate field. Changing the header through its
    * setter leaves this select-a-session text unchanged.
    */
   private String sessionScanSelectASession = "Session Scanner";
   private String sessionScanSearchSessions = "Search Sessions";
   /**
    * The [name] token in square brackets must be replaced before display, for example giving You
    * scanned Ana.
    */
   private String sessionScanToastSuccess = "You scanned [name]";
   private String sessionScanToastFail = "Session scan failed";
   private String scanErrorText = "Please try again";
   private String scanErrorHeader = "The Badge id scan failed";
   private String scanActionErrorLimit = "Unable to use Badge Scanner";
   /**
    * Offline limit message. mobileBadgeScanToastBody is the text for a scan that was stored while
    * offline.
    */
   private String offlineScanLimitReached = "Please connect to a network in order to continue scanning";
   private String mobileBadgeScanToastHeader = "Badge id scanned successful";
   private String scanBadgeNotRecognized = "Badge Not Recognized";
   /**
    * Offline counterpart of mobileBadgeScanToastBodySuccess. Both are bodies for the same toast
    * header, chosen by the caller.
    */
   private String mobileBadgeScanToastBody = "Saved for later until connection is back";
   private String offlinePopupTitle = "You cannot perform this action";
   /**
    * The default ends with a trailing space, so any text appended directly keeps a single space
    * before it.
    */
   private String offlinePopupSubtext = "You need an internet connection to perform this action. ";
   /**
    * Public, read and assigned directly. Its name is the only link to the match screen; there is
    * no accessor.
    */
   public String matchMutualRequestButton = "Request a Meeting";
   private String meetingsScheduled = "Scheduled";
   private String meetingsExpired = "Expired";
   private String utilCompleted = "Completed";
   private String utilConfirmed = "Confirmed";
   /**
    * The default wording is Schedule, not Meetings, whatever the field name suggests. Readers of
    * getToolbarMeetings get Schedule unless it was replaced.
    */
   private String toolbarMeetings = "Schedule";
   /**
    * The new-meeting form texts come in three triplets covering date, time and location:
    * placeholders here, headers, then picker titles. Each of the nine is a separate field.
    */
   private String meetingsNewMeetingDatePlaceholder = "Tap to select date";
   private String meetingsNewMeetingTimePlaceholder = "Tap to select time";
   private String meetingsNewMeetingLocationPlaceholder = "Tap to select location";
   /**
    * Headers for the same three inputs named in meetingErrorFillOutAllFields. The wordings are
    * independent copies, not shared values.
    */
   private String meetingsNewMeetingDateHeader = "Date";
   private String meetingsNewMeetingTimeHeader = "Time";
   private String meetingsNewMeetingLocationHeader = "Location";
   /**
    * Picker titles, the last of the three new-meeting triplets.
    */
   private String meetingsNewMeetingDatePickerTitle = "Select a date";
   private String meetingsNewMeetingTimePickerTitle = "Select a time";
   private String meetingsNewMeetingLocationPickerTitle = "Select a location";
   /**
    * Title for rescheduling, distinct from meetingsRescheduleButton, which labels the action that
    * opens it.
    */
   private String meetingsRescheduleMeetingTitle = "Reschedule Meeting";
   /**
    * Error shown when creating a meeting fails. It carries no reason, since the text holds no
    * token for one.
    */
   private String teamsCreateMeetingError = "Unable to create meeting at this time.";
   /**
    * Empty-state text for scheduled meetings. It refers to pending meetings and chats by wording
    * only.
    */
   private String meetingsEmptyScheduled = "This is where you will find your scheduled meetings. Take a look at your pending meetings, request a meeting from your chats or press below to get handshakes";
   private String loginBadgeIdRetrieveSuccessButton = "Go to Log in";
   private String loginBadgeIdRetrieveSuccessHeader = "Email sent your way";
   /**
    * Holds the [email] token. The 1 minute in the sentence is only text; nothing here waits or
    * measures time.
    */
   private String loginBadgeIdRetrieveSuccessText = "An email has been sent to [email] to reset your password or a reminder of your badge. It can take up to 1 minute to receive the email";
   /**
    * Single sign-on field labels. loginSSOEmail uses the hyphenated E-mail, unlike the other email
    * labels in this class.
    */
   private String loginSSOEmail = "E-mail";
   private String loginSSOPassword = "Password";
   private String loginSSOErrorHeader = "Some problems";
   /**
    * Explanation paired with loginSSOErrorHeader. Neither one carries a token.
    */
   private String loginSSOErrorDescription = "Your user type is not allowed to take this action. If this is wrong, please contact the organizer with any questions.";
   private String meetingParticipantsTitle = "Participants";
   private String awaitingResponseText = "Awaiting response";
   /**
    * Splash text. It is independent of loginLoadingText, which has its own default and line break.
    */
   private String splashLoadingText = "Loading Your Experience";
   /**
    * Public connection-status texts start here. They are assigned and read directly, with no
    * accessor pair.
    */
   public String connectionError = "No internet connection";
   public String connectionRestored = "Back Online";
   public String promotedThingLabel = "Featured";
   /**
    * Public two-part error screen text; connectionErrorScreenText2 continues it. Each part is
    * stored whole, so changing one sentence means assigning that field only.
    */
   public String connectionErrorScreenText1 = "Lightning struck and no handshake could be made.";
   /**
    * Contains a typographic apostrophe, which needs UTF-8 source encoding to compile as intended.
    */
   public String connectionErrorScreenText2 = "Make sure you’re connected to the internet and please try again.";
   public String connectionErrorTitle = "Whoops!";
   private String toolbarNotifications = "Notifications";
   /**
    * Same default as gdprConsentConfirmationButton, but independent. Changing one label does not
    * change the other.
    */
   private String meetingsEmptyButton = "Start Networking";
   private String meetingsPending = "Pending";
   private String loginSSOLoginHint = "Login";
   /**
    * Names of the two schedule views. scheduleOverlayText quotes these names as literal copies, so
    * renaming a view here does not update that overlay.
    */
   private String scheduleButtonsMySchedule = "My Schedule";
   private String scheduleButtonsEventProgram = "Event Program";
   private String eventAgendaEmptyStateHeader = "No Sessions match your criteria";
   /**
    * Body for the empty agenda state. It pairs with eventAgendaEmptyStateHeader and mentions
    * filters only as wording.
    */
   private String eventAgendaNoFilteredResults = "Sorry, there is nothing to show for your chosen filters. Please select another option.";
   /**
    * The field name is used as it stands. Its getter and setter repeat the same prefix, so calls
    * must spell it exactly.
    */
   private String aid315whiteLabelLoginBadgeAndEmailEmail = "Email";
   private String sessionScreenTitle = "Session";
   private String sessionScreenAddToSchedule = "Add to schedule";
   private String sessionScreenRemoveFromSchedule = "Remove from schedule";
   private String sessionScreenShowMore = "Show more";
   /**
    * The field name starts with a capital S, unlike its show-more partner, while its getter and
    * setter use the regular getSessionScreenShowLess spelling. Code that touches the field
    * directly must use the capitalised name.
    */
   private String SessionScreenShowLess = "Show less";
   /**
    * Label for polling and Q&A. The ampersand is plain text here, not an HTML entity.
    */
   private String sessionScreenExternalPolling = "Polling and Q&A";
   private String meetingScheduleHeadline = "Meeting";
   /**
    * Button label shared in wording with meetingsEmptyButton, but held in a separate field.
    */
   private String gdprConsentConfirmationButton = "Start Networking";
   /**
    * Contains an HTML anchor with a fixed target. Only a full replacement through the setter
    * changes where the link points, and an HTML-aware renderer is needed to show it as a link.
    */
   private String loginAgreeDescription = "By logging in you agree to our <a href=\"https://eventapp.example/terms-of-use\">Terms & Conditions</a>";
   /**
    * Plain policy labels. moreTitlePrivacyPolicy repeats the first with a capital P and is a
    * separate field.
    */
   private String privacyPolicy = "Privacy policy";
   private String termsAndConditions = "Terms & Conditions";
   private String imprint = "Imprint";
   private String editProfileFirstNameLabel = "First Name";
   private String editProfileLastNameLabel = "Last Name";
   private String conversationSearchHint = "Search Chats";
   /**
    * A prefix word, meant to have other text after it. Nothing here adds a separator, so the
    * caller supplies the space.
    */
   private String searchEventPrefix = "Search";
   /**
    * The angle brackets are HTML-escaped (&lt; and &gt;), so after HTML decoding the text shows
    * tokens such as <meeting_limit>. Substitution must match whichever form the caller uses,
    * encoded or decoded. The "\n" breaks the line.
    */
   private String pendingMeetingTooltip = "There is a limit of &lt;meeting_limit&gt; meetings that you can have pending for &lt;event_name&gt;. \nYou can still request &lt;requests_left&gt; more meetings before you’ve reached the limit.";
   /**
    * Title for pendingMeetingTooltip, whose tokens are stored HTML-escaped. This title itself
    * holds no tokens.
    */
   private String pendingMeetingTooltipTitle = "Pending Meeting Limit";
   /**
    * Capitalised variant of privacyPolicy, kept separately for the more screen.
    */
   private String moreTitlePrivacyPolicy = "Privacy Policy";
   private String moreTitleAcceptableUsePolicy = "Acceptable Use Policy";
   /**
    * Public and assigned directly. It holds a fixed sentence with no token for the action name.
    */
   public String permissionForbiddenMessage = "This action is forbidden";
   /**
    * The field name is used as it stands. The text is fixed and points to the event organiser,
    * with no token inside.
    */
   private String gripIdNotValidMessage = "EventAppID is not valid, please contact event organiser.";
   private String emailInputHeader = "Enter your email";
   private String loginGuestAnonymousHeader = "Continue as a Guest";
   private String loginBadgeRegistrationHeader = "Enter your Badge ID";
   /**
    * Holds [event_name]. The same square-bracket token appears in aid315loginInstructions2 and
    * profileQRCodeText, so one replacement routine can fill all three.
    */
   private String emailInputText = "Enter the email address you provided when you registered for [event_name].";
   /**
    * Two-choice description that matches the guest and anonymous buttons in wording only.
    */
   private String loginGuestAnonymousDescription = "To login as a guest enter your email, or login anonymously";
   private String loginEmailPlaceholder = "Email Address";
   private String loginGuestEmailPlaceholder = "Email Address";
   private String loginSuccessHeader = "Successful login";
   private String loginSuccessDescription = "We will redirect you to the platform in a few seconds";
   /**
    * The field name is used as it stands. Its wording is close to emailInputText, but it is a
    * separate field with its own accessor pair.
    */
   private String aid315loginInstructions2 = "Type the email address you were provided when you registered for [event_name].";
   private String loginEmailContainerError = "Email address not registered for this event.";
   private String loginForgotPassword = "Forgot or don't know your password?";
   /**
    * Button text for requesting a magic link. The request itself is not made here.
    */
   private String loginEmailMagicLink = "Email me a magic link";
   private String loginPasswordInvalid = "Invalid password. Please try again";
   private String newLoginUserNotFound = "User account not available";
   private String loginClaimAccountSuccessHeader = "Success";
   private String loginBadgeIdInstructions = "Enter the Badge ID you received in your welcome email when you registered for the event.";
   private String loginClaimAccount = "Claim Account";
   private String loginForgotBadgeId = "Don't know your badge ID?";
   private String loginRequestBadgeReminder = "Request Reminder";
   /**
    * Two numbered badge errors: unrecognised here and already claimed next. Callers pick one by
    * field; the numbers carry no order or priority.
    */
   private String loginBadgeError1 = "Badge / Registration ID not recognized.";
   private String loginBadgeError2 = "Badge ID already claimed";
   private String loginUnknownError = "Something went wrong.";
   private String loginBadgeRegistration = "Badge ID";
   /**
    * Instruction shown during account creation. Minimum length and match rules are given in
    * passwordLength and passwordMatch.
    */
   private String loginCreateAccountBelow = "Please create a password for your account and use this password the next time you log in.";
   /**
    * The sentence mentions email and password. It is a fixed string, and nothing here links it to
    * loginBadgeError1.
    */
   private String loginEmailBadgeComboError = "Your email or password is not recognized, please try a different email address";
   private String loginCreateAccount = "Create Account";
   /**
    * The minimum of 6 appears only inside this sentence. No method here checks password length, so
    * a different rule elsewhere must be mirrored by editing this text, and the reverse.
    */
   private String passwordLength = "Password must have at least 6 characters";
   /**
    * Shown when the two password entries differ. confirmPassword labels the second entry.
    */
   private String passwordMatch = "Password doesn't match, try again";
   private String loginPasswordPlaceholder = "Password";
   private String loginCreatePassword = "Create password";
   private String confirmPassword = "Repeat password";
   private String loginPasswordHeader = "Enter your password";
   /**
    * Holds [event_name]. For example, an event named Expo yields Your Expo QR Code after
    * replacement.
    */
   private String profileQRCodeText = "Your [event_name] QR Code";
   /**
    * Fixed message with no count token. The maximum attendee number is not shown from this text.
    */
   private String sessionMaxAttendeesReached = "Maximum number of attendees reached";
   private String feedbackAlertFail = "Feedback submission failed, please try again";
   /**
    * Public rating texts start here and are assigned directly. This title holds [user_name] in
    * square brackets, while chatInterestedTitle uses <user_name> in angle brackets.
    */
   public String ratingButtonsMeetingTitle = "How would you rate your meeting with [user_name]?";
   public String ratingButtonsMeetingSubtitle = "Ratings are private and collected for statistical reasons only";
   public String ratingButtonsGood = "Good";
   public String ratingButtonsBad = "Bad";
   public String ratingButtonsMeetingDidntHappen = "Didn’t Happen";
   /**
    * Holds [session_name], which is replaced separately from the [user_name] of the meeting title.
    */
   public String ratingButtonsSessionTitle = "How would you rate the session [session_name]?";
   public String ratingButtonsDialogTitle = "Feedback is Anonymous";
   /**
    * Quotes the rating choices as literal copies inside typographic quotes; it does not read
    * ratingButtonsGood or the other label fields. Its middle choice reads Didn’t Go, while the
    * stored button label is ratingButtonsMeetingDidntHappen, so label edits must be repeated here
    * by hand.
    */
   public String ratingButtonsDialogSessionText = "To improve your experience at this and future events we kindly ask you to anonymously rate sessions with “Good”, “Didn’t Go” and “Bad”";
   public String ratingButtonsDialogMeetingText = "To improve your experience at this and future events we kindly ask you to anonymously rate meetings with “Good”, “Didn’t Happen” and “Bad”";
   /**
    * The quoted view names are literal copies of the scheduleButtons defaults inside typographic
    * quotes, not references to those fields.
    */
   private String scheduleOverlayText = "Use the top navigator to switch between “My Schedule” and “Event Program”";
   private String scheduleOverlayButtonText = "Got It";
   private String meetingSentStatusSent = "Sent";
   private String meetingSentStatusSeen = "Seen";
   /**
    * Onboarding hint. It mentions recommendations only as wording.
    */
   private String onboardingMetadataPlaceholder = "Please select some values to get better Recommendations";
   private String homeRecommendations = "Recommended For You";
   /**
    * Public, with the same default as apptourSkip. Assigning one leaves the other unchanged.
    */
   public String skip = "Skip";
   private String placesAvailable = "Places Available";
   private String tags = "Tags";
   private String meetingsNewMeetingCommentHeader = "Personal Message";
   private String meetingsNewMeetingCommentPlaceholder = "Add a Personal Message";
   /**
    * Short form of the no-slots message. noSlotsAvailableMessage gives the long form with its
    * numbered reasons.
    */
   private String unavailabilityNoUpcomingSlots = "There are no upcoming meeting slots available";
   /**
    * The three numbered reasons are inline in one line, not separate lines. The <NAME> token
    * inside must be replaced before display.
    */
   private String noSlotsAvailableMessage = "There are currently no available slots to schedule the meeting. This may be because: 1. You have no available meeting slots. Cancel existing pending meetings or manage your availability from your profile. 2. <NAME> has no available times to meet. 3. There are no available locations to meet.";
   private String onboardingConfirmPreferencesTitle = "Confirm your Preferences";
   private String onboardingConfirmPreferencesSubtitle = "You can always update your preferences in your profile";
   private String onboardingMetadataOptionsText = "Options";
   /**
    * Each of these four suffixes begins with a space, so direct concatenation after a label reads
    * naturally: Topics plus this field gives Topics (Multiple-Choice). The field names start with
    * capitals, while the accessors use getMultichoice and similar.
    */
   private String Multichoice = " (Multiple-Choice)";
   private String Singlechoice = " (Single-Choice)";
   private String Multivaluefreeform = " (Multiple-Value Free Form)";
   private String Singlevaluefreeform = " (Single-Value Free Form)";
   /**
    * Link-style label for changing preferences. It is unrelated to onboardingMetadataOptionsText,
    * which only says Options.
    */
   private String profileMetadataText = "Change Networking Preferences";
   private String actionSelectSourceTitle = "Select source";
   private String actionTakeCameraPhotoItemTitle = "Take Camera Photo";
   private String actionSelectFromLibraryItemTitle = "Select from Library";
   /**
    * Public fragment that expects an organisation name after it. Nothing here appends one.
    */
   public String sessionsContributorAt = "Contributor at";
   public String scheduleButtonSearch = "Search";
   public String scheduleButtonFilters = "Filters";
   /**
    * Public search hint for the event program. scheduleMyScheduleSearchHint is the public hint for
    * the personal schedule.
    */
   public String scheduleSearchHint = "Search Event Program";
   private String scheduleFilterScreenTitle = "Manage Filters";
   private String scheduleFilterScreenClear = "Clear All";
   private String scheduleFilterScreenTrack = "Track";
   private String scheduleFilterScreenLocation = "Location";
   private String scheduleFilterScreenDate = "Date";
   /**
    * Public filter-state words. They are read and assigned directly and are separate from the
    * private filter screen titles around them.
    */
   public String scheduleFilterScreenSelected = "Selected";
   public String scheduleFilterScreenAny = "Any";
   private String scheduleFilterScreenShowResults = "Show Results";
   /**
    * Two public clear labels with different wording: Clear Filters here and Clear next. Neither is
    * linked to scheduleFilterScreenClear, which reads Clear All.
    */
   public String scheduleClearFilters = "Clear Filters";
   public String filtersClear = "Clear";
   private String globalSearchFiltersSidebarHeader = "Filters";
   private String globalSearchFiltersSidebarApply = "Apply";
   /**
    * Public generic search hint. Its default is identical to searchPlaceholder and
    * scheduleButtonSearch, but each is a separate field.
    */
   public String listFiltersSearchHintGeneric = "Search";
   private String emptyFilterScreenTitleText = "No Results";
   private String emptyFilterScreenDescriptionText = "Try a different search term";
   private String sessionScreenViewAttendeesEmptyTitle = "This list is currently empty.";
   private String sessionScreenViewAttendeesEmpty = "No attendees have added this session yet.";
   /**
    * The 3-character minimum exists only as text here. No method in this class checks search
    * length.
    */
   private String listFiltersSearchTextTooSmall = "Please enter at least 3 characters to search.";
   private String searchFilterDisabledTooltipNoValues = "No values available for this filter";
   /**
    * Public, with [thing_name] in square brackets. The skip variant next uses the same token.
    */
   public String unswipeDialogText = "Do you want to undo interested action on [thing_name]?";
   public String unswipeSkipDialogText = "Do you want to undo skip action on [thing_name]?";
   /**
    * Public, with the angle-bracket <user_name> token. That form differs from the square-bracket
    * [user_name] in the rating title, so each needs its own replacement.
    */
   public String chatInterestedTitle = "Connect with <user_name>";
   /**
    * Holds <user_name> at the start and has two spaces before the final verb. Both are part of the
    * stored default, and a replacement that collapses spaces changes the output.
    */
   public String chatInterestedDescription = "<user_name> is interested in you. You can make it a handshake or send him a message right away to  connect.";
   private String workshopsOrganizerLabel = "Organizer";
   private String happeningNow = "Happening Now";
   private String scheduleComingUpNext = "Upcoming";
   /**
    * The default starts with a lower-case letter, so it reads best after other text or as a short
    * inline message.
    */
   private String meetingActionUnavailableError = "meeting is not available for acceptance";
   private String multiuserMeetingMoreLabel = "more";
   /**
    * Ends with a colon and a space so a title can follow directly, for example giving Meeting:
    * Budget.
    */
   private String multiuserMeetingMeetingTitlePrefix = "Meeting: ";
   public String scanActionError = "Scanning error";
   private String scheduleVirtualMeetingLabel = "Virtual meeting";
   private String meetingsVirtualRoomButtonInactive = "Virtual Meeting is not available yet";
   /**
    * Holds [start_before_time] and expects a number of minutes. A value like 10 gives available 10
    * minutes before meeting starts.
    */
   private String meetingsVirtualRoomClosedDescription = "Virtual Meeting Room will be available [start_before_time] minutes before meeting starts";
   private String meetingsVirtualRoomButton = "Open Virtual Meeting Room";
   private String meetingsVirtualRoomOpenError = "Unable to open virtual meeting room";
   /**
    * Time zone label fragments. This one and the next end without a zone name, so the caller
    * places the zone before or after them.
    */
   private String eventTimezoneLabel = "in Event Time Zone";
   private String allEventsTimezoneLabel = "All times shown in";
   private String sessionCardTimezone = "Times shown for";
   private String watchSessionRecording = "Watch Session Recording";
   private String watchLiveStream = "Watch Livestream";
   /**
    * Title and subtext pair for the livestream case that points users to the web platform. Both
    * are fixed texts without tokens.
    */
   private String watchLiveStreamVonageTitle = "Virtual Meeting is not available";
   private String watchLiveStreamVonageSubtext = "Please use a web platform to access the virtual meeting";
   /**
    * The field is itself named getSessionContent, so its getter is getGetSessionContent and its
    * setter setGetSessionContent. Callers must use those doubled names.
    */
   private String getSessionContent = "Get Session Content";
   private String sessionScreenViewAttendees = "View Session Attendees";
   public String utilSubmit = "Submit";
   /**
    * Public prefix ending in a colon and a space, so a rating word can follow directly.
    * existingExtendedFeedbackTitle follows the same pattern for a reason.
    */
   public String existingFeedbackTitle = "Feedback: ";
   private String existingFeedbackDescription = "Tap to edit feedback";
   /**
    * Public prefix with a trailing space, used like existingFeedbackTitle.
    */
   public String existingExtendedFeedbackTitle = "Reason: ";
   private String searchPlaceholder = "Search";
   private String nativeListSortOptionsHeadline = "Manage Sort Order";
   /**
    * Public single-word label, read and assigned directly, with no accessor pair.
    */
   public String meetings = "Meetings";
   private String sessionSponsor = "Session Sponsor";
   /**
    * Warning text for sessions only available on the web platform. It holds no token.
    */
   private String waveSessionWarningUnavailableOnMobile = "Wave sessions are available on the web platform only";
   private String copiedToClipboard = "Copied to clipboard!";
   /**
    * Fixed explanation for a contributor who cannot remove a session. It names no session, since
    * it holds no token.
    */
   private String tooltipScheduleDisabledSpeaker = "You cannot remove this Session from your schedule because you are assigned as a Contributor. Please speak to the Event Organizer if you want to be removed as a Contributor.";
   /**
    * Public duplicate of the private copiedToClipboard default. The two are changed separately.
    */
   public String teamsCopiedToClipboard = "Copied to clipboard!";
   private String noMorePlacesAvailableSessionWarningMessageOnMobile = "There are no more places available for this session";
   /**
    * Long onboarding explanation that refers to the visibility options. Those options have their
    * own label fields.
    */
   private String contactDetailsExplanationOnboardingMobile = "These are the contact details that can be shared with other attendees. You can change your visibility preferences to control who can see this information on your profile. Your contact details can be updated in your profile section after you complete the onboarding.";
   private String sessionScreenAddToScheduleSuccess = "Session has been added to schedule successfully.";
   private String sessionScreenRemoveFromScheduleSuccess = "Session has been removed from schedule successfully.";
   /**
    * Contact field labels. The email label here shares its default with
    * aid315whiteLabelLoginBadgeAndEmailEmail, but the two are separate fields.
    */
   private String phoneNumber = "Phone Number";
   private String email = "Email";
   private String visibility = "Visibility";
   /**
    * Three visibility option labels. They line up one-to-one with privateTooltip,
    * connectionsTooltip and publicTooltip, and each pair must be kept in step by hand.
    */
   private String sharingPrivate = "Private";
   private String sharingConnections = "Connections Only";
   private String sharingPublic = "Public";
   /**
    * Explains the public option. Like the other two tooltips it is a plain string, not tied to any
    * setting value.
    */
   private String publicTooltip = "Anyone in the event will be able to see your contact details on your profile page and in external exports";
   private String connectionsTooltip = "Your connections will see your contact details on your profile page, and will be accessible by their team members in external exports";
   private String privateTooltip = "No one will be able to see your contact details to reach out to you after the event";
   /**
    * The default ends with a trailing space, which is kept on every read.
    */
   private String contactDetails = "Contact details ";
   private String contactDetailsAndVisibilityHeaderMobile = "Contact Details & Visibility Settings";
   private String contactDetailsExplanationMobile = "You can change the visibility of your contact details to control who can see this information.";
   private String emailTooltipMobile = "This is the email you use for logging into the platform. You can change your email on the web platform.";
   /**
    * Public meeting-mode words. The can-meet variants next to them are also public and
    * independent.
    */
   public String inPerson = "In Person";
   public String virtual = "Virtual";
   /**
    * Public phrasing for meeting ability. meetingsAvailableHybrid and its siblings hold the
    * private, full-sentence variants.
    */
   public String canMeetInPerson = "Can meet in person";
   public String canMeetVirtually = "Can meet online";
   private String inPersonMeetingTag = "In-Person Meeting";
   /**
    * Public search hint for the personal schedule, the counterpart of scheduleSearchHint.
    */
   public String scheduleMyScheduleSearchHint = "Search My Schedule";
   private String profileEditingDisabled = "Profile editing was disabled by the organiser";
   /**
    * Public sort label whose default is the single word Sort.
    */
   public String utilSortBy = "Sort";
   private String hostedBuyerMobileAppEmptyStateTitle = "Looking to network?";
   /**
    * Uses [EVENTNAME] in upper case with no underscore, unlike [event_name] elsewhere. A routine
    * that replaces only [event_name] leaves this token visible. The \n\n leaves a blank line
    * between the two paragraphs.
    */
   private String hostedBuyerMobileAppEmptyStateMessage = "While you can use this app at any time before [EVENTNAME], you can only get recommendations and select meeting preferences on the web platform.\n\nIn the meantime, you can use this app to complete your profile or check the event agenda. App networking will become available when the event starts.";
   /**
    * Three availability sentences: hybrid, virtual-only and in-person-only. The caller picks one;
    * nothing here decides which applies.
    */
   private String meetingsAvailableHybrid = "Available to meet in-person or virtually";
   private String meetingsAvailableVirtual = "Available to meet virtually only";
   private String meetingsAvailableInPerson = "Available to meet in-person only";
   private String utilChat = "Chat";
   private String sendIntroMessageButton = "Intro message";
   private String swipeMessageTitle = "Write an intro message";
   private String swipeMessagePlaceholder = "Your message";
   /**
    * Generic fallback error with retry wording. It is separate from errorRandomErrorAlertText and
    * errorUnknownError.
    */
   private String errorDefault = "Something went wrong. Please try again later.";
   private String findMeAt = "Find me at";
   private String removeConnection = "Remove Connection";
   private String flag = "Flag";
   /**
    * Title, description and toast for flagging a profile. blockTitle, blockDescription and the
    * block toast form the parallel set just below.
    */
   private String userFlagTitle = "Are you sure you want to flag this profile as inappropriate?";
   private String userFlagDescription = "When this profile is flagged as inappropriate, we will review its content and contact you if we need any further information";
   private String mobileFlagProfileToast = "You have flagged this profile as inappropriate";
   private String block = "Block";
   /**
    * Block confirmation texts, parallel to the flag set above and equally independent of it.
    */
   private String userBlockTitle = "Are you sure you want to block this profile?";
   private String userBlockDescription = "Blocked profiles can’t interact with you by sending you messages or meeting requests.";
   private String mobileBlockProfileToast = "You have blocked this profile";
   /**
    * Public status word, read and assigned directly.
    */
   public String connectionStatusSkipped = "Skipped";
   private String interestShownLabelMobile = "You have shown interest in this profile";
   /**
    * Public status word, unrelated to the private connection-removal texts above it.
    */
   public String utilConnected = "Connected";
   private String mobileNotesHeader = "Notes";
   /**
    * Placeholder that explains who sees notes. It is text only and does not control sharing.
    */
   private String mobileNotesPlaceholder = "Notes are only shared with your team mates, not the lead";
   /**
    * Upper-case default, unlike utilSave. The two are independent fields.
    */
   private String mobileNotesSaveButton = "SAVE";
   private String mobileNotesDeleteButton = "Delete";
   private String mobileNotesDeleteModal = "Are you sure you want to delete this note?";
   private String mobileNotesCopy = "Note Copied";
   private String mobileNotesDeleted = "Note Deleted";
   private String mobileCrowdConnectOptHeader = "Enable location based services?";
   /**
    * Contains escaped double quotes around the option names. Those names are literal text inside
    * the sentence, not values read from anywhere.
    */
   private String mobileCrowdConnectOptBody = "If you would like to navigate easily throughout the venue or to receive custom notifications even while the app is closed - please enable location based services and choose \"Allow while using the app\" followed by \"Always allow\"";
   private String mobileCrowdConnectOptButton = "Continue";
   private String mobileCrowdConnectOptInfo = "You can change this later in the app settings";
   private String mobileCrowdConnectOptSnack = "Please go to settings and turn on the location permissions to use navigation assistance";
   /**
    * Public message for a missing scan code, assigned directly.
    */
   public String missingScanId = "Please create your QR code";
   private String sessionJoinPermissionError = "You don't have permissions to add this session to your schedule. Please contact the organiser if you believe this to be an error.";
   private String mobileLeadScoreHeader = "Score";
   private String mobileLeadScoreSubtitle = "Rate the potential of this lead with your team";
   /**
    * Holds [limit], for example giving the limit of 5 pending meeting requests.
    * pendingMeetingsLimitReachedPopupTitle is the matching title.
    */
   private String pendingMeetingLimitReached = "You have reached the limit of [limit] pending meeting requests. Please cancel an existing meeting request and try again.";
   private String utilViewAll = "View all";
   private String sessionStreamNotYetAvailable = "Session stream not yet available";
   private String syncToMyCalendar = "Sync to your calendar";
   /**
    * The \n\n leaves a blank line, and the second paragraph starts with a space. It quotes the
    * more screen and My Calendar Sync as literal text, so renaming toolbarMore or
    * calendarSyncMobileMoreScreen does not update this body.
    */
   private String calendarSyncMobileBody = "You can now sync all your meetings and sessions with your default calendar app. Stay on top of your schedule effortlessly, without missing a beat! \n\n You can always enable this feature in the \"More\" screen under \"My Calendar Sync\"";
   private String calendarSyncMobileConfirm = "Synchronize";
   private String calendarSyncMobileDeny = "Not interested";
   private String calendarSyncMobileMoreScreen = "My Calendar Sync";
   private String mandatoryPopupTitle = "Mandatory Attendance";
   /**
    * Add and remove variants of the mandatory-attendance prompt. The matching button labels are
    * mandatoryPopupButton and removeMandatoryPopupButton.
    */
   private String mandatoryPopupDescription = "When you add this session to your schedule, we will require your attendance. Do you want to proceed?";
   private String removeMandatoryPopupDescription = "You have previously confirmed attendance at this session. Are you sure you want to remove yourself as an attendee?";
   private String mandatoryConfirmedLabel = "Attendance Confirmed";
   private String mandatoryPopupButton = "Confirm attendance";
   private String removeMandatoryPopupButton = "Cancel attendance";
   /**
    * Push opt-in texts. The button field ends in 1 with no second button field here.
    */
   private String mobilePushNotificationsOptInHeader = "Enable notifications";
   private String mobilePushNotificationsOptInBody = "Get real-time alerts about keynote speakers, breakout sessions, networking opportunities, and other important event details";
   private String mobilePushNotificationsOptInButton1 = "Continue";
   /**
    * Same default as mobileCrowdConnectOptInfo, but a separate field.
    */
   private String mobilePushNotificationsOptInInfo = "You can change this later in the app settings";
   private String notificationsEmptyDescription = "You don’t have any notifications for this event";
   /**
    * Holds a link, not a label. It is returned and replaced as is, with no validation.
    */
   private String badgeScanningTooltipUrl = "https://support.eventapp.example/how-to-scan-badges-and-export-them";
   /**
    * Static and not final, so any code can reassign it, and the one value is shared by all
    * instances. Static fields are not written by Java serialization, so the value never travels
    * with a serialised Translation.
    */
   public static String MEETING_STATUS = "meetingStatus";

   /**
    * Reports only whether the key is present in the map, not whether it has usable text. A key
    * stored with a null value returns true here while getString still returns the key. If
    * setTranslationMap was given null, this throws NullPointerException.
    */
   public final boolean contains(String key) {
      return this.translationMap.containsKey(key);
   }

   /**
    * Merges into the current map rather than replacing it. Each incoming key overwrites existing
    * text, and keys absent from the argument keep their old text: current {a=A, b=B} plus argument
    * {b=X, c=C} gives {a=A, b=X, c=C}. A null argument throws NullPointerException. Entries go
    * into whatever map was last set, so an unmodifiable one throws UnsupportedOperationException.
    */
   public final void addTranslationMap(Map<String, String> newTranslationMap) {
      // Walks the argument's keys and fetches each value with a separate get. A key mapped to null
      // in the argument is copied as null, not skipped.
      Iterator<String> keys = newTranslationMap.keySet().iterator();

      while(keys.hasNext()) {
         String key = keys.next();
         // put replaces any earlier text for the same key. A null value stored here later makes
         // contains true but getString fall back to the key.
         this.translationMap.put(key, newTranslationMap.get(key));
      }

   }

   /**
    * Only the map is consulted, never the String fields, so a key spelled like a field name does
    * not reach that field's default. With the map {utilOk=Okay}, getString("utilOk") gives Okay,
    * while getString("utilRetry") gives utilRetry.
    */
   public final String getString(String key) {
      // With a null key, HashMap returns the null key's value if one was stored; otherwise value
      // is null and the method returns the null key itself, so callers can get null back.
      String value = this.translationMap.get(key);
      // Untranslated keys are returned unchanged.
      return value != null ? value : key;
   }

   /**
    * Returns the live map, not a copy. Entries a caller adds or removes through it change what
    * contains and getString report right away.
    */
   public final Map<String, String> getTranslationMap() {
      return this.translationMap;
   }

   /**
    * Stores the reference as given and drops all earlier entries. Later addTranslationMap calls
    * write into the caller's map. Passing null is accepted here, but the next contains, getString
    * or addTranslationMap then throws NullPointerException.
    */
   public final void setTranslationMap(Map<String, String> translationMap) {
      this.translationMap = translationMap;
   }

   /**
    * Returns the body with its \r\n breaks intact. Any normalising of line endings is left to the
    * reader.
    */
   public final String getAboutAboutUsBody() {
      return this.aboutAboutUsBody;
   }

   /**
    * Like every setter in this class, stores the argument with no checks. After a null, the getter
    * returns null and the reader must cope.
    */
   public final void setAboutAboutUsBody(String aboutAboutUsBody) {
      this.aboutAboutUsBody = aboutAboutUsBody;
   }

   public final String getAboutAboutUsHeader() {
      return this.aboutAboutUsHeader;
   }

   public final void setAboutAboutUsHeader(String aboutAboutUsHeader) {
      this.aboutAboutUsHeader = aboutAboutUsHeader;
   }

   /**
    * The returned sentence names date, time and location as fixed words, and this getter does not
    * check which of them are missing.
    */
   public final String getMeetingErrorFillOutAllFields() {
      return this.meetingErrorFillOutAllFields;
   }

   public final void setMeetingErrorFillOutAllFields(String meetingErrorFillOutAllFields) {
      this.meetingErrorFillOutAllFields = meetingErrorFillOutAllFields;
   }

   public final String getHomeInterestedInYou() {
      return this.homeInterestedInYou;
   }

   public final void setHomeInterestedInYou(String homeInterestedInYou) {
      this.homeInterestedInYou = homeInterestedInYou;
   }

   public final String getHomeInterested() {
      return this.homeInterested;
   }

   public final void setHomeInterested(String homeInterested) {
      this.homeInterested = homeInterested;
   }

   public final String getHomeSkipped() {
      return this.homeSkipped;
   }

   public final void setHomeSkipped(String homeSkipped) {
      this.homeSkipped = homeSkipped;
   }

   public final String getHomeRecommendationsHeader() {
      return this.homeRecommendationsHeader;
   }

   public final void setHomeRecommendationsHeader(String homeRecommendationsHeader) {
      this.homeRecommendationsHeader = homeRecommendationsHeader;
   }

   public final String getExhibitorListSearchForName() {
      return this.exhibitorListSearchForName;
   }

   public final void setExhibitorListSearchForName(String exhibitorListSearchForName) {
      this.exhibitorListSearchForName = exhibitorListSearchForName;
   }

   public final String getSearchResultEmptyText() {
      return this.searchResultEmptyText;
   }

   public final void setSearchResultEmptyText(String searchResultEmptyText) {
      this.searchResultEmptyText = searchResultEmptyText;
   }

   public final String getEmptyNativeListHeader() {
      return this.emptyNativeListHeader;
   }

   public final void setEmptyNativeListHeader(String emptyNativeListHeader) {
      this.emptyNativeListHeader = emptyNativeListHeader;
   }

   public final String getEmptyNativeListDescription() {
      return this.emptyNativeListDescription;
   }

   public final void setEmptyNativeListDescription(String emptyNativeListDescription) {
      this.emptyNativeListDescription = emptyNativeListDescription;
   }

   public final String getPendingMeetingsLimitReachedPopupTitle() {
      return this.pendingMeetingsLimitReachedPopupTitle;
   }

   public final void setPendingMeetingsLimitReachedPopupTitle(String pendingMeetingsLimitReachedPopupTitle) {
      this.pendingMeetingsLimitReachedPopupTitle = pendingMeetingsLimitReachedPopupTitle;
   }

   public final String getApptourDone() {
      return this.apptourDone;
   }

   public final void setApptourDone(String apptourDone) {
      this.apptourDone = apptourDone;
   }

   public final String getApptourNext() {
      return this.apptourNext;
   }

   public final void setApptourNext(String apptourNext) {
      this.apptourNext = apptourNext;
   }

   public final String getApptourSkip() {
      return this.apptourSkip;
   }

   public final void setApptourSkip(String apptourSkip) {
      this.apptourSkip = apptourSkip;
   }

   public final String getLoginErrorGeneral() {
      return this.loginErrorGeneral;
   }

   public final void setLoginErrorGeneral(String loginErrorGeneral) {
      this.loginErrorGeneral = loginErrorGeneral;
   }

   public final String getToolbarMore() {
      return this.toolbarMore;
   }

   public final void setToolbarMore(String toolbarMore) {
      this.toolbarMore = toolbarMore;
   }

   public final String getCommunitiesCommunitiesSwipeButton() {
      return this.communitiesCommunitiesSwipeButton;
   }

   public final void setCommunitiesCommunitiesSwipeButton(String communitiesCommunitiesSwipeButton) {
      this.communitiesCommunitiesSwipeButton = communitiesCommunitiesSwipeButton;
   }

   public final String getCommunitiesCommunitiesSwipingButton() {
      return this.communitiesCommunitiesSwipingButton;
   }

   public final void setCommunitiesCommunitiesSwipingButton(String communitiesCommunitiesSwipingButton) {
      this.communitiesCommunitiesSwipingButton = communitiesCommunitiesSwipingButton;
   }

   public final String getCommunitiyNoCardsSwitch() {
      return this.communitiyNoCardsSwitch;
   }

   public final void setCommunitiyNoCardsSwitch(String communitiyNoCardsSwitch) {
      this.communitiyNoCardsSwitch = communitiyNoCardsSwitch;
   }

   public final String getEventPickSelectAnEventHeader() {
      return this.eventPickSelectAnEventHeader;
   }

   public final void setEventPickSelectAnEventHeader(String eventPickSelectAnEventHeader) {
      this.eventPickSelectAnEventHeader = eventPickSelectAnEventHeader;
   }

   public final String getEventPickSelectAnEventBody() {
      return this.eventPickSelectAnEventBody;
   }

   public final void setEventPickSelectAnEventBody(String eventPickSelectAnEventBody) {
      this.eventPickSelectAnEventBody = eventPickSelectAnEventBody;
   }

   public final String getEventPickSearch() {
      return this.eventPickSearch;
   }

   public final void setEventPickSearch(String eventPickSearch) {
      this.eventPickSearch = eventPickSearch;
   }

   public final String getEventPickEmptyHeader() {
      return this.eventPickEmptyHeader;
   }

   public final void setEventPickEmptyHeader(String eventPickEmptyHeader) {
      this.eventPickEmptyHeader = eventPickEmptyHeader;
   }

   /**
    * Returns the HTML anchor markup unchanged. The receiver must render it as HTML or strip the
    * tags itself.
    */
   public final String getEventPickEmptyBody() {
      return this.eventPickEmptyBody;
   }

   public final void setEventPickEmptyBody(String eventPickEmptyBody) {
      this.eventPickEmptyBody = eventPickEmptyBody;
   }

   public final String getSearchResultEmptyTitle() {
      return this.searchResultEmptyTitle;
   }

   public final void setSearchResultEmptyTitle(String searchResultEmptyTitle) {
      this.searchResultEmptyTitle = searchResultEmptyTitle;
   }

   public final String getEventPickSelectButton() {
      return this.eventPickSelectButton;
   }

   public final void setEventPickSelectButton(String eventPickSelectButton) {
      this.eventPickSelectButton = eventPickSelectButton;
   }

   /**
    * Returns the text with both %@ tokens still in place. Substitution is the caller's job and
    * must not use String.format.
    */
   public final String getCommunitiesInterestedSubTitle() {
      return this.communitiesInterestedSubTitle;
   }

   /**
    * A replacement should keep the same %@ token if callers substitute on it. A text without the
    * token is shown with no name inserted.
    */
   public final void setCommunitiesInterestedSubTitle(String communitiesInterestedSubTitle) {
      this.communitiesInterestedSubTitle = communitiesInterestedSubTitle;
   }

   public final String getCommunitiesInterestedTitle() {
      return this.communitiesInterestedTitle;
   }

   public final void setCommunitiesInterestedTitle(String communitiesInterestedTitle) {
      this.communitiesInterestedTitle = communitiesInterestedTitle;
   }

   public final String getCommunitiesLaterAlert() {
      return this.communitiesLaterAlert;
   }

   public final void setCommunitiesLaterAlert(String communitiesLaterAlert) {
      this.communitiesLaterAlert = communitiesLaterAlert;
   }

   /**
    * Returns the single-%@ text, so the caller's replacement runs once per read.
    */
   public final String getCommunitiesLaterSubTitle() {
      return this.communitiesLaterSubTitle;
   }

   public final void setCommunitiesLaterSubTitle(String communitiesLaterSubTitle) {
      this.communitiesLaterSubTitle = communitiesLaterSubTitle;
   }

   public final String getCommunitiesLaterTitle() {
      return this.communitiesLaterTitle;
   }

   public final void setCommunitiesLaterTitle(String communitiesLaterTitle) {
      this.communitiesLaterTitle = communitiesLaterTitle;
   }

   public final String getCommunitiesNoCardsOverlayEndTitle() {
      return this.communitiesNoCardsOverlayEndTitle;
   }

   public final void setCommunitiesNoCardsOverlayEndTitle(String communitiesNoCardsOverlayEndTitle) {
      this.communitiesNoCardsOverlayEndTitle = communitiesNoCardsOverlayEndTitle;
   }

   /**
    * Returns the text with <community> unreplaced.
    */
   public final String getCommunitiesNoCardsSingleCommunityBody() {
      return this.communitiesNoCardsSingleCommunityBody;
   }

   public final void setCommunitiesNoCardsSingleCommunityBody(String communitiesNoCardsSingleCommunityBody) {
      this.communitiesNoCardsSingleCommunityBody = communitiesNoCardsSingleCommunityBody;
   }

   public final String getCommunitiesPopupJoined() {
      return this.communitiesPopupJoined;
   }

   public final void setCommunitiesPopupJoined(String communitiesPopupJoined) {
      this.communitiesPopupJoined = communitiesPopupJoined;
   }

   public final String getCommunitiesPopupSearchBarPlaceholder() {
      return this.communitiesPopupSearchBarPlaceholder;
   }

   public final void setCommunitiesPopupSearchBarPlaceholder(String communitiesPopupSearchBarPlaceholder) {
      this.communitiesPopupSearchBarPlaceholder = communitiesPopupSearchBarPlaceholder;
   }

   public final String getSettingsGeneral() {
      return this.settingsGeneral;
   }

   public final void setSettingsGeneral(String settingsGeneral) {
      this.settingsGeneral = settingsGeneral;
   }

   public final String getSettingsCommunity() {
      return this.settingsCommunity;
   }

   public final void setSettingsCommunity(String settingsCommunity) {
      this.settingsCommunity = settingsCommunity;
   }

   public final String getConversationInputHint() {
      return this.conversationInputHint;
   }

   public final void setConversationInputHint(String conversationInputHint) {
      this.conversationInputHint = conversationInputHint;
   }

   public final String getEditProfileBasicInfo() {
      return this.editProfileBasicInfo;
   }

   public final void setEditProfileBasicInfo(String editProfileBasicInfo) {
      this.editProfileBasicInfo = editProfileBasicInfo;
   }

   public final String getEditProfileCompany() {
      return this.editProfileCompany;
   }

   public final void setEditProfileCompany(String editProfileCompany) {
      this.editProfileCompany = editProfileCompany;
   }

   public final String getEditProfileDeleteAccount() {
      return this.editProfileDeleteAccount;
   }

   public final void setEditProfileDeleteAccount(String editProfileDeleteAccount) {
      this.editProfileDeleteAccount = editProfileDeleteAccount;
   }

   public final String getDeleteAccountModalPasswordHeader() {
      return this.deleteAccountModalPasswordHeader;
   }

   public final void setDeleteAccountModalPasswordHeader(String deleteAccountModalPasswordHeader) {
      this.deleteAccountModalPasswordHeader = deleteAccountModalPasswordHeader;
   }

   public final String getEditProfileConfirmDeleteAccount() {
      return this.editProfileConfirmDeleteAccount;
   }

   public final void setEditProfileConfirmDeleteAccount(String editProfileConfirmDeleteAccount) {
      this.editProfileConfirmDeleteAccount = editProfileConfirmDeleteAccount;
   }

   public final String getEditGuestAnonProfileConfirmDeleteAccount() {
      return this.editGuestAnonProfileConfirmDeleteAccount;
   }

   public final void setEditGuestAnonProfileConfirmDeleteAccount(String editGuestAnonProfileConfirmDeleteAccount) {
      this.editGuestAnonProfileConfirmDeleteAccount = editGuestAnonProfileConfirmDeleteAccount;
   }

   public final String getDeleteAccountModalPasswordBackgroundText() {
      return this.deleteAccountModalPasswordBackgroundText;
   }

   public final void setDeleteAccountModalPasswordBackgroundText(String deleteAccountModalPasswordBackgroundText) {
      this.deleteAccountModalPasswordBackgroundText = deleteAccountModalPasswordBackgroundText;
   }

   public final String getEditProfileDeleteCompleted() {
      return this.editProfileDeleteCompleted;
   }

   public final void setEditProfileDeleteCompleted(String editProfileDeleteCompleted) {
      this.editProfileDeleteCompleted = editProfileDeleteCompleted;
   }

   public final String getEditProfileJobCompany() {
      return this.editProfileJobCompany;
   }

   public final void setEditProfileJobCompany(String editProfileJobCompany) {
      this.editProfileJobCompany = editProfileJobCompany;
   }

   public final String getEditProfileJobTitle() {
      return this.editProfileJobTitle;
   }

   public final void setEditProfileJobTitle(String editProfileJobTitle) {
      this.editProfileJobTitle = editProfileJobTitle;
   }

   public final String getEditProfileLocation() {
      return this.editProfileLocation;
   }

   public final void setEditProfileLocation(String editProfileLocation) {
      this.editProfileLocation = editProfileLocation;
   }

   public final String getErrorConnectionAlert() {
      return this.errorConnectionAlert;
   }

   public final void setErrorConnectionAlert(String errorConnectionAlert) {
      this.errorConnectionAlert = errorConnectionAlert;
   }

   public final String getErrorConnectionAlertText() {
      return this.errorConnectionAlertText;
   }

   public final void setErrorConnectionAlertText(String errorConnectionAlertText) {
      this.errorConnectionAlertText = errorConnectionAlertText;
   }

   public final String getErrorRandomErrorAlertText() {
      return this.errorRandomErrorAlertText;
   }

   public final void setErrorRandomErrorAlertText(String errorRandomErrorAlertText) {
      this.errorRandomErrorAlertText = errorRandomErrorAlertText;
   }

   public final String getErrorUnknownError() {
      return this.errorUnknownError;
   }

   public final void setErrorUnknownError(String errorUnknownError) {
      this.errorUnknownError = errorUnknownError;
   }

   /**
    * Returns the stored address text, or whatever the setter last stored, including null.
    */
   public final String getFeedbackEmailAddress() {
      return this.feedbackEmailAddress;
   }

   /**
    * Accepts any string as the address; nothing checks its form.
    */
   public final void setFeedbackEmailAddress(String feedbackEmailAddress) {
      this.feedbackEmailAddress = feedbackEmailAddress;
   }

   public final String getFeedbackEmailSubject() {
      return this.feedbackEmailSubject;
   }

   public final void setFeedbackEmailSubject(String feedbackEmailSubject) {
      this.feedbackEmailSubject = feedbackEmailSubject;
   }

   /**
    * Returns the link text exactly as stored. Opening it is left to the caller.
    */
   public final String getMobileGeneralUserFeedbackLink() {
      return this.mobileGeneralUserFeedbackLink;
   }

   public final void setMobileGeneralUserFeedbackLink(String mobileGeneralUserFeedbackLink) {
      this.mobileGeneralUserFeedbackLink = mobileGeneralUserFeedbackLink;
   }

   public final String getMyProfileImageUploadFailed() {
      return this.myProfileImageUploadFailed;
   }

   public final void setMyProfileImageUploadFailed(String myProfileImageUploadFailed) {
      this.myProfileImageUploadFailed = myProfileImageUploadFailed;
   }

   public final String getLoginLoadingText() {
      return this.loginLoadingText;
   }

   public final void setLoginLoadingText(String loginLoadingText) {
      this.loginLoadingText = loginLoadingText;
   }

   public final String getMatchCongratulationsText() {
      return this.matchCongratulationsText;
   }

   public final void setMatchCongratulationsText(String matchCongratulationsText) {
      this.matchCongratulationsText = matchCongratulationsText;
   }

   /**
    * Returns the fallback with <NAME> still in place.
    */
   public final String getMatchHandshakeMsgFallback() {
      return this.matchHandshakeMsgFallback;
   }

   public final void setMatchHandshakeMsgFallback(String matchHandshakeMsgFallback) {
      this.matchHandshakeMsgFallback = matchHandshakeMsgFallback;
   }

   public final String getMatchKeepSwipingButtonTitle() {
      return this.matchKeepSwipingButtonTitle;
   }

   public final void setMatchKeepSwipingButtonTitle(String matchKeepSwipingButtonTitle) {
      this.matchKeepSwipingButtonTitle = matchKeepSwipingButtonTitle;
   }

   public final String getMatchMutualInterestText() {
      return this.matchMutualInterestText;
   }

   public final void setMatchMutualInterestText(String matchMutualInterestText) {
      this.matchMutualInterestText = matchMutualInterestText;
   }

   public final String getMatchSendMessageButtonTitle() {
      return this.matchSendMessageButtonTitle;
   }

   public final void setMatchSendMessageButtonTitle(String matchSendMessageButtonTitle) {
      this.matchSendMessageButtonTitle = matchSendMessageButtonTitle;
   }

   public final String getMyProfileLogout() {
      return this.myProfileLogout;
   }

   public final void setMyProfileLogout(String myProfileLogout) {
      this.myProfileLogout = myProfileLogout;
   }

   public final String getMyProfileLogoutAlert() {
      return this.myProfileLogoutAlert;
   }

   public final void setMyProfileLogoutAlert(String myProfileLogoutAlert) {
      this.myProfileLogoutAlert = myProfileLogoutAlert;
   }

   public final String getProfileSaveSuccess() {
      return this.profileSaveSuccess;
   }

   public final void setProfileSaveSuccess(String profileSaveSuccess) {
      this.profileSaveSuccess = profileSaveSuccess;
   }

   public final String getUtilConfirm() {
      return this.utilConfirm;
   }

   public final void setUtilConfirm(String utilConfirm) {
      this.utilConfirm = utilConfirm;
   }

   public final String getUtilDelete() {
      return this.utilDelete;
   }

   public final void setUtilDelete(String utilDelete) {
      this.utilDelete = utilDelete;
   }

   public final String getUtilLoading() {
      return this.utilLoading;
   }

   public final void setUtilLoading(String utilLoading) {
      this.utilLoading = utilLoading;
   }

   public final String getLoadMoreButtonError() {
      return this.loadMoreButtonError;
   }

   public final void setLoadMoreButtonError(String loadMoreButtonError) {
      this.loadMoreButtonError = loadMoreButtonError;
   }

   public final String getNativeListFilterLoadingResults() {
      return this.nativeListFilterLoadingResults;
   }

   public final void setNativeListFilterLoadingResults(String nativeListFilterLoadingResults) {
      this.nativeListFilterLoadingResults = nativeListFilterLoadingResults;
   }

   public final String getWhiteLabelBadgeIdLandingScreenLoginButton() {
      return this.whiteLabelBadgeIdLandingScreenLoginButton;
   }

   public final void setWhiteLabelBadgeIdLandingScreenLoginButton(String whiteLabelBadgeIdLandingScreenLoginButton) {
      this.whiteLabelBadgeIdLandingScreenLoginButton = whiteLabelBadgeIdLandingScreenLoginButton;
   }

   public final String getLoginGuestButton() {
      return this.loginGuestButton;
   }

   public final void setLoginGuestButton(String loginGuestButton) {
      this.loginGuestButton = loginGuestButton;
   }

   public final String getLoginGuestAnonymousButton() {
      return this.loginGuestAnonymousButton;
   }

   public final void setLoginGuestAnonymousButton(String loginGuestAnonymousButton) {
      this.loginGuestAnonymousButton = loginGuestAnonymousButton;
   }

   public final String getLoginAnonymousButton() {
      return this.loginAnonymousButton;
   }

   public final void setLoginAnonymousButton(String loginAnonymousButton) {
      this.loginAnonymousButton = loginAnonymousButton;
   }

   public final String getGripCompleteInvalidEmail() {
      return this.gripCompleteInvalidEmail;
   }

   public final void setGripCompleteInvalidEmail(String gripCompleteInvalidEmail) {
      this.gripCompleteInvalidEmail = gripCompleteInvalidEmail;
   }

   public final String getLoginNonGuestError() {
      return this.loginNonGuestError;
   }

   public final void setLoginNonGuestError(String loginNonGuestError) {
      this.loginNonGuestError = loginNonGuestError;
   }

   public final String getTooManyRequestsError() {
      return this.tooManyRequestsError;
   }

   public final void setTooManyRequestsError(String tooManyRequestsError) {
      this.tooManyRequestsError = tooManyRequestsError;
   }

   public final String getCommunitiesSearchNoneFound() {
      return this.communitiesSearchNoneFound;
   }

   public final void setCommunitiesSearchNoneFound(String communitiesSearchNoneFound) {
      this.communitiesSearchNoneFound = communitiesSearchNoneFound;
   }

   public final String getUtilPlaceholderWriteHere() {
      return this.utilPlaceholderWriteHere;
   }

   public final void setUtilPlaceholderWriteHere(String utilPlaceholderWriteHere) {
      this.utilPlaceholderWriteHere = utilPlaceholderWriteHere;
   }

   public final String getUtilRetry() {
      return this.utilRetry;
   }

   public final void setUtilRetry(String utilRetry) {
      this.utilRetry = utilRetry;
   }

   public final String getUtilClose() {
      return this.utilClose;
   }

   public final void setUtilClose(String utilClose) {
      this.utilClose = utilClose;
   }

   /**
    * Returns the text with [app_name] unreplaced.
    */
   public final String getWhiteLabelLoginScreenDescription() {
      return this.whiteLabelLoginScreenDescription;
   }

   public final void setWhiteLabelLoginScreenDescription(String whiteLabelLoginScreenDescription) {
      this.whiteLabelLoginScreenDescription = whiteLabelLoginScreenDescription;
   }

   public final String getUtilSave() {
      return this.utilSave;
   }

   public final void setUtilSave(String utilSave) {
      this.utilSave = utilSave;
   }

   public final String getSettingsAboutUs() {
      return this.settingsAboutUs;
   }

   public final void setSettingsAboutUs(String settingsAboutUs) {
      this.settingsAboutUs = settingsAboutUs;
   }

   public final String getSettingsUserFeedback() {
      return this.settingsUserFeedback;
   }

   public final void setSettingsUserFeedback(String settingsUserFeedback) {
      this.settingsUserFeedback = settingsUserFeedback;
   }

   public final String getSettingsLogout() {
      return this.settingsLogout;
   }

   public final void setSettingsLogout(String settingsLogout) {
      this.settingsLogout = settingsLogout;
   }

   public final String getSwipeScreenNavbarLeftHeader() {
      return this.swipeScreenNavbarLeftHeader;
   }

   public final void setSwipeScreenNavbarLeftHeader(String swipeScreenNavbarLeftHeader) {
      this.swipeScreenNavbarLeftHeader = swipeScreenNavbarLeftHeader;
   }

   public final String getSwipeScreenSwitchButton() {
      return this.swipeScreenSwitchButton;
   }

   public final void setSwipeScreenSwitchButton(String swipeScreenSwitchButton) {
      this.swipeScreenSwitchButton = swipeScreenSwitchButton;
   }

   public final String getProfileHeadlineTitle() {
      return this.profileHeadlineTitle;
   }

   public final void setProfileHeadlineTitle(String profileHeadlineTitle) {
      this.profileHeadlineTitle = profileHeadlineTitle;
   }

   public final String getToolbarHome() {
      return this.toolbarHome;
   }

   public final void setToolbarHome(String toolbarHome) {
      this.toolbarHome = toolbarHome;
   }

   public final String getToolbarChats() {
      return this.toolbarChats;
   }

   public final void setToolbarChats(String toolbarChats) {
      this.toolbarChats = toolbarChats;
   }

   public final String getToolbarProfile() {
      return this.toolbarProfile;
   }

   public final void setToolbarProfile(String toolbarProfile) {
      this.toolbarProfile = toolbarProfile;
   }

   public final String getNoConnectionsText() {
      return this.noConnectionsText;
   }

   public final void setNoConnectionsText(String noConnectionsText) {
      this.noConnectionsText = noConnectionsText;
   }

   public final String getAttendeeListTitle() {
      return this.attendeeListTitle;
   }

   public final void setAttendeeListTitle(String attendeeListTitle) {
      this.attendeeListTitle = attendeeListTitle;
   }

   public final String getMobileSessionAttendeeListSearchPlaceholder() {
      return this.mobileSessionAttendeeListSearchPlaceholder;
   }

   public final void setMobileSessionAttendeeListSearchPlaceholder(String mobileSessionAttendeeListSearchPlaceholder) {
      this.mobileSessionAttendeeListSearchPlaceholder = mobileSessionAttendeeListSearchPlaceholder;
   }

   public final String getSwipeScreenFetchingRecommendations() {
      return this.swipeScreenFetchingRecommendations;
   }

   public final void setSwipeScreenFetchingRecommendations(String swipeScreenFetchingRecommendations) {
      this.swipeScreenFetchingRecommendations = swipeScreenFetchingRecommendations;
   }

   public final String getWhiteLabelBadgeIdLandingScreenSponsorLabel() {
      return this.whiteLabelBadgeIdLandingScreenSponsorLabel;
   }

   public final void setWhiteLabelBadgeIdLandingScreenSponsorLabel(String whiteLabelBadgeIdLandingScreenSponsorLabel) {
      this.whiteLabelBadgeIdLandingScreenSponsorLabel = whiteLabelBadgeIdLandingScreenSponsorLabel;
   }

   public final String getUtilAdd() {
      return this.utilAdd;
   }

   public final void setUtilAdd(String utilAdd) {
      this.utilAdd = utilAdd;
   }

   public final String getEditProfileRecommendationsHeader() {
      return this.editProfileRecommendationsHeader;
   }

   public final void setEditProfileRecommendationsHeader(String editProfileRecommendationsHeader) {
      this.editProfileRecommendationsHeader = editProfileRecommendationsHeader;
   }

   public final String getMeetingsAcceptButton() {
      return this.meetingsAcceptButton;
   }

   public final void setMeetingsAcceptButton(String meetingsAcceptButton) {
      this.meetingsAcceptButton = meetingsAcceptButton;
   }

   public final String getMeetingsDeclineButton() {
      return this.meetingsDeclineButton;
   }

   public final void setMeetingsDeclineButton(String meetingsDeclineButton) {
      this.meetingsDeclineButton = meetingsDeclineButton;
   }

   public final String getMeetingsRescheduleButton() {
      return this.meetingsRescheduleButton;
   }

   public final void setMeetingsRescheduleButton(String meetingsRescheduleButton) {
      this.meetingsRescheduleButton = meetingsRescheduleButton;
   }

   public final String getMeetingsDeclined() {
      return this.meetingsDeclined;
   }

   public final void setMeetingsDeclined(String meetingsDeclined) {
      this.meetingsDeclined = meetingsDeclined;
   }

   public final String getScanYouScanned() {
      return this.scanYouScanned;
   }

   public final void setScanYouScanned(String scanYouScanned) {
      this.scanYouScanned = scanYouScanned;
   }

   public final String getMobileBadgeScanToastBodySuccess() {
      return this.mobileBadgeScanToastBodySuccess;
   }

   public final void setMobileBadgeScanToastBodySuccess(String mobileBadgeScanToastBodySuccess) {
      this.mobileBadgeScanToastBodySuccess = mobileBadgeScanToastBodySuccess;
   }

   public final String getScanActionLabel() {
      return this.scanActionLabel;
   }

   public final void setScanActionLabel(String scanActionLabel) {
      this.scanActionLabel = scanActionLabel;
   }

   public final String getScannedListLabel() {
      return this.scannedListLabel;
   }

   public final void setScannedListLabel(String scannedListLabel) {
      this.scannedListLabel = scannedListLabel;
   }

   public final String getScannedByListLabel() {
      return this.scannedByListLabel;
   }

   public final void setScannedByListLabel(String scannedByListLabel) {
      this.scannedByListLabel = scannedByListLabel;
   }

   public final String getScanHeader() {
      return this.scanHeader;
   }

   public final void setScanHeader(String scanHeader) {
      this.scanHeader = scanHeader;
   }

   public final String getSessionScannerHeader() {
      return this.sessionScannerHeader;
   }

   public final void setSessionScannerHeader(String sessionScannerHeader) {
      this.sessionScannerHeader = sessionScannerHeader;
   }

   public final String getSessionScanSelectASession() {
      return this.sessionScanSelectASession;
   }

   public final void setSessionScanSelectASession(String sessionScanSelectASession) {
      this.sessionScanSelectASession = sessionScanSelectASession;
   }

   public final String getSessionScanSearchSessions() {
      return this.sessionScanSearchSessions;
   }

   public final void setSessionScanSearchSessions(String sessionScanSearchSessions) {
      this.sessionScanSearchSessions = sessionScanSearchSessions;
   }

   /**
    * Returns the text with [name] unreplaced. For example, replacing it gives You scanned Ana.
    */
   public final String getSessionScanToastSuccess() {
      return this.sessionScanToastSuccess;
   }

   public final void setSessionScanToastSuccess(String sessionScanToastSuccess) {
      this.sessionScanToastSuccess = sessionScanToastSuccess;
   }

   public final String getSessionScanToastFail() {
      return this.sessionScanToastFail;
   }

   public final void setSessionScanToastFail(String sessionScanToastFail) {
      this.sessionScanToastFail = sessionScanToastFail;
   }

   public final String getScanErrorText() {
      return this.scanErrorText;
   }

   public final void setScanErrorText(String scanErrorText) {
      this.scanErrorText = scanErrorText;
   }

   public final String getScanErrorHeader() {
      return this.scanErrorHeader;
   }

   public final void setScanErrorHeader(String scanErrorHeader) {
      this.scanErrorHeader = scanErrorHeader;
   }

   public final String getScanActionErrorLimit() {
      return this.scanActionErrorLimit;
   }

   public final void setScanActionErrorLimit(String scanActionErrorLimit) {
      this.scanActionErrorLimit = scanActionErrorLimit;
   }

   public final String getOfflineScanLimitReached() {
      return this.offlineScanLimitReached;
   }

   public final void setOfflineScanLimitReached(String offlineScanLimitReached) {
      this.offlineScanLimitReached = offlineScanLimitReached;
   }

   public final String getMobileBadgeScanToastHeader() {
      return this.mobileBadgeScanToastHeader;
   }

   public final void setMobileBadgeScanToastHeader(String mobileBadgeScanToastHeader) {
      this.mobileBadgeScanToastHeader = mobileBadgeScanToastHeader;
   }

   public final String getScanBadgeNotRecognized() {
      return this.scanBadgeNotRecognized;
   }

   public final void setScanBadgeNotRecognized(String scanBadgeNotRecognized) {
      this.scanBadgeNotRecognized = scanBadgeNotRecognized;
   }

   public final String getMobileBadgeScanToastBody() {
      return this.mobileBadgeScanToastBody;
   }

   public final void setMobileBadgeScanToastBody(String mobileBadgeScanToastBody) {
      this.mobileBadgeScanToastBody = mobileBadgeScanToastBody;
   }

   public final String getOfflinePopupTitle() {
      return this.offlinePopupTitle;
   }

   public final void setOfflinePopupTitle(String offlinePopupTitle) {
      this.offlinePopupTitle = offlinePopupTitle;
   }

   public final String getOfflinePopupSubtext() {
      return this.offlinePopupSubtext;
   }

   public final void setOfflinePopupSubtext(String offlinePopupSubtext) {
      this.offlinePopupSubtext = offlinePopupSubtext;
   }

   public final String getMeetingsScheduled() {
      return this.meetingsScheduled;
   }

   public final void setMeetingsScheduled(String meetingsScheduled) {
      this.meetingsScheduled = meetingsScheduled;
   }

   public final String getMeetingsExpired() {
      return this.meetingsExpired;
   }

   public final void setMeetingsExpired(String meetingsExpired) {
      this.meetingsExpired = meetingsExpired;
   }

   public final String getUtilCompleted() {
      return this.utilCompleted;
   }

   public final void setUtilCompleted(String utilCompleted) {
      this.utilCompleted = utilCompleted;
   }

   public final String getUtilConfirmed() {
      return this.utilConfirmed;
   }

   public final void setUtilConfirmed(String utilConfirmed) {
      this.utilConfirmed = utilConfirmed;
   }

   public final String getToolbarMeetings() {
      return this.toolbarMeetings;
   }

   public final void setToolbarMeetings(String toolbarMeetings) {
      this.toolbarMeetings = toolbarMeetings;
   }

   public final String getMeetingsNewMeetingDatePlaceholder() {
      return this.meetingsNewMeetingDatePlaceholder;
   }

   public final void setMeetingsNewMeetingDatePlaceholder(String meetingsNewMeetingDatePlaceholder) {
      this.meetingsNewMeetingDatePlaceholder = meetingsNewMeetingDatePlaceholder;
   }

   public final String getMeetingsNewMeetingTimePlaceholder() {
      return this.meetingsNewMeetingTimePlaceholder;
   }

   public final void setMeetingsNewMeetingTimePlaceholder(String meetingsNewMeetingTimePlaceholder) {
      this.meetingsNewMeetingTimePlaceholder = meetingsNewMeetingTimePlaceholder;
   }

   public final String getMeetingsNewMeetingLocationPlaceholder() {
      return this.meetingsNewMeetingLocationPlaceholder;
   }

   public final void setMeetingsNewMeetingLocationPlaceholder(String meetingsNewMeetingLocationPlaceholder) {
      this.meetingsNewMeetingLocationPlaceholder = meetingsNewMeetingLocationPlaceholder;
   }

   public final String getMeetingsNewMeetingDateHeader() {
      return this.meetingsNewMeetingDateHeader;
   }

   public final void setMeetingsNewMeetingDateHeader(String meetingsNewMeetingDateHeader) {
      this.meetingsNewMeetingDateHeader = meetingsNewMeetingDateHeader;
   }

   public final String getMeetingsNewMeetingTimeHeader() {
      return this.meetingsNewMeetingTimeHeader;
   }

   public final void setMeetingsNewMeetingTimeHeader(String meetingsNewMeetingTimeHeader) {
      this.meetingsNewMeetingTimeHeader = meetingsNewMeetingTimeHeader;
   }

   public final String getMeetingsNewMeetingLocationHeader() {
      return this.meetingsNewMeetingLocationHeader;
   }

   public final void setMeetingsNewMeetingLocationHeader(String meetingsNewMeetingLocationHeader) {
      this.meetingsNewMeetingLocationHeader = meetingsNewMeetingLocationHeader;
   }

   public final String getMeetingsNewMeetingDatePickerTitle() {
      return this.meetingsNewMeetingDatePickerTitle;
   }

   public final void setMeetingsNewMeetingDatePickerTitle(String meetingsNewMeetingDatePickerTitle) {
      this.meetingsNewMeetingDatePickerTitle = meetingsNewMeetingDatePickerTitle;
   }

   public final String getMeetingsNewMeetingTimePickerTitle() {
      return this.meetingsNewMeetingTimePickerTitle;
   }

   public final void setMeetingsNewMeetingTimePickerTitle(String meetingsNewMeetingTimePickerTitle) {
      this.meetingsNewMeetingTimePickerTitle = meetingsNewMeetingTimePickerTitle;
   }

   public final String getMeetingsNewMeetingLocationPickerTitle() {
      return this.meetingsNewMeetingLocationPickerTitle;
   }

   public final void setMeetingsNewMeetingLocationPickerTitle(String meetingsNewMeetingLocationPickerTitle) {
      this.meetingsNewMeetingLocationPickerTitle = meetingsNewMeetingLocationPickerTitle;
   }

   public final String getMeetingsRescheduleMeetingTitle() {
      return this.meetingsRescheduleMeetingTitle;
   }

   public final void setMeetingsRescheduleMeetingTitle(String meetingsRescheduleMeetingTitle) {
      this.meetingsRescheduleMeetingTitle = meetingsRescheduleMeetingTitle;
   }

   public final String getTeamsCreateMeetingError() {
      return this.teamsCreateMeetingError;
   }

   public final void setTeamsCreateMeetingError(String teamsCreateMeetingError) {
      this.teamsCreateMeetingError = teamsCreateMeetingError;
   }

   public final String getMeetingsEmptyScheduled() {
      return this.meetingsEmptyScheduled;
   }

   public final void setMeetingsEmptyScheduled(String meetingsEmptyScheduled) {
      this.meetingsEmptyScheduled = meetingsEmptyScheduled;
   }

   public final String getLoginBadgeIdRetrieveSuccessButton() {
      return this.loginBadgeIdRetrieveSuccessButton;
   }

   public final void setLoginBadgeIdRetrieveSuccessButton(String loginBadgeIdRetrieveSuccessButton) {
      this.loginBadgeIdRetrieveSuccessButton = loginBadgeIdRetrieveSuccessButton;
   }

   public final String getLoginBadgeIdRetrieveSuccessHeader() {
      return this.loginBadgeIdRetrieveSuccessHeader;
   }

   public final void setLoginBadgeIdRetrieveSuccessHeader(String loginBadgeIdRetrieveSuccessHeader) {
      this.loginBadgeIdRetrieveSuccessHeader = loginBadgeIdRetrieveSuccessHeader;
   }

   /**
    * Returns the text with [email] unreplaced.
    */
   public final String getLoginBadgeIdRetrieveSuccessText() {
      return this.loginBadgeIdRetrieveSuccessText;
   }

   public final void setLoginBadgeIdRetrieveSuccessText(String loginBadgeIdRetrieveSuccessText) {
      this.loginBadgeIdRetrieveSuccessText = loginBadgeIdRetrieveSuccessText;
   }

   public final String getLoginSSOEmail() {
      return this.loginSSOEmail;
   }

   public final void setLoginSSOEmail(String loginSSOEmail) {
      this.loginSSOEmail = loginSSOEmail;
   }

   public final String getLoginSSOPassword() {
      return this.loginSSOPassword;
   }

   public final void setLoginSSOPassword(String loginSSOPassword) {
      this.loginSSOPassword = loginSSOPassword;
   }

   public final String getLoginSSOErrorHeader() {
      return this.loginSSOErrorHeader;
   }

   public final void setLoginSSOErrorHeader(String loginSSOErrorHeader) {
      this.loginSSOErrorHeader = loginSSOErrorHeader;
   }

   public final String getLoginSSOErrorDescription() {
      return this.loginSSOErrorDescription;
   }

   public final void setLoginSSOErrorDescription(String loginSSOErrorDescription) {
      this.loginSSOErrorDescription = loginSSOErrorDescription;
   }

   public final String getMeetingParticipantsTitle() {
      return this.meetingParticipantsTitle;
   }

   public final void setMeetingParticipantsTitle(String meetingParticipantsTitle) {
      this.meetingParticipantsTitle = meetingParticipantsTitle;
   }

   public final String getAwaitingResponseText() {
      return this.awaitingResponseText;
   }

   public final void setAwaitingResponseText(String awaitingResponseText) {
      this.awaitingResponseText = awaitingResponseText;
   }

   public final String getSplashLoadingText() {
      return this.splashLoadingText;
   }

   public final void setSplashLoadingText(String splashLoadingText) {
      this.splashLoadingText = splashLoadingText;
   }

   public final String getToolbarNotifications() {
      return this.toolbarNotifications;
   }

   public final void setToolbarNotifications(String toolbarNotifications) {
      this.toolbarNotifications = toolbarNotifications;
   }

   public final String getMeetingsEmptyButton() {
      return this.meetingsEmptyButton;
   }

   public final void setMeetingsEmptyButton(String meetingsEmptyButton) {
      this.meetingsEmptyButton = meetingsEmptyButton;
   }

   public final String getMeetingsPending() {
      return this.meetingsPending;
   }

   public final void setMeetingsPending(String meetingsPending) {
      this.meetingsPending = meetingsPending;
   }

   public final String getLoginSSOLoginHint() {
      return this.loginSSOLoginHint;
   }

   public final void setLoginSSOLoginHint(String loginSSOLoginHint) {
      this.loginSSOLoginHint = loginSSOLoginHint;
   }

   public final String getScheduleButtonsMySchedule() {
      return this.scheduleButtonsMySchedule;
   }

   public final void setScheduleButtonsMySchedule(String scheduleButtonsMySchedule) {
      this.scheduleButtonsMySchedule = scheduleButtonsMySchedule;
   }

   public final String getScheduleButtonsEventProgram() {
      return this.scheduleButtonsEventProgram;
   }

   public final void setScheduleButtonsEventProgram(String scheduleButtonsEventProgram) {
      this.scheduleButtonsEventProgram = scheduleButtonsEventProgram;
   }

   public final String getEventAgendaEmptyStateHeader() {
      return this.eventAgendaEmptyStateHeader;
   }

   public final void setEventAgendaEmptyStateHeader(String eventAgendaEmptyStateHeader) {
      this.eventAgendaEmptyStateHeader = eventAgendaEmptyStateHeader;
   }

   public final String getEventAgendaNoFilteredResults() {
      return this.eventAgendaNoFilteredResults;
   }

   public final void setEventAgendaNoFilteredResults(String eventAgendaNoFilteredResults) {
      this.eventAgendaNoFilteredResults = eventAgendaNoFilteredResults;
   }

   public final String getAid315whiteLabelLoginBadgeAndEmailEmail() {
      return this.aid315whiteLabelLoginBadgeAndEmailEmail;
   }

   public final void setAid315whiteLabelLoginBadgeAndEmailEmail(String aid315whiteLabelLoginBadgeAndEmailEmail) {
      this.aid315whiteLabelLoginBadgeAndEmailEmail = aid315whiteLabelLoginBadgeAndEmailEmail;
   }

   public final String getSessionScreenTitle() {
      return this.sessionScreenTitle;
   }

   public final void setSessionScreenTitle(String sessionScreenTitle) {
      this.sessionScreenTitle = sessionScreenTitle;
   }

   public final String getSessionScreenAddToSchedule() {
      return this.sessionScreenAddToSchedule;
   }

   public final void setSessionScreenAddToSchedule(String sessionScreenAddToSchedule) {
      this.sessionScreenAddToSchedule = sessionScreenAddToSchedule;
   }

   public final String getSessionScreenRemoveFromSchedule() {
      return this.sessionScreenRemoveFromSchedule;
   }

   public final void setSessionScreenRemoveFromSchedule(String sessionScreenRemoveFromSchedule) {
      this.sessionScreenRemoveFromSchedule = sessionScreenRemoveFromSchedule;
   }

   public final String getSessionScreenShowMore() {
      return this.sessionScreenShowMore;
   }

   public final void setSessionScreenShowMore(String sessionScreenShowMore) {
      this.sessionScreenShowMore = sessionScreenShowMore;
   }

   /**
    * Reads the capital-S field SessionScreenShowLess while keeping the usual getter name.
    */
   public final String getSessionScreenShowLess() {
      return this.SessionScreenShowLess;
   }

   /**
    * Writes the capital-S field. The lower-case parameter name differs from the field, so the
    * assignment targets the field either way.
    */
   public final void setSessionScreenShowLess(String sessionScreenShowLess) {
      this.SessionScreenShowLess = sessionScreenShowLess;
   }

   public final String getSessionScreenExternalPolling() {
      return this.sessionScreenExternalPolling;
   }

   public final void setSessionScreenExternalPolling(String sessionScreenExternalPolling) {
      this.sessionScreenExternalPolling = sessionScreenExternalPolling;
   }

   public final String getMeetingScheduleHeadline() {
      return this.meetingScheduleHeadline;
   }

   public final void setMeetingScheduleHeadline(String meetingScheduleHeadline) {
      this.meetingScheduleHeadline = meetingScheduleHeadline;
   }

   public final String getGdprConsentConfirmationButton() {
      return this.gdprConsentConfirmationButton;
   }

   public final void setGdprConsentConfirmationButton(String gdprConsentConfirmationButton) {
      this.gdprConsentConfirmationButton = gdprConsentConfirmationButton;
   }

   /**
    * Returns the HTML anchor text as stored, with the link target fixed by whatever was last set.
    */
   public final String getLoginAgreeDescription() {
      return this.loginAgreeDescription;
   }

   public final void setLoginAgreeDescription(String loginAgreeDescription) {
      this.loginAgreeDescription = loginAgreeDescription;
   }

   public final String getPrivacyPolicy() {
      return this.privacyPolicy;
   }

   public final void setPrivacyPolicy(String privacyPolicy) {
      this.privacyPolicy = privacyPolicy;
   }

   public final String getTermsAndConditions() {
      return this.termsAndConditions;
   }

   public final void setTermsAndConditions(String termsAndConditions) {
      this.termsAndConditions = termsAndConditions;
   }

   public final String getImprint() {
      return this.imprint;
   }

   public final void setImprint(String imprint) {
      this.imprint = imprint;
   }

   public final String getEditProfileFirstNameLabel() {
      return this.editProfileFirstNameLabel;
   }

   public final void setEditProfileFirstNameLabel(String editProfileFirstNameLabel) {
      this.editProfileFirstNameLabel = editProfileFirstNameLabel;
   }

   public final String getEditProfileLastNameLabel() {
      return this.editProfileLastNameLabel;
   }

   public final void setEditProfileLastNameLabel(String editProfileLastNameLabel) {
      this.editProfileLastNameLabel = editProfileLastNameLabel;
   }

   public final String getConversationSearchHint() {
      return this.conversationSearchHint;
   }

   public final void setConversationSearchHint(String conversationSearchHint) {
      this.conversationSearchHint = conversationSearchHint;
   }

   public final String getSearchEventPrefix() {
      return this.searchEventPrefix;
   }

   public final void setSearchEventPrefix(String searchEventPrefix) {
      this.searchEventPrefix = searchEventPrefix;
   }

   /**
    * Returns the tooltip with its escaped token forms, so the caller must decode first or match
    * the escaped tokens.
    */
   public final String getPendingMeetingTooltip() {
      return this.pendingMeetingTooltip;
   }

   /**
    * A replacement must use the same token form, escaped or plain, that the caller's substitution
    * looks for, or the tokens stay visible.
    */
   public final void setPendingMeetingTooltip(String pendingMeetingTooltip) {
      this.pendingMeetingTooltip = pendingMeetingTooltip;
   }

   public final String getPendingMeetingTooltipTitle() {
      return this.pendingMeetingTooltipTitle;
   }

   public final void setPendingMeetingTooltipTitle(String pendingMeetingTooltipTitle) {
      this.pendingMeetingTooltipTitle = pendingMeetingTooltipTitle;
   }

   public final String getMoreTitlePrivacyPolicy() {
      return this.moreTitlePrivacyPolicy;
   }

   public final void setMoreTitlePrivacyPolicy(String moreTitlePrivacyPolicy) {
      this.moreTitlePrivacyPolicy = moreTitlePrivacyPolicy;
   }

   public final String getMoreTitleAcceptableUsePolicy() {
      return this.moreTitleAcceptableUsePolicy;
   }

   public final void setMoreTitleAcceptableUsePolicy(String moreTitleAcceptableUsePolicy) {
      this.moreTitleAcceptableUsePolicy = moreTitleAcceptableUsePolicy;
   }

   public final String getGripIdNotValidMessage() {
      return this.gripIdNotValidMessage;
   }

   public final void setGripIdNotValidMessage(String gripIdNotValidMessage) {
      this.gripIdNotValidMessage = gripIdNotValidMessage;
   }

   public final String getEmailInputHeader() {
      return this.emailInputHeader;
   }

   public final void setEmailInputHeader(String emailInputHeader) {
      this.emailInputHeader = emailInputHeader;
   }

   public final String getLoginGuestAnonymousHeader() {
      return this.loginGuestAnonymousHeader;
   }

   public final void setLoginGuestAnonymousHeader(String loginGuestAnonymousHeader) {
      this.loginGuestAnonymousHeader = loginGuestAnonymousHeader;
   }

   public final String getLoginBadgeRegistrationHeader() {
      return this.loginBadgeRegistrationHeader;
   }

   public final void setLoginBadgeRegistrationHeader(String loginBadgeRegistrationHeader) {
      this.loginBadgeRegistrationHeader = loginBadgeRegistrationHeader;
   }

   /**
    * Returns the text with [event_name] unreplaced.
    */
   public final String getEmailInputText() {
      return this.emailInputText;
   }

   public final void setEmailInputText(String emailInputText) {
      this.emailInputText = emailInputText;
   }

   public final String getLoginGuestAnonymousDescription() {
      return this.loginGuestAnonymousDescription;
   }

   public final void setLoginGuestAnonymousDescription(String loginGuestAnonymousDescription) {
      this.loginGuestAnonymousDescription = loginGuestAnonymousDescription;
   }

   public final String getLoginEmailPlaceholder() {
      return this.loginEmailPlaceholder;
   }

   public final void setLoginEmailPlaceholder(String loginEmailPlaceholder) {
      this.loginEmailPlaceholder = loginEmailPlaceholder;
   }

   public final String getLoginGuestEmailPlaceholder() {
      return this.loginGuestEmailPlaceholder;
   }

   public final void setLoginGuestEmailPlaceholder(String loginGuestEmailPlaceholder) {
      this.loginGuestEmailPlaceholder = loginGuestEmailPlaceholder;
   }

   public final String getLoginSuccessHeader() {
      return this.loginSuccessHeader;
   }

   public final void setLoginSuccessHeader(String loginSuccessHeader) {
      this.loginSuccessHeader = loginSuccessHeader;
   }

   public final String getLoginSuccessDescription() {
      return this.loginSuccessDescription;
   }

   public final void setLoginSuccessDescription(String loginSuccessDescription) {
      this.loginSuccessDescription = loginSuccessDescription;
   }

   public final String getAid315loginInstructions2() {
      return this.aid315loginInstructions2;
   }

   public final void setAid315loginInstructions2(String aid315loginInstructions2) {
      this.aid315loginInstructions2 = aid315loginInstructions2;
   }

   public final String getLoginEmailContainerError() {
      return this.loginEmailContainerError;
   }

   public final void setLoginEmailContainerError(String loginEmailContainerError) {
      this.loginEmailContainerError = loginEmailContainerError;
   }

   public final String getLoginForgotPassword() {
      return this.loginForgotPassword;
   }

   public final void setLoginForgotPassword(String loginForgotPassword) {
      this.loginForgotPassword = loginForgotPassword;
   }

   public final String getLoginEmailMagicLink() {
      return this.loginEmailMagicLink;
   }

   public final void setLoginEmailMagicLink(String loginEmailMagicLink) {
      this.loginEmailMagicLink = loginEmailMagicLink;
   }

   public final String getLoginPasswordInvalid() {
      return this.loginPasswordInvalid;
   }

   public final void setLoginPasswordInvalid(String loginPasswordInvalid) {
      this.loginPasswordInvalid = loginPasswordInvalid;
   }

   public final String getNewLoginUserNotFound() {
      return this.newLoginUserNotFound;
   }

   public final void setNewLoginUserNotFound(String newLoginUserNotFound) {
      this.newLoginUserNotFound = newLoginUserNotFound;
   }

   public final String getLoginClaimAccountSuccessHeader() {
      return this.loginClaimAccountSuccessHeader;
   }

   public final void setLoginClaimAccountSuccessHeader(String loginClaimAccountSuccessHeader) {
      this.loginClaimAccountSuccessHeader = loginClaimAccountSuccessHeader;
   }

   public final String getLoginBadgeIdInstructions() {
      return this.loginBadgeIdInstructions;
   }

   public final void setLoginBadgeIdInstructions(String loginBadgeIdInstructions) {
      this.loginBadgeIdInstructions = loginBadgeIdInstructions;
   }

   public final String getLoginClaimAccount() {
      return this.loginClaimAccount;
   }

   public final void setLoginClaimAccount(String loginClaimAccount) {
      this.loginClaimAccount = loginClaimAccount;
   }

   public final String getLoginForgotBadgeId() {
      return this.loginForgotBadgeId;
   }

   public final void setLoginForgotBadgeId(String loginForgotBadgeId) {
      this.loginForgotBadgeId = loginForgotBadgeId;
   }

   public final String getLoginRequestBadgeReminder() {
      return this.loginRequestBadgeReminder;
   }

   public final void setLoginRequestBadgeReminder(String loginRequestBadgeReminder) {
      this.loginRequestBadgeReminder = loginRequestBadgeReminder;
   }

   public final String getLoginBadgeError1() {
      return this.loginBadgeError1;
   }

   public final void setLoginBadgeError1(String loginBadgeError1) {
      this.loginBadgeError1 = loginBadgeError1;
   }

   public final String getLoginBadgeError2() {
      return this.loginBadgeError2;
   }

   public final void setLoginBadgeError2(String loginBadgeError2) {
      this.loginBadgeError2 = loginBadgeError2;
   }

   public final String getLoginUnknownError() {
      return this.loginUnknownError;
   }

   public final void setLoginUnknownError(String loginUnknownError) {
      this.loginUnknownError = loginUnknownError;
   }

   public final String getLoginBadgeRegistration() {
      return this.loginBadgeRegistration;
   }

   public final void setLoginBadgeRegistration(String loginBadgeRegistration) {
      this.loginBadgeRegistration = loginBadgeRegistration;
   }

   public final String getLoginCreateAccountBelow() {
      return this.loginCreateAccountBelow;
   }

   public final void setLoginCreateAccountBelow(String loginCreateAccountBelow) {
      this.loginCreateAccountBelow = loginCreateAccountBelow;
   }

   public final String getLoginEmailBadgeComboError() {
      return this.loginEmailBadgeComboError;
   }

   public final void setLoginEmailBadgeComboError(String loginEmailBadgeComboError) {
      this.loginEmailBadgeComboError = loginEmailBadgeComboError;
   }

   public final String getLoginCreateAccount() {
      return this.loginCreateAccount;
   }

   public final void setLoginCreateAccount(String loginCreateAccount) {
      this.loginCreateAccount = loginCreateAccount;
   }

   /**
    * Returns a sentence that states the minimum as text only. Changing the number here changes no
    * rule.
    */
   public final String getPasswordLength() {
      return this.passwordLength;
   }

   public final void setPasswordLength(String passwordLength) {
      this.passwordLength = passwordLength;
   }

   public final String getPasswordMatch() {
      return this.passwordMatch;
   }

   public final void setPasswordMatch(String passwordMatch) {
      this.passwordMatch = passwordMatch;
   }

   public final String getLoginPasswordPlaceholder() {
      return this.loginPasswordPlaceholder;
   }

   public final void setLoginPasswordPlaceholder(String loginPasswordPlaceholder) {
      this.loginPasswordPlaceholder = loginPasswordPlaceholder;
   }

   public final String getLoginCreatePassword() {
      return this.loginCreatePassword;
   }

   public final void setLoginCreatePassword(String loginCreatePassword) {
      this.loginCreatePassword = loginCreatePassword;
   }

   public final String getConfirmPassword() {
      return this.confirmPassword;
   }

   public final void setConfirmPassword(String confirmPassword) {
      this.confirmPassword = confirmPassword;
   }

   public final String getLoginPasswordHeader() {
      return this.loginPasswordHeader;
   }

   public final void setLoginPasswordHeader(String loginPasswordHeader) {
      this.loginPasswordHeader = loginPasswordHeader;
   }

   public final String getProfileQRCodeText() {
      return this.profileQRCodeText;
   }

   public final void setProfileQRCodeText(String profileQRCodeText) {
      this.profileQRCodeText = profileQRCodeText;
   }

   public final String getSessionMaxAttendeesReached() {
      return this.sessionMaxAttendeesReached;
   }

   public final void setSessionMaxAttendeesReached(String sessionMaxAttendeesReached) {
      this.sessionMaxAttendeesReached = sessionMaxAttendeesReached;
   }

   public final String getFeedbackAlertFail() {
      return this.feedbackAlertFail;
   }

   public final void setFeedbackAlertFail(String feedbackAlertFail) {
      this.feedbackAlertFail = feedbackAlertFail;
   }

   public final String getScheduleOverlayText() {
      return this.scheduleOverlayText;
   }

   public final void setScheduleOverlayText(String scheduleOverlayText) {
      this.scheduleOverlayText = scheduleOverlayText;
   }

   public final String getScheduleOverlayButtonText() {
      return this.scheduleOverlayButtonText;
   }

   public final void setScheduleOverlayButtonText(String scheduleOverlayButtonText) {
      this.scheduleOverlayButtonText = scheduleOverlayButtonText;
   }

   public final String getMeetingSentStatusSent() {
      return this.meetingSentStatusSent;
   }

   public final void setMeetingSentStatusSent(String meetingSentStatusSent) {
      this.meetingSentStatusSent = meetingSentStatusSent;
   }

   public final String getMeetingSentStatusSeen() {
      return this.meetingSentStatusSeen;
   }

   public final void setMeetingSentStatusSeen(String meetingSentStatusSeen) {
      this.meetingSentStatusSeen = meetingSentStatusSeen;
   }

   public final String getOnboardingMetadataPlaceholder() {
      return this.onboardingMetadataPlaceholder;
   }

   public final void setOnboardingMetadataPlaceholder(String onboardingMetadataPlaceholder) {
      this.onboardingMetadataPlaceholder = onboardingMetadataPlaceholder;
   }

   public final String getHomeRecommendations() {
      return this.homeRecommendations;
   }

   public final void setHomeRecommendations(String homeRecommendations) {
      this.homeRecommendations = homeRecommendations;
   }

   public final String getPlacesAvailable() {
      return this.placesAvailable;
   }

   public final void setPlacesAvailable(String placesAvailable) {
      this.placesAvailable = placesAvailable;
   }

   public final String getTags() {
      return this.tags;
   }

   public final void setTags(String tags) {
      this.tags = tags;
   }

   public final String getMeetingsNewMeetingCommentHeader() {
      return this.meetingsNewMeetingCommentHeader;
   }

   public final void setMeetingsNewMeetingCommentHeader(String meetingsNewMeetingCommentHeader) {
      this.meetingsNewMeetingCommentHeader = meetingsNewMeetingCommentHeader;
   }

   public final String getMeetingsNewMeetingCommentPlaceholder() {
      return this.meetingsNewMeetingCommentPlaceholder;
   }

   public final void setMeetingsNewMeetingCommentPlaceholder(String meetingsNewMeetingCommentPlaceholder) {
      this.meetingsNewMeetingCommentPlaceholder = meetingsNewMeetingCommentPlaceholder;
   }

   public final String getUnavailabilityNoUpcomingSlots() {
      return this.unavailabilityNoUpcomingSlots;
   }

   public final void setUnavailabilityNoUpcomingSlots(String unavailabilityNoUpcomingSlots) {
      this.unavailabilityNoUpcomingSlots = unavailabilityNoUpcomingSlots;
   }

   /**
    * Returns the text with <NAME> unreplaced and the numbered reasons inline.
    */
   public final String getNoSlotsAvailableMessage() {
      return this.noSlotsAvailableMessage;
   }

   public final void setNoSlotsAvailableMessage(String noSlotsAvailableMessage) {
      this.noSlotsAvailableMessage = noSlotsAvailableMessage;
   }

   public final String getOnboardingConfirmPreferencesTitle() {
      return this.onboardingConfirmPreferencesTitle;
   }

   public final void setOnboardingConfirmPreferencesTitle(String onboardingConfirmPreferencesTitle) {
      this.onboardingConfirmPreferencesTitle = onboardingConfirmPreferencesTitle;
   }

   public final String getOnboardingConfirmPreferencesSubtitle() {
      return this.onboardingConfirmPreferencesSubtitle;
   }

   public final void setOnboardingConfirmPreferencesSubtitle(String onboardingConfirmPreferencesSubtitle) {
      this.onboardingConfirmPreferencesSubtitle = onboardingConfirmPreferencesSubtitle;
   }

   public final String getOnboardingMetadataOptionsText() {
      return this.onboardingMetadataOptionsText;
   }

   public final void setOnboardingMetadataOptionsText(String onboardingMetadataOptionsText) {
      this.onboardingMetadataOptionsText = onboardingMetadataOptionsText;
   }

   /**
    * Reads the capitalised Multichoice field, leading space included.
    */
   public final String getMultichoice() {
      return this.Multichoice;
   }

   /**
    * Writes the capitalised field. A replacement without a leading space runs into the preceding
    * label when concatenated.
    */
   public final void setMultichoice(String multichoice) {
      this.Multichoice = multichoice;
   }

   public final String getSinglechoice() {
      return this.Singlechoice;
   }

   public final void setSinglechoice(String singlechoice) {
      this.Singlechoice = singlechoice;
   }

   public final String getMultivaluefreeform() {
      return this.Multivaluefreeform;
   }

   public final void setMultivaluefreeform(String multivaluefreeform) {
      this.Multivaluefreeform = multivaluefreeform;
   }

   public final String getSinglevaluefreeform() {
      return this.Singlevaluefreeform;
   }

   public final void setSinglevaluefreeform(String singlevaluefreeform) {
      this.Singlevaluefreeform = singlevaluefreeform;
   }

   public final String getProfileMetadataText() {
      return this.profileMetadataText;
   }

   public final void setProfileMetadataText(String profileMetadataText) {
      this.profileMetadataText = profileMetadataText;
   }

   public final String getActionSelectSourceTitle() {
      return this.actionSelectSourceTitle;
   }

   public final void setActionSelectSourceTitle(String actionSelectSourceTitle) {
      this.actionSelectSourceTitle = actionSelectSourceTitle;
   }

   public final String getActionTakeCameraPhotoItemTitle() {
      return this.actionTakeCameraPhotoItemTitle;
   }

   public final void setActionTakeCameraPhotoItemTitle(String actionTakeCameraPhotoItemTitle) {
      this.actionTakeCameraPhotoItemTitle = actionTakeCameraPhotoItemTitle;
   }

   public final String getActionSelectFromLibraryItemTitle() {
      return this.actionSelectFromLibraryItemTitle;
   }

   public final void setActionSelectFromLibraryItemTitle(String actionSelectFromLibraryItemTitle) {
      this.actionSelectFromLibraryItemTitle = actionSelectFromLibraryItemTitle;
   }

   public final String getScheduleFilterScreenTitle() {
      return this.scheduleFilterScreenTitle;
   }

   public final void setScheduleFilterScreenTitle(String scheduleFilterScreenTitle) {
      this.scheduleFilterScreenTitle = scheduleFilterScreenTitle;
   }

   public final String getScheduleFilterScreenClear() {
      return this.scheduleFilterScreenClear;
   }

   public final void setScheduleFilterScreenClear(String scheduleFilterScreenClear) {
      this.scheduleFilterScreenClear = scheduleFilterScreenClear;
   }

   public final String getScheduleFilterScreenTrack() {
      return this.scheduleFilterScreenTrack;
   }

   public final void setScheduleFilterScreenTrack(String scheduleFilterScreenTrack) {
      this.scheduleFilterScreenTrack = scheduleFilterScreenTrack;
   }

   public final String getScheduleFilterScreenLocation() {
      return this.scheduleFilterScreenLocation;
   }

   public final void setScheduleFilterScreenLocation(String scheduleFilterScreenLocation) {
      this.scheduleFilterScreenLocation = scheduleFilterScreenLocation;
   }

   public final String getScheduleFilterScreenDate() {
      return this.scheduleFilterScreenDate;
   }

   public final void setScheduleFilterScreenDate(String scheduleFilterScreenDate) {
      this.scheduleFilterScreenDate = scheduleFilterScreenDate;
   }

   public final String getScheduleFilterScreenShowResults() {
      return this.scheduleFilterScreenShowResults;
   }

   public final void setScheduleFilterScreenShowResults(String scheduleFilterScreenShowResults) {
      this.scheduleFilterScreenShowResults = scheduleFilterScreenShowResults;
   }

   public final String getGlobalSearchFiltersSidebarHeader() {
      return this.globalSearchFiltersSidebarHeader;
   }

   public final void setGlobalSearchFiltersSidebarHeader(String globalSearchFiltersSidebarHeader) {
      this.globalSearchFiltersSidebarHeader = globalSearchFiltersSidebarHeader;
   }

   public final String getGlobalSearchFiltersSidebarApply() {
      return this.globalSearchFiltersSidebarApply;
   }

   public final void setGlobalSearchFiltersSidebarApply(String globalSearchFiltersSidebarApply) {
      this.globalSearchFiltersSidebarApply = globalSearchFiltersSidebarApply;
   }

   public final String getEmptyFilterScreenTitleText() {
      return this.emptyFilterScreenTitleText;
   }

   public final void setEmptyFilterScreenTitleText(String emptyFilterScreenTitleText) {
      this.emptyFilterScreenTitleText = emptyFilterScreenTitleText;
   }

   public final String getEmptyFilterScreenDescriptionText() {
      return this.emptyFilterScreenDescriptionText;
   }

   public final void setEmptyFilterScreenDescriptionText(String emptyFilterScreenDescriptionText) {
      this.emptyFilterScreenDescriptionText = emptyFilterScreenDescriptionText;
   }

   public final String getSessionScreenViewAttendeesEmptyTitle() {
      return this.sessionScreenViewAttendeesEmptyTitle;
   }

   public final void setSessionScreenViewAttendeesEmptyTitle(String sessionScreenViewAttendeesEmptyTitle) {
      this.sessionScreenViewAttendeesEmptyTitle = sessionScreenViewAttendeesEmptyTitle;
   }

   public final String getSessionScreenViewAttendeesEmpty() {
      return this.sessionScreenViewAttendeesEmpty;
   }

   public final void setSessionScreenViewAttendeesEmpty(String sessionScreenViewAttendeesEmpty) {
      this.sessionScreenViewAttendeesEmpty = sessionScreenViewAttendeesEmpty;
   }

   /**
    * Returns the sentence with its fixed minimum of 3. No check happens here.
    */
   public final String getListFiltersSearchTextTooSmall() {
      return this.listFiltersSearchTextTooSmall;
   }

   public final void setListFiltersSearchTextTooSmall(String listFiltersSearchTextTooSmall) {
      this.listFiltersSearchTextTooSmall = listFiltersSearchTextTooSmall;
   }

   public final String getSearchFilterDisabledTooltipNoValues() {
      return this.searchFilterDisabledTooltipNoValues;
   }

   public final void setSearchFilterDisabledTooltipNoValues(String searchFilterDisabledTooltipNoValues) {
      this.searchFilterDisabledTooltipNoValues = searchFilterDisabledTooltipNoValues;
   }

   public final String getWorkshopsOrganizerLabel() {
      return this.workshopsOrganizerLabel;
   }

   public final void setWorkshopsOrganizerLabel(String workshopsOrganizerLabel) {
      this.workshopsOrganizerLabel = workshopsOrganizerLabel;
   }

   public final String getHappeningNow() {
      return this.happeningNow;
   }

   public final void setHappeningNow(String happeningNow) {
      this.happeningNow = happeningNow;
   }

   public final String getScheduleComingUpNext() {
      return this.scheduleComingUpNext;
   }

   public final void setScheduleComingUpNext(String scheduleComingUpNext) {
      this.scheduleComingUpNext = scheduleComingUpNext;
   }

   public final String getMeetingActionUnavailableError() {
      return this.meetingActionUnavailableError;
   }

   public final void setMeetingActionUnavailableError(String meetingActionUnavailableError) {
      this.meetingActionUnavailableError = meetingActionUnavailableError;
   }

   public final String getMultiuserMeetingMoreLabel() {
      return this.multiuserMeetingMoreLabel;
   }

   public final void setMultiuserMeetingMoreLabel(String multiuserMeetingMoreLabel) {
      this.multiuserMeetingMoreLabel = multiuserMeetingMoreLabel;
   }

   public final String getMultiuserMeetingMeetingTitlePrefix() {
      return this.multiuserMeetingMeetingTitlePrefix;
   }

   public final void setMultiuserMeetingMeetingTitlePrefix(String multiuserMeetingMeetingTitlePrefix) {
      this.multiuserMeetingMeetingTitlePrefix = multiuserMeetingMeetingTitlePrefix;
   }

   public final String getScheduleVirtualMeetingLabel() {
      return this.scheduleVirtualMeetingLabel;
   }

   public final void setScheduleVirtualMeetingLabel(String scheduleVirtualMeetingLabel) {
      this.scheduleVirtualMeetingLabel = scheduleVirtualMeetingLabel;
   }

   public final String getMeetingsVirtualRoomButtonInactive() {
      return this.meetingsVirtualRoomButtonInactive;
   }

   public final void setMeetingsVirtualRoomButtonInactive(String meetingsVirtualRoomButtonInactive) {
      this.meetingsVirtualRoomButtonInactive = meetingsVirtualRoomButtonInactive;
   }

   /**
    * Returns the text with [start_before_time] still inside. The caller must fill in a minute
    * count.
    */
   public final String getMeetingsVirtualRoomClosedDescription() {
      return this.meetingsVirtualRoomClosedDescription;
   }

   public final void setMeetingsVirtualRoomClosedDescription(String meetingsVirtualRoomClosedDescription) {
      this.meetingsVirtualRoomClosedDescription = meetingsVirtualRoomClosedDescription;
   }

   public final String getMeetingsVirtualRoomButton() {
      return this.meetingsVirtualRoomButton;
   }

   public final void setMeetingsVirtualRoomButton(String meetingsVirtualRoomButton) {
      this.meetingsVirtualRoomButton = meetingsVirtualRoomButton;
   }

   public final String getMeetingsVirtualRoomOpenError() {
      return this.meetingsVirtualRoomOpenError;
   }

   public final void setMeetingsVirtualRoomOpenError(String meetingsVirtualRoomOpenError) {
      this.meetingsVirtualRoomOpenError = meetingsVirtualRoomOpenError;
   }

   public final String getEventTimezoneLabel() {
      return this.eventTimezoneLabel;
   }

   public final void setEventTimezoneLabel(String eventTimezoneLabel) {
      this.eventTimezoneLabel = eventTimezoneLabel;
   }

   public final String getAllEventsTimezoneLabel() {
      return this.allEventsTimezoneLabel;
   }

   public final void setAllEventsTimezoneLabel(String allEventsTimezoneLabel) {
      this.allEventsTimezoneLabel = allEventsTimezoneLabel;
   }

   public final String getSessionCardTimezone() {
      return this.sessionCardTimezone;
   }

   public final void setSessionCardTimezone(String sessionCardTimezone) {
      this.sessionCardTimezone = sessionCardTimezone;
   }

   public final String getWatchSessionRecording() {
      return this.watchSessionRecording;
   }

   public final void setWatchSessionRecording(String watchSessionRecording) {
      this.watchSessionRecording = watchSessionRecording;
   }

   public final String getWatchLiveStream() {
      return this.watchLiveStream;
   }

   public final void setWatchLiveStream(String watchLiveStream) {
      this.watchLiveStream = watchLiveStream;
   }

   public final String getWatchLiveStreamVonageTitle() {
      return this.watchLiveStreamVonageTitle;
   }

   public final void setWatchLiveStreamVonageTitle(String watchLiveStreamVonageTitle) {
      this.watchLiveStreamVonageTitle = watchLiveStreamVonageTitle;
   }

   public final String getWatchLiveStreamVonageSubtext() {
      return this.watchLiveStreamVonageSubtext;
   }

   public final void setWatchLiveStreamVonageSubtext(String watchLiveStreamVonageSubtext) {
      this.watchLiveStreamVonageSubtext = watchLiveStreamVonageSubtext;
   }

   /**
    * The doubled Get comes from the field being named getSessionContent.
    */
   public final String getGetSessionContent() {
      return this.getSessionContent;
   }

   public final void setGetSessionContent(String getSessionContent) {
      this.getSessionContent = getSessionContent;
   }

   public final String getSessionScreenViewAttendees() {
      return this.sessionScreenViewAttendees;
   }

   public final void setSessionScreenViewAttendees(String sessionScreenViewAttendees) {
      this.sessionScreenViewAttendees = sessionScreenViewAttendees;
   }

   public final String getExistingFeedbackDescription() {
      return this.existingFeedbackDescription;
   }

   public final void setExistingFeedbackDescription(String existingFeedbackDescription) {
      this.existingFeedbackDescription = existingFeedbackDescription;
   }

   public final String getSearchPlaceholder() {
      return this.searchPlaceholder;
   }

   public final void setSearchPlaceholder(String searchPlaceholder) {
      this.searchPlaceholder = searchPlaceholder;
   }

   public final String getNativeListSortOptionsHeadline() {
      return this.nativeListSortOptionsHeadline;
   }

   public final void setNativeListSortOptionsHeadline(String nativeListSortOptionsHeadline) {
      this.nativeListSortOptionsHeadline = nativeListSortOptionsHeadline;
   }

   public final String getSessionSponsor() {
      return this.sessionSponsor;
   }

   public final void setSessionSponsor(String sessionSponsor) {
      this.sessionSponsor = sessionSponsor;
   }

   public final String getWaveSessionWarningUnavailableOnMobile() {
      return this.waveSessionWarningUnavailableOnMobile;
   }

   public final void setWaveSessionWarningUnavailableOnMobile(String waveSessionWarningUnavailableOnMobile) {
      this.waveSessionWarningUnavailableOnMobile = waveSessionWarningUnavailableOnMobile;
   }

   public final String getCopiedToClipboard() {
      return this.copiedToClipboard;
   }

   public final void setCopiedToClipboard(String copiedToClipboard) {
      this.copiedToClipboard = copiedToClipboard;
   }

   public final String getTooltipScheduleDisabledSpeaker() {
      return this.tooltipScheduleDisabledSpeaker;
   }

   public final void setTooltipScheduleDisabledSpeaker(String tooltipScheduleDisabledSpeaker) {
      this.tooltipScheduleDisabledSpeaker = tooltipScheduleDisabledSpeaker;
   }

   public final String getNoMorePlacesAvailableSessionWarningMessageOnMobile() {
      return this.noMorePlacesAvailableSessionWarningMessageOnMobile;
   }

   public final void setNoMorePlacesAvailableSessionWarningMessageOnMobile(String noMorePlacesAvailableSessionWarningMessageOnMobile) {
      this.noMorePlacesAvailableSessionWarningMessageOnMobile = noMorePlacesAvailableSessionWarningMessageOnMobile;
   }

   public final String getContactDetailsExplanationOnboardingMobile() {
      return this.contactDetailsExplanationOnboardingMobile;
   }

   public final void setContactDetailsExplanationOnboardingMobile(String contactDetailsExplanationOnboardingMobile) {
      this.contactDetailsExplanationOnboardingMobile = contactDetailsExplanationOnboardingMobile;
   }

   public final String getSessionScreenAddToScheduleSuccess() {
      return this.sessionScreenAddToScheduleSuccess;
   }

   public final void setSessionScreenAddToScheduleSuccess(String sessionScreenAddToScheduleSuccess) {
      this.sessionScreenAddToScheduleSuccess = sessionScreenAddToScheduleSuccess;
   }

   public final String getSessionScreenRemoveFromScheduleSuccess() {
      return this.sessionScreenRemoveFromScheduleSuccess;
   }

   public final void setSessionScreenRemoveFromScheduleSuccess(String sessionScreenRemoveFromScheduleSuccess) {
      this.sessionScreenRemoveFromScheduleSuccess = sessionScreenRemoveFromScheduleSuccess;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final String getVisibility() {
      return this.visibility;
   }

   public final void setVisibility(String visibility) {
      this.visibility = visibility;
   }

   public final String getSharingPrivate() {
      return this.sharingPrivate;
   }

   public final void setSharingPrivate(String sharingPrivate) {
      this.sharingPrivate = sharingPrivate;
   }

   public final String getSharingConnections() {
      return this.sharingConnections;
   }

   public final void setSharingConnections(String sharingConnections) {
      this.sharingConnections = sharingConnections;
   }

   public final String getSharingPublic() {
      return this.sharingPublic;
   }

   public final void setSharingPublic(String sharingPublic) {
      this.sharingPublic = sharingPublic;
   }

   public final String getPublicTooltip() {
      return this.publicTooltip;
   }

   public final void setPublicTooltip(String publicTooltip) {
      this.publicTooltip = publicTooltip;
   }

   public final String getConnectionsTooltip() {
      return this.connectionsTooltip;
   }

   public final void setConnectionsTooltip(String connectionsTooltip) {
      this.connectionsTooltip = connectionsTooltip;
   }

   public final String getPrivateTooltip() {
      return this.privateTooltip;
   }

   public final void setPrivateTooltip(String privateTooltip) {
      this.privateTooltip = privateTooltip;
   }

   public final String getContactDetails() {
      return this.contactDetails;
   }

   public final void setContactDetails(String contactDetails) {
      this.contactDetails = contactDetails;
   }

   public final String getContactDetailsAndVisibilityHeaderMobile() {
      return this.contactDetailsAndVisibilityHeaderMobile;
   }

   public final void setContactDetailsAndVisibilityHeaderMobile(String contactDetailsAndVisibilityHeaderMobile) {
      this.contactDetailsAndVisibilityHeaderMobile = contactDetailsAndVisibilityHeaderMobile;
   }

   public final String getContactDetailsExplanationMobile() {
      return this.contactDetailsExplanationMobile;
   }

   public final void setContactDetailsExplanationMobile(String contactDetailsExplanationMobile) {
      this.contactDetailsExplanationMobile = contactDetailsExplanationMobile;
   }

   public final String getEmailTooltipMobile() {
      return this.emailTooltipMobile;
   }

   public final void setEmailTooltipMobile(String emailTooltipMobile) {
      this.emailTooltipMobile = emailTooltipMobile;
   }

   public final String getInPersonMeetingTag() {
      return this.inPersonMeetingTag;
   }

   public final void setInPersonMeetingTag(String inPersonMeetingTag) {
      this.inPersonMeetingTag = inPersonMeetingTag;
   }

   public final String getProfileEditingDisabled() {
      return this.profileEditingDisabled;
   }

   public final void setProfileEditingDisabled(String profileEditingDisabled) {
      this.profileEditingDisabled = profileEditingDisabled;
   }

   public final String getHostedBuyerMobileAppEmptyStateTitle() {
      return this.hostedBuyerMobileAppEmptyStateTitle;
   }

   public final void setHostedBuyerMobileAppEmptyStateTitle(String hostedBuyerMobileAppEmptyStateTitle) {
      this.hostedBuyerMobileAppEmptyStateTitle = hostedBuyerMobileAppEmptyStateTitle;
   }

   /**
    * Returns the text with the upper-case [EVENTNAME] token and its blank line unchanged.
    */
   public final String getHostedBuyerMobileAppEmptyStateMessage() {
      return this.hostedBuyerMobileAppEmptyStateMessage;
   }

   public final void setHostedBuyerMobileAppEmptyStateMessage(String hostedBuyerMobileAppEmptyStateMessage) {
      this.hostedBuyerMobileAppEmptyStateMessage = hostedBuyerMobileAppEmptyStateMessage;
   }

   public final String getMeetingsAvailableHybrid() {
      return this.meetingsAvailableHybrid;
   }

   public final void setMeetingsAvailableHybrid(String meetingsAvailableHybrid) {
      this.meetingsAvailableHybrid = meetingsAvailableHybrid;
   }

   public final String getMeetingsAvailableVirtual() {
      return this.meetingsAvailableVirtual;
   }

   public final void setMeetingsAvailableVirtual(String meetingsAvailableVirtual) {
      this.meetingsAvailableVirtual = meetingsAvailableVirtual;
   }

   public final String getMeetingsAvailableInPerson() {
      return this.meetingsAvailableInPerson;
   }

   public final void setMeetingsAvailableInPerson(String meetingsAvailableInPerson) {
      this.meetingsAvailableInPerson = meetingsAvailableInPerson;
   }

   public final String getUtilChat() {
      return this.utilChat;
   }

   public final void setUtilChat(String utilChat) {
      this.utilChat = utilChat;
   }

   public final String getSendIntroMessageButton() {
      return this.sendIntroMessageButton;
   }

   public final void setSendIntroMessageButton(String sendIntroMessageButton) {
      this.sendIntroMessageButton = sendIntroMessageButton;
   }

   public final String getSwipeMessageTitle() {
      return this.swipeMessageTitle;
   }

   public final void setSwipeMessageTitle(String swipeMessageTitle) {
      this.swipeMessageTitle = swipeMessageTitle;
   }

   public final String getSwipeMessagePlaceholder() {
      return this.swipeMessagePlaceholder;
   }

   public final void setSwipeMessagePlaceholder(String swipeMessagePlaceholder) {
      this.swipeMessagePlaceholder = swipeMessagePlaceholder;
   }

   public final String getErrorDefault() {
      return this.errorDefault;
   }

   public final void setErrorDefault(String errorDefault) {
      this.errorDefault = errorDefault;
   }

   public final String getFindMeAt() {
      return this.findMeAt;
   }

   public final void setFindMeAt(String findMeAt) {
      this.findMeAt = findMeAt;
   }

   public final String getRemoveConnection() {
      return this.removeConnection;
   }

   public final void setRemoveConnection(String removeConnection) {
      this.removeConnection = removeConnection;
   }

   public final String getFlag() {
      return this.flag;
   }

   public final void setFlag(String flag) {
      this.flag = flag;
   }

   public final String getUserFlagTitle() {
      return this.userFlagTitle;
   }

   public final void setUserFlagTitle(String userFlagTitle) {
      this.userFlagTitle = userFlagTitle;
   }

   public final String getUserFlagDescription() {
      return this.userFlagDescription;
   }

   public final void setUserFlagDescription(String userFlagDescription) {
      this.userFlagDescription = userFlagDescription;
   }

   public final String getMobileFlagProfileToast() {
      return this.mobileFlagProfileToast;
   }

   public final void setMobileFlagProfileToast(String mobileFlagProfileToast) {
      this.mobileFlagProfileToast = mobileFlagProfileToast;
   }

   public final String getBlock() {
      return this.block;
   }

   public final void setBlock(String block) {
      this.block = block;
   }

   public final String getUserBlockTitle() {
      return this.userBlockTitle;
   }

   public final void setUserBlockTitle(String userBlockTitle) {
      this.userBlockTitle = userBlockTitle;
   }

   public final String getUserBlockDescription() {
      return this.userBlockDescription;
   }

   public final void setUserBlockDescription(String userBlockDescription) {
      this.userBlockDescription = userBlockDescription;
   }

   public final String getMobileBlockProfileToast() {
      return this.mobileBlockProfileToast;
   }

   public final void setMobileBlockProfileToast(String mobileBlockProfileToast) {
      this.mobileBlockProfileToast = mobileBlockProfileToast;
   }

   public final String getInterestShownLabelMobile() {
      return this.interestShownLabelMobile;
   }

   public final void setInterestShownLabelMobile(String interestShownLabelMobile) {
      this.interestShownLabelMobile = interestShownLabelMobile;
   }

   public final String getMobileNotesHeader() {
      return this.mobileNotesHeader;
   }

   public final void setMobileNotesHeader(String mobileNotesHeader) {
      this.mobileNotesHeader = mobileNotesHeader;
   }

   public final String getMobileNotesPlaceholder() {
      return this.mobileNotesPlaceholder;
   }

   public final void setMobileNotesPlaceholder(String mobileNotesPlaceholder) {
      this.mobileNotesPlaceholder = mobileNotesPlaceholder;
   }

   public final String getMobileNotesSaveButton() {
      return this.mobileNotesSaveButton;
   }

   public final void setMobileNotesSaveButton(String mobileNotesSaveButton) {
      this.mobileNotesSaveButton = mobileNotesSaveButton;
   }

   public final String getMobileNotesDeleteButton() {
      return this.mobileNotesDeleteButton;
   }

   public final void setMobileNotesDeleteButton(String mobileNotesDeleteButton) {
      this.mobileNotesDeleteButton = mobileNotesDeleteButton;
   }

   public final String getMobileNotesDeleteModal() {
      return this.mobileNotesDeleteModal;
   }

   public final void setMobileNotesDeleteModal(String mobileNotesDeleteModal) {
      this.mobileNotesDeleteModal = mobileNotesDeleteModal;
   }

   public final String getMobileNotesCopy() {
      return this.mobileNotesCopy;
   }

   public final void setMobileNotesCopy(String mobileNotesCopy) {
      this.mobileNotesCopy = mobileNotesCopy;
   }

   public final String getMobileNotesDeleted() {
      return this.mobileNotesDeleted;
   }

   public final void setMobileNotesDeleted(String mobileNotesDeleted) {
      this.mobileNotesDeleted = mobileNotesDeleted;
   }

   public final String getMobileCrowdConnectOptHeader() {
      return this.mobileCrowdConnectOptHeader;
   }

   public final void setMobileCrowdConnectOptHeader(String mobileCrowdConnectOptHeader) {
      this.mobileCrowdConnectOptHeader = mobileCrowdConnectOptHeader;
   }

   public final String getMobileCrowdConnectOptBody() {
      return this.mobileCrowdConnectOptBody;
   }

   public final void setMobileCrowdConnectOptBody(String mobileCrowdConnectOptBody) {
      this.mobileCrowdConnectOptBody = mobileCrowdConnectOptBody;
   }

   public final String getMobileCrowdConnectOptButton() {
      return this.mobileCrowdConnectOptButton;
   }

   public final void setMobileCrowdConnectOptButton(String mobileCrowdConnectOptButton) {
      this.mobileCrowdConnectOptButton = mobileCrowdConnectOptButton;
   }

   public final String getMobileCrowdConnectOptInfo() {
      return this.mobileCrowdConnectOptInfo;
   }

   public final void setMobileCrowdConnectOptInfo(String mobileCrowdConnectOptInfo) {
      this.mobileCrowdConnectOptInfo = mobileCrowdConnectOptInfo;
   }

   public final String getMobileCrowdConnectOptSnack() {
      return this.mobileCrowdConnectOptSnack;
   }

   public final void setMobileCrowdConnectOptSnack(String mobileCrowdConnectOptSnack) {
      this.mobileCrowdConnectOptSnack = mobileCrowdConnectOptSnack;
   }

   public final String getSessionJoinPermissionError() {
      return this.sessionJoinPermissionError;
   }

   public final void setSessionJoinPermissionError(String sessionJoinPermissionError) {
      this.sessionJoinPermissionError = sessionJoinPermissionError;
   }

   public final String getMobileLeadScoreHeader() {
      return this.mobileLeadScoreHeader;
   }

   public final void setMobileLeadScoreHeader(String mobileLeadScoreHeader) {
      this.mobileLeadScoreHeader = mobileLeadScoreHeader;
   }

   public final String getMobileLeadScoreSubtitle() {
      return this.mobileLeadScoreSubtitle;
   }

   public final void setMobileLeadScoreSubtitle(String mobileLeadScoreSubtitle) {
      this.mobileLeadScoreSubtitle = mobileLeadScoreSubtitle;
   }

   /**
    * Returns the text with [limit] unreplaced.
    */
   public final String getPendingMeetingLimitReached() {
      return this.pendingMeetingLimitReached;
   }

   public final void setPendingMeetingLimitReached(String pendingMeetingLimitReached) {
      this.pendingMeetingLimitReached = pendingMeetingLimitReached;
   }

   public final String getUtilViewAll() {
      return this.utilViewAll;
   }

   public final void setUtilViewAll(String utilViewAll) {
      this.utilViewAll = utilViewAll;
   }

   public final String getSessionStreamNotYetAvailable() {
      return this.sessionStreamNotYetAvailable;
   }

   public final void setSessionStreamNotYetAvailable(String sessionStreamNotYetAvailable) {
      this.sessionStreamNotYetAvailable = sessionStreamNotYetAvailable;
   }

   public final String getSyncToMyCalendar() {
      return this.syncToMyCalendar;
   }

   public final void setSyncToMyCalendar(String syncToMyCalendar) {
      this.syncToMyCalendar = syncToMyCalendar;
   }

   /**
    * Returns the body with its \n\n break and the leading space of its second paragraph unchanged.
    */
   public final String getCalendarSyncMobileBody() {
      return this.calendarSyncMobileBody;
   }

   public final void setCalendarSyncMobileBody(String calendarSyncMobileBody) {
      this.calendarSyncMobileBody = calendarSyncMobileBody;
   }

   public final String getCalendarSyncMobileConfirm() {
      return this.calendarSyncMobileConfirm;
   }

   public final void setCalendarSyncMobileConfirm(String calendarSyncMobileConfirm) {
      this.calendarSyncMobileConfirm = calendarSyncMobileConfirm;
   }

   public final String getCalendarSyncMobileDeny() {
      return this.calendarSyncMobileDeny;
   }

   public final void setCalendarSyncMobileDeny(String calendarSyncMobileDeny) {
      this.calendarSyncMobileDeny = calendarSyncMobileDeny;
   }

   public final String getCalendarSyncMobileMoreScreen() {
      return this.calendarSyncMobileMoreScreen;
   }

   public final void setCalendarSyncMobileMoreScreen(String calendarSyncMobileMoreScreen) {
      this.calendarSyncMobileMoreScreen = calendarSyncMobileMoreScreen;
   }

   public final String getMandatoryPopupTitle() {
      return this.mandatoryPopupTitle;
   }

   public final void setMandatoryPopupTitle(String mandatoryPopupTitle) {
      this.mandatoryPopupTitle = mandatoryPopupTitle;
   }

   public final String getMandatoryPopupDescription() {
      return this.mandatoryPopupDescription;
   }

   public final void setMandatoryPopupDescription(String mandatoryPopupDescription) {
      this.mandatoryPopupDescription = mandatoryPopupDescription;
   }

   public final String getRemoveMandatoryPopupDescription() {
      return this.removeMandatoryPopupDescription;
   }

   public final void setRemoveMandatoryPopupDescription(String removeMandatoryPopupDescription) {
      this.removeMandatoryPopupDescription = removeMandatoryPopupDescription;
   }

   public final String getMandatoryConfirmedLabel() {
      return this.mandatoryConfirmedLabel;
   }

   public final void setMandatoryConfirmedLabel(String mandatoryConfirmedLabel) {
      this.mandatoryConfirmedLabel = mandatoryConfirmedLabel;
   }

   public final String getMandatoryPopupButton() {
      return this.mandatoryPopupButton;
   }

   public final void setMandatoryPopupButton(String mandatoryPopupButton) {
      this.mandatoryPopupButton = mandatoryPopupButton;
   }

   public final String getRemoveMandatoryPopupButton() {
      return this.removeMandatoryPopupButton;
   }

   public final void setRemoveMandatoryPopupButton(String removeMandatoryPopupButton) {
      this.removeMandatoryPopupButton = removeMandatoryPopupButton;
   }

   public final String getMobilePushNotificationsOptInHeader() {
      return this.mobilePushNotificationsOptInHeader;
   }

   public final void setMobilePushNotificationsOptInHeader(String mobilePushNotificationsOptInHeader) {
      this.mobilePushNotificationsOptInHeader = mobilePushNotificationsOptInHeader;
   }

   public final String getMobilePushNotificationsOptInBody() {
      return this.mobilePushNotificationsOptInBody;
   }

   public final void setMobilePushNotificationsOptInBody(String mobilePushNotificationsOptInBody) {
      this.mobilePushNotificationsOptInBody = mobilePushNotificationsOptInBody;
   }

   public final String getMobilePushNotificationsOptInButton1() {
      return this.mobilePushNotificationsOptInButton1;
   }

   public final void setMobilePushNotificationsOptInButton1(String mobilePushNotificationsOptInButton1) {
      this.mobilePushNotificationsOptInButton1 = mobilePushNotificationsOptInButton1;
   }

   public final String getMobilePushNotificationsOptInInfo() {
      return this.mobilePushNotificationsOptInInfo;
   }

   public final void setMobilePushNotificationsOptInInfo(String mobilePushNotificationsOptInInfo) {
      this.mobilePushNotificationsOptInInfo = mobilePushNotificationsOptInInfo;
   }

   public final String getNotificationsEmptyDescription() {
      return this.notificationsEmptyDescription;
   }

   public final void setNotificationsEmptyDescription(String notificationsEmptyDescription) {
      this.notificationsEmptyDescription = notificationsEmptyDescription;
   }

   /**
    * Returns the stored link text. No check is made on its form.
    */
   public final String getBadgeScanningTooltipUrl() {
      return this.badgeScanningTooltipUrl;
   }

   /**
    * Stores any string, including an invalid link or null.
    */
   public final void setBadgeScanningTooltipUrl(String badgeScanningTooltipUrl) {
      this.badgeScanningTooltipUrl = badgeScanningTooltipUrl;
   }

   /**
    * Has a private constructor, so only the enclosing class can create an instance, and the static
    * Companion field holds the only one. The class has no members to call.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
