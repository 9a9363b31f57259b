/*
 * Draws one chat and wires it to two fragment-scoped view models: ChatConversationViewModel for
 * the partner, messages, flags and connection request, and MeetingViewModel for the meeting
 * status. onViewCreated reads the id, binds the views, registers every observer and starts both
 * loads; after that each change arrives through an observer that redraws its own part. meetingCard
 * is shared: an open meeting always takes it, and only without one does the partner's 'request a
 * meeting' card fill it. For that reason the partner, meeting, own-id and theme observers can all
 * rebuild it. The accepted field links a tap on the request card to the saved-or-failed answer
 * that comes back later.
 */
package chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.AdState;
import app.ad.ThemeColors;
import app.chat2.HiltFragmentBase;
import app.chat2.MeetingItemBinder;
import app.chat2.MeetingViewModel;
import app.chat2.MessageListAdapter;
import app.chat2.UserCardView;
import app.chat2.UserRequestCardBinder;
import app.ui.binding.MeetingBinding;
import app.ui.binding.UserRequestBinding;

import at.intros.api.models.ChatMessage;
import at.intros.api.models.User;
import at.intros.api.models.meeting.Meeting;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import java.util.Collections;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

/**
 * The chat with one person, opened by MainFragmentActivity with the person's id as "USER_ID"
 * (a Long). Shows the person's name and the messages (own ones on the right), and sends the typed
 * message; a long press on a message copies its text. The open meeting with the person shows as a card (accept,
 * decline or cancel, reschedule, a tap opens it), else the 'request a meeting' card when the person can be met.
 */
public final class ChatFragment extends HiltFragmentBase {
    /**
     * The argument key that readUserId reads; any Number stored under it is accepted.
     */
    public static final String ARG_USER_ID = "USER_ID";

    /**
     * Both view models are created on first use by their getters, not in a lifecycle callback.
     */
    private ChatConversationViewModel viewModel;
    private MeetingViewModel meetingViewModel;
    private MessageListAdapter adapter;
    /**
     * Null when the arguments carry no number; the screen then shows the error and disables
     * sending.
     */
    private Long userId;

    private TextView partnerName;
    private ProgressBar progress;
    private TextView errorText;
    private RecyclerView messageList;
    private EditText input;
    private Button sendButton;
    /**
     * Holds at most one child, the UserCardView that showRequest adds; showAnswer reads it back as
     * child 0.
     */
    private FrameLayout requestCard;
    /**
     * Holds either the open meeting's card or the 'request a meeting' card, never both, because
     * each draw removes the old views first.
     */
    private FrameLayout meetingCard;
    /** Whether the last answer to the connection request accepted it. */
    private boolean accepted;
    /** Whether a message was sent here: then the chat list reloads when the chat closes. */
    private boolean sent;

