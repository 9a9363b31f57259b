/*
 * Paged RecyclerView adapter that renders note items as rows with author name, formatted time,
 * text, a circular avatar and an optional menu icon. Each bind stores the NoteItem as the row
 * root's tag. The click, menu and long-press listeners, installed once per holder, read that tag
 * when an event fires and pass the current note, or its text, to the callbacks given at
 * construction. Colors set through updateStyle are copied into every holder on bind, and
 * DIFF_CALLBACK lets paging compute updates by id and equality.
 */
package app.chat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.connectivity.ImageLoader;

import app.model.NoteItem;

import app.ui.binding.ConstraintIconTextsBinding;

import com.zenredor.App;

import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.tint.FontUtils;

import ui.tint.ViewStyler;

import ui.tint.ViewTintKt;

public final class MessageListAdapter extends PagingDataAdapter<NoteItem, RecyclerView.ViewHolder> {
    /**
     * Avatar size in pixels, read lazily through AvatarSizeProvider; the first getAvatarSize call
     * reads the resource and later calls reuse the value.
     */
    private final Lazy avatarSize;
    private final Function1 onUserNameClicked;
    private final Function2 onMenuOpened;
    private final Function1 onTextLongPressed;

    /**
     * Style colors stay 0 until updateStyle is called, so rows bound before then use those zero
     * values.
     */
    private int accentColor;
    private int buttonColor;
    private int textColor;

    public static final int MAX_LINES = 8;

    /**
     * Turns a note's timestamp into the subtitle text; the result is cast to CharSequence, so it
     * must return one.
     */
    private final Function1 formatLeadsProfileTime;


