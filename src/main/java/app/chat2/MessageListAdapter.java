/*
 * Shows one conversation as left and right message bubbles from a list the adapter owns.
 * setMessages replaces the whole list and setColors replaces all bubble colors; both redraw every
 * row because the values are read at bind time. onBindViewHolder goes through bindMessage, which
 * decides whether a message ends a run from one sender, calls MessageViewHolder.bind and tags the
 * row with the message. isMine chooses the side for each sender id, and the long-press listener
 * reads the tag back.
 */
package app.chat2;

import ui.tint.ColorParser;
import ui.tint.DimenUtils;
import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import app.ui.binding.FrameTextPairBinding;

import android.text.Spanned;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.ChatMessage;

import com.zenredor.App;
import com.zenredor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListAdapter extends RecyclerView.Adapter {

    private final Function1 onItemLongClick;
    /**
     * Takes a sender id and must return a Boolean; bind casts and unboxes the result, so a null
     * return throws.
     */
    private final Function1 isMine;
    /**
     * Entries are copied in by setMessages, so later changes to the caller's list appear only
     * after another setMessages call.
     */
    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * All four colors stay 0 until setColors is called.
     */
    private int leftTextColor;
    private int leftBubbleColor;
    private int rightTextColor;
    private int rightBubbleColor;

    public final void setColors(int leftBubbleColor, int leftTextColor, int rightBubbleColor, int rightTextColor) {
        this.leftBubbleColor = leftBubbleColor;
        this.leftTextColor = leftTextColor;
        this.rightBubbleColor = rightBubbleColor;
        this.rightTextColor = rightTextColor;
        // Every row is redrawn because bind reads these colors each time it runs.
        notifyDataSetChanged();
    }

    public MessageListAdapter(@NonNull Function1 onChatItemLongClicked,
                              @NonNull Function1 isMyMessage) {
        super();
        this.onItemLongClick = onChatItemLongClicked;
        this.isMine = isMyMessage;
    }

    public final void setMessages(List<ChatMessage> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameTextPairBinding binding = FrameTextPairBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);

        return new MessageViewHolder(binding, onItemLongClick, isMine);
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        private final FrameTextPairBinding binding;
        private final Function1 onItemLongClick;
        private final Function1 isMine;

        public MessageViewHolder(@NonNull FrameTextPairBinding binding, @NonNull Function1 onChatItemLongClicked, @NonNull Function1 isMyMessage) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemLongClick = onChatItemLongClicked;
            this.isMine = isMyMessage;

            // Fonts are applied once per holder rather than on every bind.
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.titleView, binding.subtitleView);

            // Returning false when no message is tagged leaves the long press unconsumed for the
            // system to handle.
            binding.getRoot().setOnLongClickListener(view -> {
                Object tag = view.getTag(R.id.item_message_data);
                ChatMessage message = tag instanceof ChatMessage ? (ChatMessage) tag : null;
                if (message == null) {
                    return false;
                }
                onItemLongClick.invoke(message);
                return true;
            });
        }

        private void applyPadding(boolean isLastInGroup) {
            // Leaves a 16dp bottom gap after the last message of a run and 4dp between messages of
            // the same run.
            binding.getRoot().setPadding(0, 0, 0, DimenUtils.dpToPx(isLastInGroup ? 16 : 4));
        }

        public final FrameTextPairBinding getBinding() {
            return binding;
        }

        public final FrameTextPairBinding bind(ChatMessage item, boolean isLastInGroup) {
            FrameTextPairBinding binding = this.binding;
            // The message is treated as HTML markup and turned into styled text before being shown
            // in either bubble.
            Spanned messageText = ColorParser.parseHtml(item.getMessage());
            // Only one frame is visible per row. The hidden frame keeps whatever text an earlier
            // bind left in it.
            if ((Boolean) isMine.invoke(item.getSenderId())) {
                binding.rightFrame.setVisibility(View.VISIBLE);
                binding.leftFrame.setVisibility(View.GONE);
                binding.subtitleView.setText(messageText);
                binding.subtitleView.setTextColor(MessageListAdapter.this.rightTextColor);
                // Linkify runs after setText so it adds URL spans to the text just set. The link
                // color then matches the text color of the right bubble.
                Linkify.addLinks(binding.subtitleView, Linkify.WEB_URLS);
                binding.subtitleView.setLinkTextColor(MessageListAdapter.this.rightTextColor);
            } else {
                binding.rightFrame.setVisibility(View.GONE);
                binding.leftFrame.setVisibility(View.VISIBLE);
                binding.titleView.setText(messageText);
                binding.titleView.setTextColor(MessageListAdapter.this.leftTextColor);
                Linkify.addLinks(binding.titleView, Linkify.WEB_URLS);
                // Links on left bubbles use the right bubble color.
                binding.titleView.setLinkTextColor(MessageListAdapter.this.rightBubbleColor);
            }

            applyPadding(isLastInGroup);

            FrameLayout rightMessageContainer = binding.rightFrame;
            // Both frames are tinted on every bind, visible or not, so a recycled row always
            // carries the current colors.
            ViewTintKt.tintBackgroundBlendedNullable(rightMessageContainer, MessageListAdapter.this.rightBubbleColor);

            FrameLayout leftMessageContainer = binding.leftFrame;
            ViewTintKt.tintBackgroundBlendedNullable(leftMessageContainer, MessageListAdapter.this.leftBubbleColor);

            return binding;
        }
    }

    public void bindMessage(MessageViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        // Throws if the list holds a null entry.
        Intrinsics.checkNotNull(message);

        // only when last message or message author differs from the next one, show padding
        boolean lastInGroup = position >= messages.size() - 1 || position < messages.size() - 1 && message.getSenderId() != messages.get(position + 1).getSenderId();

        // For senders [A, A, B], position 0 is followed by A and gets 4dp, position 1 is followed
        // by B and gets 16dp, and position 2 is last and gets 16dp.
        holder.bind(message, lastInGroup);
        // The tag is refreshed on every bind so the long-press listener always sees the message
        // currently shown.
        holder.getBinding().getRoot().setTag(R.id.item_message_data, message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MessageViewHolder instances.
        bindMessage((MessageViewHolder) holder, position);
    }
}
