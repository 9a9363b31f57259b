/*
 * Shows a paged list of chat conversations, one row per ChatItem. PagingDataAdapter diffs incoming
 * pages with ChatItemDiffCallback. onCreateViewHolder inflates a FrameTextBinding and gives each
 * ChatItemViewHolder the adapter's colors and callbacks. onBindViewHolder goes through bindItem,
 * which fills the row and stores the item as a tag on the row root. The holder's click listener
 * reads that tag back, so a row reports clicks only after a non-null item has been bound to it.
 */
package app.chat2;

import ui.tint.DimenUtils;
import ui.tint.FontUtils;
import ui.tint.ImageOptions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.ui.binding.FrameTextBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.ChatItem;

import com.zenredor.App;
import com.zenredor.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChatListAdapter extends PagingDataAdapter<ChatItem, RecyclerView.ViewHolder> {
    private final int backgroundColor;
    private final int textColor;
    private final int badgeColor;
    private final int badgeTextColor;
    /**
     * Invoked with the clicked ChatItem and the holder's binding adapter position.
     */
    private final Function2 onChatItemClicked;
    /**
     * Maps an item's last message date to the CharSequence shown in label3.
     */
    private final Function1 formatChatTime;

    public ChatListAdapter(int backgroundColor, int textColor, int badgeColor, int badgeTextColor,
                           @NonNull Function2 onChatItemClicked,
                           @NonNull Function1 formatChatTime) {
        // A single stateless diff callback instance is shared by every adapter.
        super(ChatListAdapter.ChatItemDiffCallback.INSTANCE);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.badgeColor = badgeColor;
        this.badgeTextColor = badgeTextColor;
        this.onChatItemClicked = onChatItemClicked;
        this.formatChatTime = formatChatTime;
    }

    // Clears the unread state of the item at the given position
    public final void markAsRead(int position) {
        // Out-of-range positions are ignored. For example, -1 (RecyclerView.NO_POSITION, which a
        // click on a row being removed can report) does nothing.
        if (position >= 0 && position < getItemCount()) {
            ChatItem item = (ChatItem) getItem(position);
            if (item != null) {
                // The item is changed in place, so no new PagingData arrives and the diff cannot
                // detect the change. That is why notifyItemChanged is needed to rebind the row.
                item.setLastMessageIsRead(0);
                item.setNewMessagesCount(0);
            }
            notifyItemChanged(position);
        }
    }

    public void bindItem(ChatListAdapter.ChatItemViewHolder holder, int position) {
        ChatItem item = (ChatItem) getItem(position);
        // Null items, such as paging placeholders, return here without touching the holder's views
        // or tag.
        if (item == null) return;
        holder.bind(item);
        // The tag is set after binding and is what the holder's click listener resolves into the
        // clicked item.
        holder.getBinding().getRootView().setTag(R.id.item_chat_data, item);
    }

    @NonNull
    @Override
    public ChatListAdapter.ChatItemViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        FrameTextBinding binding = FrameTextBinding.inflate(
                ViewTintKt.getLayoutInflater(parent), parent, false);
        return new ChatListAdapter.ChatItemViewHolder(binding, backgroundColor, textColor,
                badgeColor, badgeTextColor, onChatItemClicked, formatChatTime);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChatItemViewHolder instances.
        bindItem((ChatListAdapter.ChatItemViewHolder) holder, position);
    }

    public static final class ChatItemDiffCallback extends DiffUtil.ItemCallback {

        public static final ChatItemDiffCallback INSTANCE = new ChatItemDiffCallback();

        private ChatItemDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((ChatItem) oldItem, (ChatItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameThing((ChatItem) oldItem, (ChatItem) newItem);
        }

        public boolean isSameThing(ChatItem oldItem, ChatItem newItem) {
            // Two rows are the same conversation only if both thingId and name match.
            // Intrinsics.areEqual treats two nulls as equal. A chat renamed under the same id
            // therefore counts as a different item, so it is removed and re-inserted rather than
            // updated.
            return Intrinsics.areEqual(oldItem.getThingId(), newItem.getThingId()) && Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }

        public boolean isSameContent(ChatItem oldItem, ChatItem newItem) {
            // Content equality relies on ChatItem's own equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class ChatItemViewHolder extends RecyclerView.ViewHolder {

        private final FrameTextBinding binding;
        private final int backgroundColor;
        private final int textColor;
        private final int badgeColor;
        private final int badgeTextColor;
        private final Function2 onItemClick;
        private final Function1 timeFormatter;

        public ChatItemViewHolder(
                @NonNull FrameTextBinding binding,
                int backgroundColor,
                int textColor,
                int badgeColor,
                int badgeTextColor,
                @NonNull Function2 onChatItemClicked,
                @NonNull Function1 formatChatTime) {
            super(binding.getRootView());
            this.binding = binding;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.badgeColor = badgeColor;
            this.badgeTextColor = badgeTextColor;
            this.onItemClick = onChatItemClicked;
            this.timeFormatter = formatChatTime;

            // The listener is attached once per holder and reads the tag at click time, so a
            // recycled holder reports the item it currently shows rather than the one it was
            // created for.
            binding.getRootView().setOnClickListener(view -> {
                Object tag = view.getTag(R.id.item_chat_data);
                ChatItem item = tag instanceof ChatItem ? (ChatItem) tag : null;
                if (item != null) {
                    onItemClick.invoke(item, getBindingAdapterPosition());
                }
            });
        }

        private FrameTextBinding applyColors() {
            FrameTextBinding binding = this.binding;
            // label4 is the unread badge, label1 the name, label3 the time and label2 the last
            // message preview.
            binding.label4.setTextColor(badgeTextColor);
            ViewStyler.tintBackgrounds(badgeColor, binding.label4);
            binding.label1.setTextColor(textColor);
            binding.label3.setTextColor(textColor);
            ViewTintKt.setTextColorBlended(binding.label2, textColor);
            ViewTintKt.tintBackground(binding.getRootView(), backgroundColor);

            return binding;
        }

        private FrameTextBinding bindText(ChatItem item) {
            FrameTextBinding binding = this.binding;
            binding.label1.setText(item.getName());
            // The time is formatted on every bind, even when the next line hides it.
            binding.label3.setText((CharSequence) timeFormatter.invoke(item.getLastMessageDate()));
            // The time shows only for a non-empty last message, while label2 hides only on null.
            // With lastMessage "", label3 is GONE but label2 stays VISIBLE with empty text.
            binding.label3.setVisibility(item.getLastMessage() != null && item.getLastMessage().length() > 0 ? View.VISIBLE : View.GONE);
            // A null count renders as "null" here, but bindBadge then hides the badge because the
            // count is not above zero.
            binding.label4.setText(String.valueOf(item.getNewMessagesCount()));
            binding.label2.setText(item.getLastMessage() != null ? item.getLastMessage() : "");
            binding.label2.setVisibility(item.getLastMessage() != null ? View.VISIBLE : View.GONE);

            return binding;
        }

        private FrameTextBinding bindBadge(boolean hasMessageUnread) {
            FrameTextBinding binding = this.binding;
            if (hasMessageUnread) {
                binding.label4.setVisibility(View.VISIBLE);
                // A bold name marks a conversation with unread messages; the regular font restores
                // it after markAsRead zeroes the count.
                FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding.label1);
            } else {
                binding.label4.setVisibility(View.GONE);
                FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.label1);
            }

            return binding;
        }

        private ImageView bindPicture(String imageUrl, String initials) {
            ImageView picture = binding.icon;
            ImageLoader.INSTANCE.loadTransformedImage(
                    picture, imageUrl, initials, DimenUtils.dpToPx(40), -1, badgeColor, ImageShape.ROUND_CORNERS, true);
            return picture;
        }

        public final FrameTextBinding getBinding() {
            return binding;
        }

        public final FrameTextBinding bind(ChatItem item) {
            FrameTextBinding binding = this.binding;

            // Text is set before the badge step, so bindBadge only toggles label4's visibility and
            // label1's font over already-set text.
            bindText(item);
            applyColors();

            Integer newMessagesCount = item.getNewMessagesCount();
            // The null check avoids unboxing a null count. For example, counts of null and 0 both
            // hide the badge, while 3 shows it.
            bindBadge(newMessagesCount != null && newMessagesCount > 0);
            bindPicture(item.getPictureUrl(), item.getName());

            return binding;
        }
    }
}
