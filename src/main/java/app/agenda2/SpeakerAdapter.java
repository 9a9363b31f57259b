/*
 * Shows a list of contributors (User objects), each as a row with name, headline, a picture and a
 * separator, all styled with colors fixed for the whole adapter. Binding writes the text, colors,
 * picture and per-user content descriptions, then tags the row root with its User. A click reads
 * that tag back and passes the user's id to the click callback. The contributor list is handed
 * over at construction and never replaced here.
 */
package app.agenda2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.User;

import app.ui.binding.IncludedItemBinding;
import app.ui.binding.ListItemBinding;

import com.zenredor.App;
import com.zenredor.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.tint.FontUtils;
import ui.tint.PictureLoader;
import ui.tint.ViewStyler;

public final class SpeakerAdapter extends RecyclerView.Adapter {
    /**
     * Inserted into every content description built in applySessionDescriptions.
     */
    private final String sessionKey;
    private final int backgroundColor;
    private final int imageHeight;
    private final Function1 contributorClickListener;
    private final int highlightColor;
    private final int tintColor;
    private final int imageWidth;
    /**
     * Kept as given; its size is the item count and null entries are tolerated at bind time.
     */
    private final List contributors;

    public final class ContributorViewHolder extends RecyclerView.ViewHolder {
        private final ListItemBinding binding;

        public ContributorViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.binding = listItemBinding;
            FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), listItemBinding.detailText);
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), listItemBinding.titleText);
            listItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onRootClicked(view);
                }
            });
        }

        // The clicked contributor is stored as a tag on the root view in bindViewHolder.
        private void onRootClicked(View view) {
            Object tag = view.getTag(R.id.speaker_adapter_key_contributor);
            User user = null;
            // A root with no User tag, such as one never bound to a non-null user, ignores the
            // click.
            if (tag instanceof User) {
                user = (User) tag;
            }
            if (user != null) {
                // The callback receives only the id, not the User object.
                SpeakerAdapter.this.contributorClickListener.invoke(user.getId());
            }
        }

        /**
         * Builds test-friendly descriptions from a fixed prefix, the session key, a part name and
         * the user id; with key "talk" and id 42 the root gets "sessionCustomtalkContainer42".
         */
        private final ListItemBinding applySessionDescriptions(User user) {
            ListItemBinding listItemBinding = this.binding;
            SpeakerAdapter speakerAdapter = SpeakerAdapter.this;
            listItemBinding.getRoot().setContentDescription("sessionCustom" + speakerAdapter.sessionKey + "Container" + user.getId());
            listItemBinding.detailText.setContentDescription("sessionCustom" + speakerAdapter.sessionKey + user.getId());
            listItemBinding.titleText.setContentDescription("sessionCustom" + speakerAdapter.sessionKey + "Headline" + user.getId());
            listItemBinding.includedItem.getRoot().setContentDescription("sessionCustom" + speakerAdapter.sessionKey + "ProfileImage" + user.getId());
            return listItemBinding;
        }

        /**
         * Colors are identical for every row but are set on each bind, so every bound row is
         * styled from the adapter's colors.
         */
        private final ListItemBinding applyColors() {
            ListItemBinding listItemBinding = this.binding;
            SpeakerAdapter speakerAdapter = SpeakerAdapter.this;
            listItemBinding.getRoot().setBackgroundColor(speakerAdapter.backgroundColor);
            listItemBinding.separator.setBackgroundColor(speakerAdapter.highlightColor);
            ViewStyler.tintImages(speakerAdapter.tintColor, listItemBinding.thumbnailImage);
            ViewStyler.setTextColors(speakerAdapter.tintColor, listItemBinding.detailText, listItemBinding.titleText);
            return listItemBinding;
        }

        /**
         * Hands the thumbnail view, the main image view and the card together with the adapter's
         * image width and height to PictureLoader.
         */
        private final ListItemBinding loadPicture(String str) {
            ListItemBinding listItemBinding = this.binding;
            SpeakerAdapter speakerAdapter = SpeakerAdapter.this;
            IncludedItemBinding cardImageBinding = listItemBinding.includedItem;
            ImageView imageView = cardImageBinding.thumbnail;
            ImageView imageView2 = cardImageBinding.image;
            CardView cardView = cardImageBinding.card;
            PictureLoader.loadPicture(imageView, imageView2, cardView, str, speakerAdapter.imageWidth, speakerAdapter.imageHeight);
            return listItemBinding;
        }

        /**
         * Name goes into detailText (bold font) and headline into titleText (regular font),
         * matching the fonts set in the constructor.
         */
        private final ListItemBinding bindText(User user) {
            ListItemBinding listItemBinding = this.binding;
            listItemBinding.detailText.setText(user.getName());
            listItemBinding.titleText.setText(user.getHeadline());
            return listItemBinding;
        }

        public final ListItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Runs descriptions, colors, text and picture in that order and returns the same binding.
         */
        public final ListItemBinding bind(User user) {
            ListItemBinding listItemBinding = this.binding;
            applySessionDescriptions(user);
            applyColors();
            bindText(user);
            loadPicture(user.getPictureUrl());
            return listItemBinding;
        }
    }

    /**
     * Has only a private constructor and no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Parameter order differs from field order: background color, image height, tint color, image
     * width, highlight color, then click callback and list.
     */
    public SpeakerAdapter(String str, int i, int i2, int i3, int i4, int i5, Function1 function1, List list) {
        this.sessionKey = str;
        this.backgroundColor = i;
        this.imageHeight = i2;
        this.tintColor = i3;
        this.imageWidth = i4;
        this.highlightColor = i5;
        this.contributorClickListener = function1;
        this.contributors = list;
    }

    public void bindViewHolder(ContributorViewHolder contributorViewHolder, int i) {
        boolean z = true;
        // The index must lie below the list size; for example, with three contributors, index 3
        // binds nothing and the holder keeps its previous content.
        if (!(i < this.contributors.size() && (true ^ this.contributors.isEmpty()))) {
            z = false;
        }
        List list = null;
        if (z) {
            list = this.contributors;
        }
        if (list != null) {
            User user = (User) list.get(i);
            // A null entry is skipped entirely, leaving the holder's old text, picture and tag in
            // place.
            if (user != null) {
                contributorViewHolder.bind(user);
                // Set after bind so a later click on this row resolves to this user.
                contributorViewHolder.getBinding().getRoot().setTag(R.id.speaker_adapter_key_contributor, user);
            }
        }
    }

    @Override
    public ContributorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        ListItemBinding inflate = ListItemBinding.inflate(from, viewGroup, false);
        return new ContributorViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.contributors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ContributorViewHolder) holder, i);
    }
}