    public MessageListAdapter(Context context,
                              Function1 onUserNameClicked,
                              Function2 onMenuOpened,
                              Function1 onTextLongPressed,
                              Function1 formatLeadsProfileTime
    ) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onUserNameClicked, "onUserNameClicked");
        Intrinsics.checkNotNullParameter(onMenuOpened, "onMenuOpened");
        Intrinsics.checkNotNullParameter(onTextLongPressed, "onTextLongPressed");
        Intrinsics.checkNotNullParameter(formatLeadsProfileTime, "formatLeadsProfileTime");

        this.onUserNameClicked = onUserNameClicked;
        this.onMenuOpened = onMenuOpened;
        this.onTextLongPressed = onTextLongPressed;
        this.formatLeadsProfileTime = formatLeadsProfileTime;

        // Defers the resource lookup until the first avatar is loaded.
        avatarSize = LazyKt.lazy(new AvatarSizeProvider(context));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public void bindMessage(MessageViewHolder holder, int position) {
        // Colors are copied and reapplied before the null check, so placeholder rows also follow
        // the current style after updateStyle.
        holder.accentColor = accentColor;
        holder.textColor = textColor;
        holder.applyTextStyle();
        NoteItem message = (NoteItem) getItem(position);
        if (message == null) return; // can come null with placeholders

        holder.getBinding().titleView.setText(message.getUserName());
        holder.getBinding().subtitleView.setText((CharSequence) formatLeadsProfileTime.invoke(message.getTimestamp()));
        holder.getBinding().footerView.setText(message.getText());

        ImageView userImage = holder.getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(userImage, "imageUser");
        // The name is passed with the URL to the image loader, together with the avatar size, the
        // accent color and a CIRCLE shape.
        loadAvatar(userImage, message.getImageUrl(), message.getUserName());

        View menuImage = holder.getBinding().iconView;
        Intrinsics.checkNotNullExpressionValue(menuImage, "imageMenu");
        menuImage.setVisibility(message.isMenuVisible() ? View.VISIBLE : View.GONE);

        // Set last so that listeners, which read the tag when an event fires, see this note rather
        // than one from an earlier binding of the recycled holder.
        holder.getBinding().getRoot().setTag(message);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        ConstraintIconTextsBinding binding =
                ConstraintIconTextsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new MessageViewHolder(
                binding,
                accentColor,
                textColor,
                onUserNameClicked,
                onMenuOpened,
                onTextLongPressed
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on onCreateViewHolder creating only MessageViewHolder instances.
        bindMessage((MessageViewHolder) holder, position);
    }

    public final void updateStyle(int textColor, int accentColor, int buttonColor) {
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.buttonColor = buttonColor;
        // Rebinding every row is what pushes the new colors into existing holders, because
        // bindMessage copies them and calls applyTextStyle.
        notifyDataSetChanged();
    }


    /**
     * Holds one row's binding and the colors it was last styled with; its listeners are set once
     * here and find their note through the root view's tag.
     */
    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintIconTextsBinding binding;
        private int accentColor;
        private int textColor;

        public MessageViewHolder(
                ConstraintIconTextsBinding binding,
                int accentColor,
                int textColor,
                Function1 onUserNameClicked,
                Function2 onMenuOpened,
                Function1 onTextLongPressed
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.accentColor = accentColor;
            this.textColor = textColor;

            // Fonts come from the App singleton, so the App instance must exist before the first
            // holder is created.
            FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding.titleView);
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.subtitleView, binding.footerView);

            // Shared by the name and avatar clicks, so both report the same note; nothing happens
            // when the tag is not a NoteItem, as before the first bind.
            Function1 onUserNameClick = new Function1() {
                @Override
                public Object invoke(Object p1) {
                    invoke((View) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Object tag = MessageViewHolder.this.getBinding().getRoot().getTag();
                    NoteItem message = tag instanceof NoteItem ? (NoteItem) tag : null;
                    if (message != null) {
                        onUserNameClicked.invoke(message);
                    }
                }
            };
            binding.titleView.setOnClickListener(view -> onUserNameClick(onUserNameClick, view));
            binding.imageView.setOnClickListener(view -> onAvatarClick(onUserNameClick, view));
            binding.iconView.setOnClickListener(view -> onMenuClick(this, onMenuOpened, view));
            binding.footerView.setOnLongClickListener(view -> onMessageLongPress(this, onTextLongPressed, view));

            applyTextStyle();
        }

        private static final void onUserNameClick(Function1 tmp0, View p0) {
            Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
            tmp0.invoke(p0);
        }

        private static final void onAvatarClick(Function1 tmp0, View p0) {
            Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
            tmp0.invoke(p0);
        }

        private static final void onMenuClick(MessageViewHolder this$0, Function2 onMenuOpened, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(onMenuOpened, "$onMenuOpened");
            {
                Object tag = this$0.binding.getRoot().getTag();
                NoteItem message = tag instanceof NoteItem ? (NoteItem) tag : null;
                if (message != null) {
                    Intrinsics.checkNotNull(view);
                    // Receives the clicked icon view together with the note.
                    onMenuOpened.invoke(view, message);
                }
            }
        }

        private static final boolean onMessageLongPress(MessageViewHolder this$0, Function1 onTextLongPressed, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(onTextLongPressed, "$onTextLongPressed");
            {
                Object tag = this$0.binding.getRoot().getTag();
                NoteItem message = tag instanceof NoteItem ? (NoteItem) tag : null;
                if (message != null) {
                    // Passes the text shown in the footer rather than the NoteItem.
                    onTextLongPressed.invoke(this$0.binding.footerView.getText().toString());
                }
            }
            // Always reports the long press as handled, even with no bound note, so the event goes
            // no further.
            return true;
        }

        private ConstraintIconTextsBinding applyTextStyle() {
            // Title, text and menu icon take the text color, and the date takes the text color
            // blended with white at factor 0.7. The text's background takes the accent color.
            ViewStyler.setTextColors(textColor, binding.titleView, binding.footerView);
            ViewStyler.tintImages(textColor, binding.iconView);

            TextView dateView = binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(dateView, "textDate");
            ViewTintKt.setTextColorBlended(dateView, textColor, android.graphics.Color.WHITE, 0.7F);

            binding.footerView.setBackgroundColor(accentColor);
            return binding;
        }

        public ConstraintIconTextsBinding getBinding() {
            return binding;
        }
    }

    private final int getAvatarSize() {
        // The lazy holds a boxed Integer from AvatarSizeProvider, hence the Number cast.
        return ((Number) avatarSize.getValue()).intValue();
    }

    private void loadAvatar(ImageView imageView, String url, String name) {
        ImageLoader.INSTANCE.loadTransformedImage(imageView, url, name, getAvatarSize(), accentColor, null, app.connectivity.ImageShape.CIRCLE, false);
    }

    public static final Companion Companion = new Companion(null);

    private static final DiffUtil.ItemCallback<NoteItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<NoteItem>() {
                @Override
                public boolean areItemsTheSame(NoteItem oldItem, NoteItem newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // The same id marks the same note, letting DiffUtil move or update a row
                    // instead of recreating it; areContentsTheSame then decides whether the row
                    // rebinds.
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(NoteItem oldItem, NoteItem newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Any difference by NoteItem.equals triggers a rebind of that row.
                    return oldItem.equals(newItem);
                }
            };
}
