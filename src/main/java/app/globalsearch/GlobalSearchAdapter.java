/*
 * Feeds a paged list of mixed user and session search results into a RecyclerView, showing each
 * item as one of two kinds of card. getItemViewType picks the card kind from the item's class, and
 * onCreateViewHolder inflates the matching binding and hands it the current colours and click
 * callback. On each bind, bindItem copies the adapter's colours into the holder, fills the card
 * and tags the card's root view with the item, so the holder's single click listener can find the
 * item that is on screen now. DiffCallback tells paging which rows changed, and setColors restyles
 * every row through a full refresh.
 */
package app.globalsearch;

import ui.tint.FontUtils;
import ui.tint.ImageOptions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.SessionSearchItem;
import at.intros.api.models.SessionSearchRole;
import at.intros.api.models.SessionSpecialSponsor;
import at.intros.api.models.UserSearchItem;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.DetailCardBinding2;
import app.ui.binding.InfoPanelBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Items are typed as Object because the paged list mixes UserSearchItem and SessionSearchItem; an
 * item of any other class gets view type -1 and a session card that bindItem leaves unfilled.
 */
public final class GlobalSearchAdapter extends PagingDataAdapter<Object, GlobalSearchAdapter.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Called with the SessionSearchItem being bound; the result is cast to String and shown as the
     * card's date, so the function must return a String.
     */
    private final Function1 formatDate;
    /**
     * Called with the SessionSearchItem being bound; the result is cast to String and shown as the
     * card's time.
     */
    private final Function1 formatTime;
    /**
     * Handed to each SessionViewHolder at creation and called with the tapped SessionSearchItem.
     */
    private final Function1 onSessionClicked;
    /**
     * Handed to each UserViewHolder at creation and called with the tapped UserSearchItem.
     */
    private final Function1 onUserClicked;
    /**
     * The shared theme colours stay 0 until setColors is called. They are pushed into a holder
     * when it is created and again before each bind, so a bound card shows the colours that were
     * current at its last bind.
     */
    private int backgroundColor;
    private int contentHighContrast10BgColor;
    private int textColor;

    /**
     * Common parent of the two card holders, so the adapter can work with a single holder type.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        private ViewHolder(View view) {
            super(view);
        }

        /**
         * Shows a session as a detail card with its name, date, time, hosts, track, location and
         * an optional sponsor panel.
         */
        public static final class SessionViewHolder extends ViewHolder {
            private final DetailCardBinding2 binding;
            /**
             * The colour fields are not final because bindItem overwrites them before every bind.
             */
            private int contentBgColor;
            private int contentHighContrast10BgColor;
            private final Function1 onSessionClicked;
            private int textColor;

            /**
             * Colours are given at creation and again on each bind by the adapter; the click
             * callback is captured once at creation.
             */
            public SessionViewHolder(DetailCardBinding2 binding, int contentBgColor, int contentHighContrast10BgColor, int textColor, Function1 onSessionClicked) {
                super(binding.getRoot(), null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(onSessionClicked, "onSessionClicked");
                this.binding = binding;
                this.contentBgColor = contentBgColor;
                this.contentHighContrast10BgColor = contentHighContrast10BgColor;
                this.textColor = textColor;
                this.onSessionClicked = onSessionClicked;
                // Fonts depend only on the view and not on the item, so they are set once here
                // rather than on every bind.
                applyTypefaces();
                // A holder keeps one listener for its whole life. The listener finds the current
                // item through the view tag instead of capturing it, so a recycled holder needs no
                // new listener.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        GlobalSearchAdapter.ViewHolder.SessionViewHolder.handleClick(GlobalSearchAdapter.ViewHolder.SessionViewHolder.this, view);
                    }
                });
            }

            /**
             * Reads the item that bindItem stored under global_session_tag_id. If no tag is set
             * yet, or the tag holds another type, the tap is ignored.
             */
            private static final void handleClick(SessionViewHolder this$0, View view) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object tag = view.getTag(R.id.global_session_tag_id);
                Object obj = null;
                if (tag instanceof SessionSearchItem) {
                    obj = tag;
                }
                SessionSearchItem sessionSearchItem = (SessionSearchItem) obj;
                if (sessionSearchItem != null) {
                    this$0.onSessionClicked.invoke(sessionSearchItem);
                }
            }

            /**
             * Detail labels get the regular weight, and the name and date labels get the bold
             * weight.
             */
            private final DetailCardBinding2 applyTypefaces() {
                DetailCardBinding2 detailCardBinding2 = this.binding;
                FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), detailCardBinding2.thirdLabel, detailCardBinding2.secondLabel, detailCardBinding2.fourthLabel, detailCardBinding2.fifthLabel);
                FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), detailCardBinding2.footerLabel, detailCardBinding2.firstLabel);
                return detailCardBinding2;
            }

            /**
             * The session colour goes to the top divider, the theme text colour to all six labels
             * and to the location label's compound drawables, and the high-contrast colour to the
             * bottom divider. This runs last in bind, so it styles the content that the earlier
             * steps set.
             */
            private final DetailCardBinding2 bindColors(int sessionColor) {
                DetailCardBinding2 detailCardBinding2 = this.binding;
                detailCardBinding2.topDivider.setBackgroundColor(sessionColor);
                int i2 = this.textColor;
                ViewStyler.setTextColors(i2, detailCardBinding2.firstLabel, detailCardBinding2.footerLabel, detailCardBinding2.secondLabel, detailCardBinding2.thirdLabel, detailCardBinding2.fourthLabel, detailCardBinding2.fifthLabel);
                detailCardBinding2.bottomDivider.setBackgroundColor(this.contentHighContrast10BgColor);
                TextView sessionLocation = detailCardBinding2.thirdLabel;
                Intrinsics.checkNotNullExpressionValue(sessionLocation, "sessionLocation");
                ViewTintKt.tintAllCompoundDrawables(sessionLocation, this.textColor);
                return detailCardBinding2;
            }

            // The sponsor section stays hidden unless it is requested and the sponsor has a picture.
            private final void bindSponsor(boolean showSponsor, SessionSpecialSponsor sponsor, int color, String description) {
                Unit unit;
                String text;
                // unit2 stays null on every path that should hide the panel: no sponsor,
                // showSponsor false, or no picture URL. Only the branch that starts an image load
                // sets it.
                Unit unit2 = null;
                if (sponsor != null) {
                    SessionSpecialSponsor shownSponsor = showSponsor ? sponsor : null;
                    if (shownSponsor != null) {
                        this.binding.infoSection.getRoot().setVisibility(0);
                        this.binding.infoSection.headerText.setText(sponsor.getName());
                        this.binding.infoSection.headerText.setTextColor(color);
                        TextView textView = this.binding.infoSection.detailText;
                        // A missing description is shown as empty text, so the previous card's
                        // text is not left behind on a recycled holder.
                        if (description == null) {
                            text = "";
                        } else {
                            text = description;
                        }
                        textView.setText(text);
                        String pictureUrl = shownSponsor.getPictureUrl();
                        if (pictureUrl != null) {
                            ImageLoader.INSTANCE.loadImage(this.binding.infoSection.headerIcon, pictureUrl, ImageShape.NONE, Boolean.TRUE, this.contentBgColor, true);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit != null) {
                            unit2 = unit;
                        }
                    }
                }
                if (unit2 == null) {
                    this.binding.infoSection.getRoot().setVisibility(8);
                }
            }

            /**
             * A null or blank location hides the label, so a location of "   " is hidden.
             * Otherwise the label is shown and its text replaces what bindHeader wrote.
             */
            private final DetailCardBinding2 bindLocation(String location) {
                DetailCardBinding2 detailCardBinding2 = this.binding;
                if (location == null || StringsKt.isBlank(location)) {
                    detailCardBinding2.thirdLabel.setVisibility(8);
                } else {
                    detailCardBinding2.thirdLabel.setVisibility(0);
                    detailCardBinding2.thirdLabel.setText(location);
                }
                return detailCardBinding2;
            }

            /**
             * The date goes into firstLabel and the time into fourthLabel. The location text
             * written here gets its visibility later, from bindLocation.
             */
            private final DetailCardBinding2 bindHeader(SessionSearchItem session, String time, String date) {
                DetailCardBinding2 detailCardBinding2 = this.binding;
                detailCardBinding2.footerLabel.setText(session.getName());
                detailCardBinding2.thirdLabel.setText(session.getSessionLocation());
                detailCardBinding2.firstLabel.setText(date);
                detailCardBinding2.fourthLabel.setText(time);
                return detailCardBinding2;
            }

            /**
             * Sets the same text and visibility as bindTrack and also tints the label's relative
             * drawables with the session colour. A null or blank name hides the label.
             */
            private final DetailCardBinding2 bindTrackBadge(String trackName, int color) {
                DetailCardBinding2 detailCardBinding2 = this.binding;
                if (trackName == null || StringsKt.isBlank(trackName)) {
                    detailCardBinding2.fifthLabel.setVisibility(8);
                } else {
                    TextView fifthLabel = detailCardBinding2.fifthLabel;
                    fifthLabel.setVisibility(0);
                    fifthLabel.setText(trackName);
                    Intrinsics.checkNotNull(fifthLabel);
                    ViewTintKt.tintRelativeDrawables(fifthLabel, color);
                }
                return detailCardBinding2;
            }

            /**
             * Shows the track name in fifthLabel, or hides the label when the name is null or
             * blank. bind then calls bindTrackBadge on the same label, which decides the final
             * state and adds the tint.
             */
            private final DetailCardBinding2 bindTrack(String trackName) {
                DetailCardBinding2 detailCardBinding2 = this.binding;
                Unit unit = null;
                if (trackName != null) {
                    if (StringsKt.isBlank(trackName)) {
                        trackName = null;
                    }
                    if (trackName != null) {
                        detailCardBinding2.fifthLabel.setText(trackName);
                        detailCardBinding2.fifthLabel.setVisibility(0);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    detailCardBinding2.fifthLabel.setVisibility(8);
                }
                return detailCardBinding2;
            }

            /**
             * Gathers the hosts of every role that is not a sponsor role, in role order. For
             * example, roles [host: A, B], [sponsor: S], [host: C] give A, B, C. A null or empty
             * role list gives an empty host list, which hides the hosts label.
             */
            private final void bindRoles(List list) {
                List arrayList = new ArrayList();
                if (!(list == null || list.isEmpty())) {
                    List hostRoles = new ArrayList();
                    for (Object role : list) {
                        if (!((SessionSearchRole) role).isSponsor()) {
                            hostRoles.add(role);
                        }
                    }
                    Iterator it = hostRoles.iterator();
                    while (it.hasNext()) {
                        arrayList.addAll(((SessionSearchRole) it.next()).getThings());
                    }
                }
                bindHosts(arrayList);
            }

            /**
             * Builds a readable host list in secondLabel. Each entry is cast to UserSearchItem, so
             * the role lists must hold only that type.
             */
            private final TextView bindHosts(List list) {
                TextView secondLabel = this.binding.secondLabel;
                SpannableStringBuilder builder = new SpannableStringBuilder("");
                if (list != null) {
                    // index counts every host seen, including hosts without a name.
                    int index = 0;
                    for (Object host : list) {
                        int nextIndex = index + 1;
                        // Guards the counter against wrapping past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        UserSearchItem userSearchItem = (UserSearchItem) host;
                        // Separators are chosen by position before the name check, so a host with
                        // a null name still adds a separator.
                        if (index > 0) {
                            // The last name is joined with " and ", the others with a comma.
                            if (index == list.size() - 1) {
                                builder.append(" and ");
                            } else {
                                builder.append(", ");
                            }
                        }
                        // For example, A with company X, then B, then C gives "A (X), B and C",
                        // and two hosts give "A and B".
                        String name = userSearchItem.getName();
                        if (name != null) {
                            builder.append(name);
                            // A blank company name is dropped, so no empty parentheses appear.
                            String companyName = userSearchItem.getCompanyName();
                            if (companyName != null) {
                                if (StringsKt.isBlank(companyName)) {
                                    companyName = null;
                                }
                                if (companyName != null) {
                                    builder.append(" (").append(companyName).append(")");
                                }
                            }
                        }
                        index = nextIndex;
                    }
                }
                secondLabel.setText(builder);
                // isBlank treats text made only of whitespace as empty. If no host had a name, the
                // builder holds only separators, such as ", ", and the label is hidden.
                secondLabel.setVisibility(StringsKt.isBlank(builder) ? 8 : 0);
                return secondLabel;
            }

            public final DetailCardBinding2 getBinding() {
                return this.binding;
            }

            /**
             * Fills the whole card from one session, with time and date already formatted by the
             * caller. The steps run in a fixed order: later steps override label text and
             * visibility set by earlier ones, and colours are applied last.
             */
            public final DetailCardBinding2 bind(boolean showSponsor, SessionSearchItem session, String time, String date, String sponsorDescription) {
                Intrinsics.checkNotNullParameter(session, "session");
                Intrinsics.checkNotNullParameter(time, "time");
                Intrinsics.checkNotNullParameter(date, "date");
                DetailCardBinding2 detailCardBinding2 = this.binding;
                bindHeader(session, time, date);
                // The session colour is worked out once and shared by the track tint, the sponsor
                // header and the top divider.
                int sessionColor = ImageOptions.getSessionColor(session);
                bindRoles(session.getRoles());
                bindTrack(session.getSessionTrackName());
                bindTrackBadge(session.getSessionTrackName(), sessionColor);
                bindLocation(session.getSessionLocation());
                bindSponsor(showSponsor, session.getSessionSpecialSponsor(), sessionColor, sponsorDescription);
                bindColors(sessionColor);
                return detailCardBinding2;
            }

            /**
             * Value equality over the binding, the three colours and the callback.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SessionViewHolder)) {
                    return false;
                }
                SessionViewHolder sessionViewHolder = (SessionViewHolder) obj;
                return Intrinsics.areEqual(this.binding, sessionViewHolder.binding) && this.contentBgColor == sessionViewHolder.contentBgColor && this.contentHighContrast10BgColor == sessionViewHolder.contentHighContrast10BgColor && this.textColor == sessionViewHolder.textColor && Intrinsics.areEqual(this.onSessionClicked, sessionViewHolder.onSessionClicked);
            }

            @Override
            public int hashCode() {
                // Combines, with the usual multiplier of 31, the same five fields that equals
                // compares.
                return (((((((this.binding.hashCode() * 31) + Integer.hashCode(this.contentBgColor)) * 31) + Integer.hashCode(this.contentHighContrast10BgColor)) * 31) + Integer.hashCode(this.textColor)) * 31) + this.onSessionClicked.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalSearchSessionViewHolder(binding=" + this.binding + ", contentBgColor=" + this.contentBgColor + ", contentHighContrast10BgColor=" + this.contentHighContrast10BgColor + ", textColor=" + this.textColor + ", onSessionClicked=" + this.onSessionClicked + ")";
            }
        }

        /**
         * Shows a user as an info panel with their name, headline, meeting location, picture and
         * location.
         */
        public static final class UserViewHolder extends ViewHolder {
            private final InfoPanelBinding binding;
            private int backgroundColor;
            private int contentHighContrast10BgColor;
            private final Function1 onUserClicked;
            private int textColor;

            /**
             * The colours given here are replaced on each bind; the click callback stays fixed for
             * the holder's life.
             */
            public UserViewHolder(InfoPanelBinding binding, int backgroundColor, int contentHighContrast10BgColor, int textColor, Function1 onUserClicked) {
                super(binding.getRoot(), null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(onUserClicked, "onUserClicked");
                this.binding = binding;
                this.backgroundColor = backgroundColor;
                this.contentHighContrast10BgColor = contentHighContrast10BgColor;
                this.textColor = textColor;
                this.onUserClicked = onUserClicked;
                // Uses the same tag lookup as the session card, under global_profile_tag_id.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        GlobalSearchAdapter.ViewHolder.UserViewHolder.handleClick(GlobalSearchAdapter.ViewHolder.UserViewHolder.this, view);
                    }
                });
            }

            /**
             * Ignores taps that come before the first bind, or when the tag holds another type.
             */
            private static final void handleClick(UserViewHolder this$0, View view) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object tag = view.getTag(R.id.global_profile_tag_id);
                Object obj = null;
                if (tag instanceof UserSearchItem) {
                    obj = tag;
                }
                UserSearchItem userSearchItem = (UserSearchItem) obj;
                if (userSearchItem != null) {
                    this$0.onUserClicked.invoke(userSearchItem);
                }
            }

            /**
             * The background colour tints the root background and also fills the icon and the
             * divider. The high-contrast colour goes only to the footer divider, and the text
             * colour goes to all four text views.
             */
            private final InfoPanelBinding applyColors() {
                InfoPanelBinding infoPanelBinding = this.binding;
                ViewStyler.tintBackgrounds(this.backgroundColor, infoPanelBinding.getRoot());
                infoPanelBinding.iconView.setBackgroundColor(this.backgroundColor);
                infoPanelBinding.divider.setBackgroundColor(this.backgroundColor);
                infoPanelBinding.footerDivider.setBackgroundColor(this.contentHighContrast10BgColor);
                ViewStyler.setTextColors(this.textColor, infoPanelBinding.valueView, infoPanelBinding.subtitleView, infoPanelBinding.titleView, infoPanelBinding.labelView);
                return infoPanelBinding;
            }

            /**
             * labelView text and detailsLayout visibility depend on whether location is null,
             * while the divider needs both strings to be non-empty. For example, location "" with
             * a meeting location keeps detailsLayout visible but hides the divider.
             */
            private final InfoPanelBinding bindLocation(String location, String meetingLocation) {
                InfoPanelBinding infoPanelBinding = this.binding;
                infoPanelBinding.labelView.setText(location == null ? "" : location);
                infoPanelBinding.detailsLayout.setVisibility(location == null ? 8 : 0);
                infoPanelBinding.divider.setVisibility(TextUtils.isEmpty(meetingLocation) || TextUtils.isEmpty(location) ? 8 : 0);
                return infoPanelBinding;
            }

            /**
             * Only null hides the view; an empty string leaves the view visible with no text.
             */
            private final void bindTextOrHide(TextView textView, String text) {
                textView.setText(text == null ? "" : text);
                textView.setVisibility(text == null ? 8 : 0);
            }

            public final InfoPanelBinding getBinding() {
                return this.binding;
            }

            /**
             * The name is always shown; the headline and the meeting location are hidden when
             * null.
             */
            public final InfoPanelBinding bind(UserSearchItem user) {
                Intrinsics.checkNotNullParameter(user, "user");
                InfoPanelBinding infoPanelBinding = this.binding;
                infoPanelBinding.valueView.setText(user.getName());
                TextView headline = infoPanelBinding.subtitleView;
                Intrinsics.checkNotNullExpressionValue(headline, "headline");
                bindTextOrHide(headline, user.getHeadlineOrJobTitle());
                TextView defaultMeetingLocation = infoPanelBinding.titleView;
                Intrinsics.checkNotNullExpressionValue(defaultMeetingLocation, "defaultMeetingLocation");
                bindTextOrHide(defaultMeetingLocation, user.getDefaultMeetingLocation());
                // The picture is loaded with rounded corners, and the background colour is passed
                // to the loader as well.
                ImageLoader.INSTANCE.loadImage(infoPanelBinding.iconView, user.getPictureUrl(), ImageShape.ROUND_CORNERS, Boolean.TRUE, this.backgroundColor, true);
                // The meeting location is read again here to decide whether the divider shows.
                bindLocation(user.getLocation(), user.getDefaultMeetingLocation());
                applyColors();
                return infoPanelBinding;
            }

            /**
             * Value equality over the binding, the three colours and the callback.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UserViewHolder)) {
                    return false;
                }
                UserViewHolder userViewHolder = (UserViewHolder) obj;
                return Intrinsics.areEqual(this.binding, userViewHolder.binding) && this.backgroundColor == userViewHolder.backgroundColor && this.contentHighContrast10BgColor == userViewHolder.contentHighContrast10BgColor && this.textColor == userViewHolder.textColor && Intrinsics.areEqual(this.onUserClicked, userViewHolder.onUserClicked);
            }

            @Override
            public int hashCode() {
                return (((((((this.binding.hashCode() * 31) + Integer.hashCode(this.backgroundColor)) * 31) + Integer.hashCode(this.contentHighContrast10BgColor)) * 31) + Integer.hashCode(this.textColor)) * 31) + this.onUserClicked.hashCode();
            }

            @Override
            public String toString() {
                return "GlobalSearchProfileViewHolder(binding=" + this.binding + ", backgroundColor=" + this.backgroundColor + ", contentHighContrast10BgColor=" + this.contentHighContrast10BgColor + ", textColor=" + this.textColor + ", onUserClicked=" + this.onUserClicked + ")";
            }
        }

        /**
         * Delegates to the private constructor; the second argument is unused, and both holders
         * pass null.
         */
        public ViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker) {
            this(view);
        }
    }

    /**
     * All four callbacks are required, and the DiffCallback singleton tells paging how to compare
     * items.
     */
    public GlobalSearchAdapter(Function1 onUserClicked, Function1 onSessionClicked, Function1 formatTime, Function1 formatDate) {
        super(GlobalSearchAdapter.DiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(onUserClicked, "onUserClicked");
        Intrinsics.checkNotNullParameter(onSessionClicked, "onSessionClicked");
        Intrinsics.checkNotNullParameter(formatTime, "formatTime");
        Intrinsics.checkNotNullParameter(formatDate, "formatDate");
        this.onUserClicked = onUserClicked;
        this.onSessionClicked = onSessionClicked;
        this.formatTime = formatTime;
        this.formatDate = formatDate;
    }

    /**
     * Positions whose item is null are skipped, and the holder is left as it was. A holder whose
     * kind does not match the item's class is also left untouched.
     */
    public void bindItem(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        if (item == null) {
            return;
        }
        if (holder instanceof ViewHolder.UserViewHolder) {
            ViewHolder.UserViewHolder userViewHolder = (ViewHolder.UserViewHolder) holder;
            UserSearchItem userSearchItem = item instanceof UserSearchItem ? (UserSearchItem) item : null;
            if (userSearchItem != null) {
                // Colours are copied before bind so the card uses the adapter's current theme.
                userViewHolder.backgroundColor = this.backgroundColor;
                userViewHolder.contentHighContrast10BgColor = this.contentHighContrast10BgColor;
                userViewHolder.textColor = this.textColor;
                userViewHolder.bind(userSearchItem);
                // The tag is set after bind, and handleClick reads it when the card is tapped.
                userViewHolder.getBinding().getRoot().setTag(R.id.global_profile_tag_id, userSearchItem);
                return;
            }
            return;
        }
        if (holder instanceof ViewHolder.SessionViewHolder) {
            ViewHolder.SessionViewHolder sessionViewHolder = (ViewHolder.SessionViewHolder) holder;
            SessionSearchItem sessionSearchItem = item instanceof SessionSearchItem ? (SessionSearchItem) item : null;
            if (sessionSearchItem != null) {
                sessionViewHolder.contentBgColor = this.backgroundColor;
                sessionViewHolder.contentHighContrast10BgColor = this.contentHighContrast10BgColor;
                sessionViewHolder.textColor = this.textColor;
                // showSponsor is the literal false and no description is passed, so the sponsor
                // panel stays hidden in these results.
                sessionViewHolder.bind(false, sessionSearchItem, (String) this.formatTime.invoke(sessionSearchItem), (String) this.formatDate.invoke(sessionSearchItem), null);
                sessionViewHolder.getBinding().getRoot().setTag(R.id.global_session_tag_id, sessionSearchItem);
            }
        }
    }

    /**
     * A full refresh rebinds every visible row, and each bind gives the holder the current
     * colours.
     */
    public final void setColors(int backgroundColor, int contentHighContrast10BgColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.contentHighContrast10BgColor = contentHighContrast10BgColor;
        this.textColor = textColor;
        // Without this refresh, rows already on screen would keep the old colours until they
        // scrolled off and were bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for users, 0 for sessions and -1 for anything else, including null
        // placeholders.
        Object item = getItem(position);
        if (item instanceof UserSearchItem) {
            return 1;
        }
        return item instanceof SessionSearchItem ? 0 : -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than 1, including -1, gets a session card.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            viewHolder = new ViewHolder.UserViewHolder(InfoPanelBinding.inflate(inflater, parent, false), this.backgroundColor, this.contentHighContrast10BgColor, this.textColor, this.onUserClicked);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            viewHolder = new ViewHolder.SessionViewHolder(DetailCardBinding2.inflate(inflater, parent, false), this.backgroundColor, this.contentHighContrast10BgColor, this.textColor, this.onSessionClicked);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holds no members; the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Compares paged items for DiffUtil through one shared instance that holds no state.
     */
    private static final class DiffCallback extends DiffUtil.ItemCallback<Object> {
        public static final DiffCallback INSTANCE = new DiffCallback();

        private DiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Two items are the same row only when both are users or both are sessions and they
            // are equal by equals. A user never matches a session, and an item of any other class
            // never matches anything.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof UserSearchItem) {
                if (newItem instanceof UserSearchItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }
                return false;
            }
            if (!(oldItem instanceof SessionSearchItem)) {
                return false;
            }
            if (newItem instanceof SessionSearchItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            String name;
            // Compares id and name, read from the user type first and the session type second. For
            // example, two users with the same id and the same name count as unchanged even if
            // their other fields differ. An item of any other class yields a null id and name, so
            // two such items compare as equal.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            UserSearchItem userSearchItem2 = oldItem instanceof UserSearchItem ? (UserSearchItem) oldItem : null;
            Object id = userSearchItem2 != null ? userSearchItem2.getId() : null;
            if (id == null) {
                SessionSearchItem sessionSearchItem = oldItem instanceof SessionSearchItem ? (SessionSearchItem) oldItem : null;
                id = sessionSearchItem != null ? sessionSearchItem.getId() : null;
            }
            UserSearchItem userSearchItem3 = newItem instanceof UserSearchItem ? (UserSearchItem) newItem : null;
            Object id2 = userSearchItem3 != null ? userSearchItem3.getId() : null;
            if (id2 == null) {
                SessionSearchItem sessionSearchItem2 = newItem instanceof SessionSearchItem ? (SessionSearchItem) newItem : null;
                id2 = sessionSearchItem2 != null ? sessionSearchItem2.getId() : null;
            }
            UserSearchItem userSearchItem4 = oldItem instanceof UserSearchItem ? (UserSearchItem) oldItem : null;
            String name2 = userSearchItem4 != null ? userSearchItem4.getName() : null;
            // A user with a null name falls through to the session check, which gives null for a
            // user.
            if (name2 == null) {
                SessionSearchItem sessionSearchItem3 = oldItem instanceof SessionSearchItem ? (SessionSearchItem) oldItem : null;
                if (sessionSearchItem3 != null) {
                    name = sessionSearchItem3.getName();
                } else {
                    name = null;
                }
            } else {
                name = name2;
            }
            UserSearchItem userSearchItem5 = newItem instanceof UserSearchItem ? (UserSearchItem) newItem : null;
            String name3 = userSearchItem5 != null ? userSearchItem5.getName() : null;
            if (name3 == null) {
                SessionSearchItem sessionSearchItem4 = newItem instanceof SessionSearchItem ? (SessionSearchItem) newItem : null;
                name3 = sessionSearchItem4 != null ? sessionSearchItem4.getName() : null;
            }
            // areEqual treats two nulls as equal.
            return Intrinsics.areEqual(id, id2) && Intrinsics.areEqual(name, name3);
        }
    }
}