    /** The person's id from the arguments; MainFragmentActivity passes a Long, possibly null. */
    private static Long readUserId(Bundle args) {
        // Null arguments or a missing key give null, the same as a value of another type.
        Object id = args != null ? args.get(ARG_USER_ID) : null;
        // Example: an Integer 42 becomes 42L, and a String "42" gives null.
        return id instanceof Number ? ((Number) id).longValue() : null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chat;
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it outlives the
     * fragment's view and keeps its loaded chat across view recreation.
     */
    private ChatConversationViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ChatConversationViewModel.class);
        }
        return viewModel;
    }

    /**
     * Scoped to this fragment as well, separate from any meeting view model of the activity.
     */
    private MeetingViewModel getMeetingViewModel() {
        if (meetingViewModel == null) {
            meetingViewModel = new ViewModelProvider(this).get(MeetingViewModel.class);
        }
        return meetingViewModel;
    }

    /** Whether [senderId] is the signed-in user, whose messages stand on the right. */
    private boolean isMine(Object senderId) {
        // Before the session id arrives, every message counts as the other person's; the ownId
        // observer redraws all rows once it comes.
        Long ownId = getViewModel().getOwnId().getValue();
        // Compares by long value so Integer and Long ids match. Example: sender 7 and own id 7L
        // give true.
        return ownId != null && senderId instanceof Number && ((Number) senderId).longValue() == ownId;
    }

    private void copyMessage(ChatMessage message) {
        Context context = getContext();
        // With no context (the fragment is detached) or a message without text, nothing is copied.
        if (context == null || message.getMessage() == null) {
            return;
        }
        // The stored text is parsed as HTML, and toString keeps only its plain text, so no markup
        // reaches the clipboard; "message" is the clip's label.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", ColorParser.parseHtml(message.getMessage()).toString()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the arguments, which survive a restore (the base reads saved state instead).
        userId = readUserId(getArguments());
        ImageView backButton = view.findViewById(R.id.chat_back);
        partnerName = view.findViewById(R.id.chat_partner_name);
        progress = view.findViewById(R.id.chat_progress);
        errorText = view.findViewById(R.id.chat_error);
        messageList = view.findViewById(R.id.chat_messages);
        input = view.findViewById(R.id.chat_input);
        sendButton = view.findViewById(R.id.chat_send);
        requestCard = view.findViewById(R.id.chat_request_card);
        meetingCard = view.findViewById(R.id.chat_meeting_card);

        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), partnerName, sendButton);
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), input, errorText);

        backButton.setOnClickListener(v -> closeScreen());

        // The adapter's callbacks are Kotlin functions, so the long-press handler casts its
        // argument and returns Unit.INSTANCE.
        adapter = new MessageListAdapter(message -> {
            copyMessage((ChatMessage) message);
            return Unit.INSTANCE;
        }, senderId -> isMine(senderId));
        // Starting colours for the other's bubble and the own bubble with fixed ARGB text colours;
        // applyTheme replaces them once an event theme with an accent arrives.
        adapter.setColors(ContextCompat.getColor(requireContext(), R.color.chat_bubble_other), 0xFF212121,
                ContextCompat.getColor(requireContext(), R.color.chat_bubble_own), 0xFFFFFFFF);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The newest message is at the bottom, and the list opens there.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);

        sendButton.setOnClickListener(v -> sendMessage());

        observeViewModel();
        // Only with an id are the chat and the meeting loaded, both for the same person; without
        // one the error shows and send is disabled.
        if (userId != null) {
            getViewModel().load(userId);
            getMeetingViewModel().loadBalance(userId);
        } else {
            errorText.setVisibility(View.VISIBLE);
            sendButton.setEnabled(false);
        }
    }

    private void observeViewModel() {
        ChatConversationViewModel vm = getViewModel();
        vm.getPartner().observe(getViewLifecycleOwner(), this::showPartner);
        vm.getMessages().observe(getViewLifecycleOwner(), this::showMessages);
        // Which side a row stands on and which buttons the meeting card shows both depend on this
        // id, so both are redrawn when it changes.
        vm.getOwnId().observe(getViewLifecycleOwner(), ownId -> {
            adapter.notifyDataSetChanged();
            // the meeting card tells the requestor's buttons from the other's by this id
            Object meeting = getMeetingViewModel().getMeetingStatus().getValue();
            if (meeting instanceof Meeting) {
                showMeeting((Meeting) meeting);
            }
        });
        // Boolean.TRUE.equals treats a null value as false, so a missing flag hides the view.
        vm.getLoading().observe(getViewLifecycleOwner(), loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        vm.getFailed().observe(getViewLifecycleOwner(), failed -> errorText.setVisibility(Boolean.TRUE.equals(failed) ? View.VISIBLE : View.GONE));
        // A null event hands applyTheme null, which leaves the layout's colours unchanged.
        vm.getContainer().observe(getViewLifecycleOwner(), adState -> applyTheme(adState != null ? adState.getThemeColors() : null));
        vm.getTranslations().observe(getViewLifecycleOwner(), this::applyTexts);
        vm.getRequest().observe(getViewLifecycleOwner(), this::showRequest);
        vm.getAnswered().observe(getViewLifecycleOwner(), this::showAnswer);
        // Any value that is not a Meeting counts as no meeting, which brings back the 'request a
        // meeting' card.
        getMeetingViewModel().getMeetingStatus().observe(getViewLifecycleOwner(), meeting -> showMeeting(meeting instanceof Meeting ? (Meeting) meeting : null));
    }

    /** The connection request card for [user], who is interested in the user; none for null. */
    private void showRequest(User user) {
        // Clearing first keeps a re-emitted request from stacking a second card.
        requestCard.removeAllViews();
        requestCard.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user == null) {
            return;
        }
        // Translations may not have arrived yet; the card then takes its texts from a new
        // Translation, and it is not rebuilt when they arrive.
        Translation t = getViewModel().getTranslations().getValue();
        if (t == null) {
            t = new Translation();
        }
        // The three trailing texts are the card's title, description and congratulations text
        // shown by showConfirmation.
        UserCardView card = new UserCardView(requireContext(), t.getMeetingsAcceptButton(), t.getMeetingsDeclineButton(),
                t.chatInterestedTitle, t.chatInterestedDescription, t.getMatchCongratulationsText());
        card.setUser(user);
        card.setListener(new UserCardView.Listener() {
            @Override
            public void onDeclined(Long id) {
                // Recorded before the call so that showAnswer can tell a saved decline from a
                // saved handshake.
                accepted = false;
                getViewModel().answerRequest(id, false);
            }

            @Override
            public void onAccepted(Long id) {
                accepted = true;
                getViewModel().answerRequest(id, true);
            }
        });
        requestCard.addView(card);
    }

    /** A saved handshake shows the confirmation, a saved decline removes the card, a failure shows the card again. */
    private void showAnswer(Boolean saved) {
        // The request card's only child is the UserCardView from showRequest; with no card, or no
        // answer yet, there is nothing to update.
        UserCardView card = requestCard.getChildCount() > 0 ? (UserCardView) requestCard.getChildAt(0) : null;
        if (saved == null || card == null) {
            return;
        }
        // Example: a failed answer shows the content again so it can be retried; a saved accept
        // shows the confirmation; a saved decline hides the card.
        if (!saved) {
            card.showContent();
        } else if (accepted) {
            card.showConfirmation();
        } else {
            requestCard.setVisibility(View.GONE);
        }
    }

    private void showPartner(User user) {
        if (user == null) {
            return;
        }
        // A null name falls back to the first name, but an empty name is kept as it is.
        String name = user.getName();
        partnerName.setText(name != null ? name : user.getFirstName());
        showMeetingRequest(user);
    }

    /** The 'request a meeting' card when the person can be met; a tap opens the meeting request. */
    private void showMeetingRequest(User user) {
        // An open meeting owns meetingCard, so this returns before clearing it.
        if (getMeetingViewModel().getMeetingStatus().getValue() instanceof Meeting) {
            return;
        }
        meetingCard.removeAllViews();
        // Only a person who can be met gets the card; otherwise meetingCard is hidden and left
        // empty.
        meetingCard.setVisibility(user.isCanMeet() ? View.VISIBLE : View.GONE);
        if (!user.isCanMeet()) {
            return;
        }
        Translation t = getViewModel().getTranslations().getValue();
        // The card is built with an inflated, unattached binding and the mutual-request button
        // text. A tap opens the create-meeting screen for that person with false and no meeting
        // id, and only when the host activity is MainFragmentActivity.
        UserRequestCardBinder card = new UserRequestCardBinder(null, null, UserRequestBinding.inflate(getLayoutInflater(), meetingCard, false),
                (t != null ? t : new Translation()).matchMutualRequestButton, requested -> {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainFragmentActivity) {
                        ((MainFragmentActivity) activity).openCreateMeeting(requested, false, null);
                    }
                    return Unit.INSTANCE;
                });
        meetingCard.addView(card.bindView(user));
    }

    /** Whether the user asked for [meeting]: then the card offers cancel and reschedule, else accept and decline. */
    private boolean isRequestor(Meeting meeting) {
        // Example: own id 5 and requestor 5 mean the user asked. A null own id or requestor gives
        // false, so the card then offers accept and decline.
        Long ownId = getViewModel().getOwnId().getValue();
        return ownId != null && meeting.getRequestorId() != null && meeting.getRequestorId().longValue() == ownId;
    }

    /** The card of the open [meeting]; without one, the 'request a meeting' card again. An answer reloads the meeting. */
    private void showMeeting(Meeting meeting) {
        User partner = getViewModel().getPartner().getValue();
        // Without a meeting the card is hidden. The request card returns if the partner is known;
        // otherwise showPartner draws it when the partner arrives.
        if (meeting == null) {
            meetingCard.removeAllViews();
            meetingCard.setVisibility(View.GONE);
            if (partner != null) {
                showMeetingRequest(partner);
            }
            return;
        }
        // Each call builds the card again from scratch, so theme and own-id changes reach it.
        meetingCard.removeAllViews();
        meetingCard.setVisibility(View.VISIBLE);
        MeetingViewModel mvm = getMeetingViewModel();
        MeetingBinding binding = MeetingBinding.inflate(getLayoutInflater(), meetingCard, false);
        // Views inside the card that look up a lifecycle owner from the view tree get the
        // fragment's view lifecycle, so their observers end with the view.
        ViewTreeLifecycleOwner.set(binding.getRoot(), getViewLifecycleOwner());
        // The card's buttons wear the event's accent and its text colour, as the send button does.
        AdState event = getViewModel().getContainer().getValue();
        ThemeColors theme = event != null ? event.getThemeColors() : null;
        // A missing accent falls back to the own-bubble colour, and a missing on-accent to the
        // fixed light text colour.
        Integer accent = theme != null ? ColorParser.parseColorOrNull(theme.getAccentColor()) : null;
        Integer onAccent = theme != null ? ColorParser.parseColorOrNull(theme.getOnAccentColor()) : null;
        // The binder is given, in order: the colours, the binding and texts, then the join, leave,
        // reschedule and open callbacks, and finally the time formatter, the finished state and
        // the requestor test.
        MeetingItemBinder binder = new MeetingItemBinder(meeting, ContextCompat.getColor(requireContext(), R.color.chat_bubble_other), 0xFF212121,
                accent != null ? accent : ContextCompat.getColor(requireContext(), R.color.chat_bubble_own), onAccent != null ? onAccent : 0xFFFFFFFF,
                binding, getViewModel().getTranslations().getValue(),
                id -> {
                    // Every value the join call's LiveData emits reloads the meeting view model
                    // for the same person, so the card redraws from the new status.
                    mvm.joinMeeting(id).observe(getViewLifecycleOwner(), done -> mvm.loadBalance(userId));
                    return Unit.INSTANCE;
                },
                id -> {
                    // Passes true when the user was invited (declining) and false when they asked
                    // for the meeting (cancelling); each reply reloads the meeting the same way.
                    mvm.leaveMeeting(id, !isRequestor(meeting)).observe(getViewLifecycleOwner(), done -> mvm.loadBalance(userId));
                    return Unit.INSTANCE;
                },
                m -> {
                    // Rescheduling opens the create-meeting screen with true and the meeting's id;
                    // nothing happens before the partner has loaded.
                    User person = getViewModel().getPartner().getValue();
                    if (getActivity() instanceof MainFragmentActivity && person != null) {
                        ((MainFragmentActivity) getActivity()).openCreateMeeting(person, true, m.getMeetingId());
                    }
                    return Unit.INSTANCE;
                },
                m -> {
                    // The meeting id is passed as a string.
                    if (getActivity() instanceof MainFragmentActivity) {
                        ((MainFragmentActivity) getActivity()).openMeetingById(String.valueOf(m.getMeetingId()));
                    }
                    return Unit.INSTANCE;
                },
                mvm::formatMeetingTime, mvm.getFinished(), this::isRequestor);
        meetingCard.addView(binder.createView());
    }

    private void showMessages(List<ChatMessage> messages) {
        // A null list shows as empty.
        adapter.setMessages(messages != null ? messages : Collections.emptyList());
        // The list scrolls to the last message after each update so the newest one is in view; an
        // empty list is skipped, because position -1 does not exist.
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Theme colours of the event; a missing colour keeps the layout's default. */
    private void applyTheme(ThemeColors theme) {
        if (theme == null) {
            return;
        }
        // The background goes on the fragment's root view, and only while that view exists.
        Integer background = ColorParser.parseColorOrNull(theme.getBackgroundColor());
        if (background != null && getView() != null) {
            getView().setBackgroundColor(background);
        }
        Integer text = ColorParser.parseColorOrNull(theme.getTextColor());
        if (text != null) {
            partnerName.setTextColor(text);
            errorText.setTextColor(text);
            input.setTextColor(text);
        }
        // A theme without an accent falls back to its primary colour. With neither, the send
        // button and bubbles keep their earlier colours.
        Integer accent = ColorParser.parseColorOrNull(theme.getAccentColor());
        if (accent == null) {
            accent = ColorParser.parseColorOrNull(theme.getPrimaryColor());
        }
        if (accent != null) {
            Integer onAccent = ColorParser.parseColorOrNull(theme.getOnAccentColor());
            ViewStyler.tintBackgrounds(accent, sendButton);
            sendButton.setTextColor(onAccent != null ? onAccent : 0xFFFFFFFF);
            // The theme's text colour also becomes the text colour of the other person's bubbles,
            // and the on-accent colour that of the own bubbles.
            adapter.setColors(ContextCompat.getColor(requireContext(), R.color.chat_bubble_other), text != null ? text : 0xFF212121,
                    accent, onAccent != null ? onAccent : 0xFFFFFFFF);
        }
        // The meeting card takes its button colours from the event when it is drawn, so it is
        // drawn again with the new theme.
        Object meeting = getMeetingViewModel().getMeetingStatus().getValue();
        if (meeting instanceof Meeting) {
            showMeeting((Meeting) meeting);
        }
    }

    private void applyTexts(Translation translation) {
        if (translation == null) {
            return;
        }
        input.setHint(translation.getConversationInputHint());
        sendButton.setText(translation.getMatchSendMessageButtonTitle());
        // The generic chat title shows only while no name is set; showPartner overwrites it when
        // the partner arrives later.
        if (partnerName.getText().length() == 0) {
            partnerName.setText(translation.getUtilChat());
        }
    }

    private void sendMessage() {
        // The view model trims and checks for blank text again; this check also keeps the field
        // from being cleared for nothing.
        String text = input.getText().toString().trim();
        // Nothing is sent without a person or with an empty field.
        if (userId == null || text.isEmpty()) {
            return;
        }
        getViewModel().send(userId, text);
        // Set when a send starts, whether or not the send succeeds, and the field clears at once.
        sent = true;
        input.setText("");
        hideKeyboard();
    }

    /** After a message was sent, the chat list (ChatListFragment) reloads to show the chat's last message. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        // The result is posted only when the fragment itself is destroyed and still has an
        // activity, not each time its view goes away.
        if (sent && activity != null) {
            activity.getSupportFragmentManager().setFragmentResult("UPDATE_CHAT_LIST_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("UPDATE_CHAT_LIST_BUNDLE_KEY", true)));
        }
    }

    /** Leaves the chat: pops the activity's back stack. */
    private void closeScreen() {
        // popBackStack is queued by the fragment manager, so the keyboard is hidden while this
        // view is still attached.
        hideKeyboard();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
