/*
 * Drives a RecyclerView feed whose list mixes String banner URLs and BlockEntity blocks.
 * getItemViewType maps each entry to one of nine integer view types, based on the block's type,
 * layout and contentType and on whether it has items. onCreateViewHolder builds the matching
 * BlockViewHolder, and onBindViewHolder fills it in, often by installing a nested adapter for the
 * block's items. Holders keep the bound block or item as a view tag, so click listeners set once
 * at creation read the current data at click time. translation and imageSize are shared state set
 * from outside; each setter forces a full redraw.
 */
package app.profile.blocks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import app.home.ItemKind
import app.home.MeetingItemKt
import app.ui.binding.FeedBannerItemBinding
import app.ui.binding.FeedCollapsedBinding
import app.ui.binding.FeedExpandedBinding
import app.ui.binding.FeedExpandedSectionBinding
import app.ui.binding.FeedLinkProfileBinding
import app.ui.binding.FeedSmallCarouselBannerBinding
import app.ui.binding.FeedStaticBannerBinding
import app.ui.binding.RecyclerItemBinding
import at.intros.api.models.meeting.MeetingStatus
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import app.block.BlockEntity
import app.block.BlockItemEntity
import kotlin.math.roundToInt
import ui.tint.DimenUtils
import ui.tint.FontUtils
import ui.tint.getLayoutInflater
import ui.tint.loadImage
import ui.tint.parseColor
import ui.tint.setTextOrHide
import ui.tint.tintBackground

/**
 * onBlockClicked takes eight untyped values in a fixed order: action, title, contentType,
 * description, image URL, link, id, metadata. itemClickListener and the link grid both fill it in
 * that order. formattedTime renders the time line of MEETING and SESSION items inside expanded
 * blocks.
 */
class FeedAdapter(
    private val onBlockClicked: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val onBlockItemClicked: (BlockItemEntity) -> Unit,
    private val formattedTime: BlockItemEntity.() -> CharSequence
) : RecyclerView.Adapter<FeedAdapter.BlockViewHolder>() {

    /**
     * Read when holders are created, for the "View all" labels, and at bind time, for meeting
     * status text. While it is null, labels fall back to the literal "View all" and the status
     * text is null.
     */
    private var translation: Translation? = null

    /**
     * Passed to the banner and carousel image loaders, and as strokeColor in bindBlockItem. It
     * stays null until setImageSize is called.
     */
    private var imageSize: Int? = null
    /**
     * Each entry is either a String, bound as a banner image URL, or a BlockEntity. Any other type
     * gets view type -1, which onCreateViewHolder rejects.
     */
    private val items = mutableListOf<Any>()

    init {
        // Stable ids come from getItemId, which returns the position, so an entry's id changes
        // whenever entries before it are added or removed.
        setHasStableIds(true)
    }

    // Forwards the details of a clicked block to onBlockClicked.
    private val itemClickListener: (BlockEntity) -> Unit = {
        val details = it.details
        onBlockClicked(
            details.action,
            details.title,
            details.contentType,
            details.description,
            details.imageUrl,
            details.link,
            details.id,
            details.metadata
        )
    }

    /**
     * Fills one of the three item slots of an expanded block. ItemKind.resolve picks the layout.
     * THING shows name and subtitle with a trailing image. MEETING shows the counterpart's name,
     * the time, location and status. SESSION shows the title and time over a colored divider. Any
     * other kind only gets the shared content descriptions and is made visible.
     */
    private fun bindBlockItem(
        b: FeedExpandedSectionBinding,
        item: BlockItemEntity?,
        isLargerImage: Boolean,
        isShowingLocation: Boolean,
        formatTime: BlockItemEntity.() -> CharSequence
    ) {
        // The tag is written before the null check, so an empty slot also clears any item left
        // from a recycled bind. The slot click listener then finds no BlockItemEntity and ignores
        // the tap.
        b.root.setTag(R.id.feed_block_item_tag, item)
        // A slot with no item (a block with fewer than three items) is hidden, and all binding
        // below is skipped.
        if (item == null) {
            b.root.visibility = View.GONE
            return
        }
        when (ItemKind.Companion.resolve(item)) {
            ItemKind.THING -> {
                b.messageText.text = item.name
                b.titleText.text = item.subtitle
                b.timestampText.visibility = View.GONE
                b.subtitleText.visibility = View.GONE

                // imageSize goes in as strokeColor here, as it does in the MEETING branch.
                b.trailingIcon.loadImage(
                    item.imageUrl,
                    item.name,
                    2131100553,
                    strokeColor = imageSize
                )

                b.root.contentDescription = "item${item.id}"
                b.titleText.contentDescription = "imageForitem${item.id}"
                b.trailingIcon.contentDescription = "imageForitem${item.id}"
                b.trailingIcon.visibility = View.VISIBLE
                b.bottomDivider.visibility = View.GONE
                b.badgeIcon.visibility = View.GONE
            }
            ItemKind.MEETING -> {
                // The host sees the guest's name and anyone else sees the host's name. A null
                // isHost counts as not host.
                val title = if (item.isHost == true)
                    item.guestName
                else
                    item.hostName

                // The two named parties are taken as covered by the title. For example,
                // participantCount 5 with title "Ann" gives "Ann +3 more", while a count of 2 or
                // less shows the title alone.
                val withCount = if (item.participantCount > 2)
                    "${title} +${item.participantCount - 2} more"
                else
                    title

                b.messageText.text = withCount

                b.titleText.text = formatTime(item)

                // The location line appears only in meeting blocks, and only when location or
                // venue is non-empty.
                val hasLocation = isShowingLocation &&
                        (!item.location.isNullOrEmpty() || !item.venue.isNullOrEmpty())

                b.timestampText.visibility = if (hasLocation)
                    View.VISIBLE
                else
                    View.GONE

                // Location wins over venue. A null or empty location falls through to the venue.
                b.timestampText.text = item.location?.takeIf { it.isNotEmpty() } ?: item.venue

                // Status line visibility depends on isShowingLocation alone, so every meeting item
                // in a meeting block shows it, even one without a location.
                b.subtitleText.visibility = if (isShowingLocation)
                    View.VISIBLE
                else
                    View.GONE

                b.subtitleText.text = getMeetingStatusText(item)

                // Tints the divider with the meeting's own color, replacing the sectionTitleColor
                // the caller set just before this call.
                b.bottomDivider.setBackgroundColor(item.meetingColor.parseColor())

                // In schedule blocks (isLargerImage), the small trailing image is replaced by the
                // colored divider plus the larger badge image.
                b.trailingIcon.visibility = if (!isLargerImage)
                    View.VISIBLE
                else
                    View.GONE

                b.bottomDivider.visibility = if (isLargerImage)
                    View.VISIBLE
                else
                    View.GONE

                if (isLargerImage) {
                    b.badgeIcon.loadImage(
                        item.imageUrl,
                        title,
                        2131100553,
                        strokeColor = imageSize
                    )

                    // trailingIcon was just set GONE because isLargerImage is true, so this check
                    // always leaves badgeIcon VISIBLE.
                    b.badgeIcon.visibility = if (b.trailingIcon.isVisible)
                        View.GONE
                    else
                        View.VISIBLE

                    b.badgeIcon.contentDescription = "imageForitem${item.id}"
                } else {
                    b.badgeIcon.visibility = View.GONE

                    b.trailingIcon.loadImage(
                        item.imageUrl,
                        title,
                        2131100553,
                        strokeColor = imageSize
                    )

                    b.trailingIcon.contentDescription = "imageForitem${item.id}"
                }

                b.root.contentDescription = "item${item.id}"
            }
            ItemKind.SESSION -> {
                val title = item.title
                // A null title falls back to the item name.
                b.messageText.text = title ?: item.name
                b.titleText.text = formatTime(item)
                b.timestampText.visibility = View.GONE
                b.subtitleText.visibility = View.GONE

                // Like the meeting branch, this overrides the divider color set by the caller,
                // here with the session's color.
                b.bottomDivider.setBackgroundColor(item.sessionColor.parseColor())

                b.root.contentDescription = "item${item.id}"
                b.bottomDivider.visibility = View.VISIBLE
                b.badgeIcon.visibility = View.GONE
                b.trailingIcon.visibility = View.GONE
            }
            else -> {
            }
        }

        // These descriptions are set for every kind, including the kinds the when above leaves
        // unbound.
        b.messageText.contentDescription = "titleForitem${item.id}"
        b.titleText.contentDescription = "descriptionForitem${item.id}"
        b.leadingIcon.contentDescription = "rightImageForitem${item.id}"

        // Re-shows a recycled slot that an earlier bind with a null item had hidden.
        b.root.visibility = View.VISIBLE
    }

    /**
     * Accepted and scheduled meetings read as scheduled; every other status reads as pending.
     * Returns null when no translation has been set, which leaves the status line empty.
     */
    private fun getMeetingStatusText(item: BlockItemEntity) =
        if (MeetingItemKt.meetingStatusOf(item) == MeetingStatus.MEETING_ACCEPTED
            || MeetingItemKt.meetingStatusOf(item) == MeetingStatus.MEETING_SCHEDULED
        ) {
            translation?.meetingsScheduled
        } else {
            translation?.meetingsPending
        }

    /**
     * Company profile blocks in row layout, view type 4. These are plain case-sensitive string
     * matches, checked after isProfileUserRow in getItemViewType.
     */
    private fun BlockEntity.isProfileCompanyRow(): Boolean {
        return this.details.type == "profile"
                && (this.details.contentType == "company_image_only" ||
                this.details.contentType == "company_image_and_description")
                && this.details.layout == "row"
    }

    /**
     * Large carousel banners, view type 8. Banner layouts are told apart only by details.layout.
     */
    private fun BlockEntity.isLargeCarouselBanner(): Boolean {
        return this.details.type == "banner"
                && this.details.layout == "large_carousel"
    }

    /**
     * Any link-type block with items maps to view type 5, whatever its layout. It is checked after
     * both profile row tests.
     */
    private fun BlockEntity.isLink(): Boolean {
        return this.details.type == "link"
    }

    /**
     * user_image_only and item_image_only both count as user rows, view type 3. This test runs
     * first among blocks with items.
     */
    private fun BlockEntity.isProfileUserRow(): Boolean {
        return this.details.type == "profile"
                && (this.details.contentType == "user_image_only" || this.details.contentType == "item_image_only")
                && this.details.layout == "row"
    }

    /**
     * Small carousel banners, view type 7.
     */
    private fun BlockEntity.isSmallCarouselBanner(): Boolean {
        return this.details.type == "banner"
                && this.details.layout == "small_carousel"
    }

    /**
     * Only consulted for blocks without items. A match yields view type 6; otherwise the block is
     * shown collapsed.
     */
    private fun BlockEntity.isSingleBanner(): Boolean {
        return this.details.type == "banner"
                && this.details.layout == "single"
    }

    /**
     * Decides whether the slot at index shows its top divider. It is true only when another item
     * follows and the slot is not the third. With three items, indices 0 and 1 give true and 2
     * gives false; with two items, only index 0 gives true.
     */
    private fun List<BlockItemEntity>.hasNextItem(index: Int): Boolean {
        return index != 2 && index + 1 < this.size
    }

    /**
     * One subclass per view type. Fonts, labels and listeners are set once in init. Clickable
     * roots read the bound BlockEntity from the feed_block_tag tag at click time, so a tap before
     * the first bind, or on a view whose tag is not a block, does nothing.
     */
    sealed class BlockViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holder for String entries, view type 0. It has no click listener.
         */
        data class FeedBannerViewHolder(val binding: FeedBannerItemBinding) :
            BlockViewHolder(binding.root)

        /**
         * View type 1: a block without items that is not a single banner. The whole card forwards
         * taps through itemClickListener.
         */
        data class FeedCollapsedViewHolder(
            val binding: FeedCollapsedBinding,
            private val onBlockClicked: (BlockEntity) -> Unit
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.textTitle)

                // Set listener
                binding.root.setOnClickListener {
                    (it.getTag(R.id.feed_block_tag) as? BlockEntity)?.let(onBlockClicked)
                }
            }
        }

        /**
         * Company grid holder, view type 4. It shares FeedLinkProfileBinding with the profile and
         * link holders. The "View all" label text is fixed when the holder is created.
         */
        data class FeedCompanyViewHolder(
            val binding: FeedLinkProfileBinding,
            private val onBlockClicked: (BlockEntity) -> Unit,
            private val viewAllTranslation: String
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.textTitle)
                FontUtils.applyFont(App.instance.latoBold, binding.textViewAll)

                binding.textViewAll.text = viewAllTranslation

                // Set listener
                binding.root.setOnClickListener {
                    (it.getTag(R.id.feed_block_tag) as? BlockEntity)?.let(onBlockClicked)
                }
            }
        }

        /**
         * Header plus up to three item slots, view type 2. The container listener reads the block
         * tag from the root rather than from the tapped view, because onBindViewHolder tags the
         * root. Each slot instead reads the feed_block_item_tag that bindBlockItem writes.
         */
        data class FeedExpandedViewHolder(
            val binding: FeedExpandedBinding,
            private val onBlockClicked: (BlockEntity) -> Unit,
            private val onBlockItemClicked: (BlockItemEntity) -> Unit,
            private val viewAllTranslation: String
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.subtitle)

                FontUtils.applyFont(App.instance.latoBold, binding.title)
                binding.title.text = viewAllTranslation

                binding.firstItem.bindSectionFonts()
                binding.secondItem.bindSectionFonts()
                binding.thirdItem.bindSectionFonts()

                // Set listener
                binding.container.setOnClickListener {
                    val block = binding.root.getTag(R.id.feed_block_tag) as? BlockEntity ?: return@setOnClickListener

                    onBlockClicked(block)
                }

                // One listener is shared by all three slots; it tells them apart only by each slot
                // root's own item tag.
                val blockItemClickListener = View.OnClickListener {
                    val blockItem = it.getTag(R.id.feed_block_item_tag) as? BlockItemEntity ?: return@OnClickListener

                    onBlockItemClicked(blockItem)
                }

                binding.firstItem.root.setOnClickListener(blockItemClickListener)
                binding.secondItem.root.setOnClickListener(blockItemClickListener)
                binding.thirdItem.root.setOnClickListener(blockItemClickListener)
            }

            /**
             * Bold for the main line; regular for the time, location and status lines.
             */
            private fun FeedExpandedSectionBinding.bindSectionFonts() {
                FontUtils.applyFont(App.instance.latoBold, messageText)

                FontUtils.applyFont(App.instance.latoRegular, titleText, timestampText, subtitleText)
            }
        }

        /**
         * Large carousel banner holder, view type 8. Its header label is bold and the root
         * forwards taps for the whole block.
         */
        data class FeedLargeCarouselBannerViewHolder(
            val binding: RecyclerItemBinding,
            private val onBlockClicked: (BlockEntity) -> Unit
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.labelText)

                // Set listener
                binding.root.setOnClickListener {
                    (it.getTag(R.id.feed_block_tag) as? BlockEntity)?.let(onBlockClicked)
                }
            }
        }

        /**
         * Link grid holder, view type 5. It has no root listener because taps come from the
         * LinkBlockAdapter items, and the view-all label is always hidden.
         */
        data class FeedLinksViewHolder(val binding: FeedLinkProfileBinding) :
            BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.textTitle)
                binding.textViewAll.isVisible = false
            }
        }

        /**
         * Profile row holder, view type 3: a header with an optional view-all label above a
         * horizontal carousel.
         */
        data class FeedProfileViewHolder(
            val binding: FeedLinkProfileBinding,
            private val onBlockClicked: (BlockEntity) -> Unit,
            private val viewAllTranslation: String,
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.textTitle)
                FontUtils.applyFont(App.instance.latoBold, binding.textViewAll)

                binding.textViewAll.text = viewAllTranslation

                // Set listener
                binding.root.setOnClickListener {
                    (it.getTag(R.id.feed_block_tag) as? BlockEntity)?.let(onBlockClicked)
                }
            }
        }

        /**
         * Small carousel banner holder, view type 7.
         */
        data class FeedSmallCarouselBannerViewHolder(
            val binding: FeedSmallCarouselBannerBinding,
            private val onBlockClicked: (BlockEntity) -> Unit
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.textTitle)

                // Set listener
                binding.root.setOnClickListener {
                    (it.getTag(R.id.feed_block_tag) as? BlockEntity)?.let(onBlockClicked)
                }
            }
        }

        /**
         * Single banner holder, view type 6, used for banner blocks that have no items.
         */
        data class FeedStaticBannerViewHolder(
            val binding: FeedStaticBannerBinding,
            private val onBlockClicked: (BlockEntity) -> Unit
        ) : BlockViewHolder(binding.root) {
            init {
                FontUtils.applyFont(App.instance.latoBold, binding.textTitle)

                // Set listener
                binding.root.setOnClickListener {
                    (it.getTag(R.id.feed_block_tag) as? BlockEntity)?.let(onBlockClicked)
                }
            }
        }
    }

    /**
     * viewType must be one of 0 to 8 from getItemViewType. The -1 given to an unknown entry type
     * reaches error, which throws IllegalStateException. The "View all" label is fixed at
     * creation, so holders created while translation is null keep the literal fallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        val inflater = parent.getLayoutInflater()
        return when (viewType) {
            0 -> BlockViewHolder.FeedBannerViewHolder(
                FeedBannerItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            1 -> BlockViewHolder.FeedCollapsedViewHolder(
                FeedCollapsedBinding.inflate(inflater, parent, false),
                itemClickListener
            )
            2 -> BlockViewHolder.FeedExpandedViewHolder(
                FeedExpandedBinding.inflate(inflater, parent, false),
                itemClickListener,
                onBlockItemClicked,
                translation?.utilViewAll ?: "View all"
            )
            3 -> BlockViewHolder.FeedProfileViewHolder(
                FeedLinkProfileBinding.inflate(inflater, parent, false),
                itemClickListener,
                translation?.utilViewAll ?: "View all"
            )
            4 -> BlockViewHolder.FeedCompanyViewHolder(
                FeedLinkProfileBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                itemClickListener,
                translation?.utilViewAll ?: "View all"
            )
            5 -> BlockViewHolder.FeedLinksViewHolder(FeedLinkProfileBinding.inflate(inflater, parent, false))
            6 -> BlockViewHolder.FeedStaticBannerViewHolder(
                FeedStaticBannerBinding.inflate(inflater, parent, false),
                itemClickListener
            )
            7 -> BlockViewHolder.FeedSmallCarouselBannerViewHolder(
                FeedSmallCarouselBannerBinding.inflate(inflater, parent, false),
                itemClickListener
            )
            8 -> BlockViewHolder.FeedLargeCarouselBannerViewHolder(
                RecyclerItemBinding.inflate(inflater, parent, false),
                itemClickListener
            )
            else -> error("Type not handled in getItemViewType function.")
        }
    }

    /**
     * The full redraw rebinds visible rows, which refreshes meeting status text. Holders that
     * already exist keep their earlier "View all" label.
     */
    fun setTranslation(translation: Translation?) {
        this.translation = translation
        notifyDataSetChanged()
    }

    /**
     * The new size reaches banner loading, the carousel adapters and bindBlockItem through the
     * full redraw.
     */
    fun setImageSize(size: Int) {
        imageSize = size
        notifyDataSetChanged()
    }

    /**
     * Copies data into the adapter's own list. Later changes to the caller's list are not seen
     * until setItems is called again.
     */
    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position doubles as the stable id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Strings become banner type 0. Blocks with items are matched in order: user row 3, company
     * row 4, link 5, small carousel 7, large carousel 8, otherwise expanded 2. Blocks without
     * items become single banner 6 or collapsed 1. So a banner block with layout single but
     * non-empty items falls to 2, and a link block with no items falls to 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is String -> {
                0
            }
            is BlockEntity -> {
                when {
                    item.items.isNotEmpty() -> {
                        when {
                            item.isProfileUserRow() -> {
                                3
                            }
                            item.isProfileCompanyRow() -> {
                                4
                            }
                            item.isLink() -> {
                                5
                            }
                            item.isSmallCarouselBanner() -> {
                                7
                            }
                            item.isLargeCarouselBanner() -> {
                                8
                            }
                            else -> {
                                2
                            }
                        }
                    }
                    else -> {
                        if (item.isSingleBanner()) {
                            6
                        } else {
                            1
                        }
                    }
                }
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Branches on the holder subclass. Each branch casts the entry and returns without binding if
     * the cast fails. Every block branch except the link grid ends by tagging the root with the
     * block, so the listeners set in the holders' init see the current data.
     */
    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is BlockViewHolder.FeedBannerViewHolder -> {
                // A non-String entry makes onBindViewHolder return before any image is loaded.
                ImageLoader.loadImage(
                    holder.binding.imageBanner,
                    item as? String ?: return,
                    ImageShape.FIT_CENTER,
                    false,
                    imageSize,
                    false
                )
            }
            is BlockViewHolder.FeedCollapsedViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                // backgroundColor tints the icon background, while sectionBackgroundColor colors
                // the card, sets the icon's color filter and is passed to the icon loader.
                val backgroundColor = blockDetails.backgroundColor.parseColor()

                val sectionBackgroundColor = blockDetails.sectionBackgroundColor.parseColor()

                val sectionTitleColor = blockDetails.sectionTitleColor.parseColor()

                holder.binding.root.setCardBackgroundColor(sectionBackgroundColor)
                holder.binding.root.contentDescription = "Block${block.details.id}"

                holder.binding.textTitle.setTextColor(sectionTitleColor)
                holder.binding.textTitle.text = blockDetails.title
                holder.binding.textTitle.contentDescription = "titleForBlock${block.details.id}"

                holder.binding.imageItem.tintBackground(backgroundColor)

                holder.binding.imageItem.setColorFilter(sectionBackgroundColor)

                holder.binding.imageItem.contentDescription = "leftImageForBlock${block.details.id}"
                holder.binding.imageRight.contentDescription =
                    "rightImageForBlock${block.details.id}"

                ImageLoader.loadImage(
                    holder.binding.imageItem,
                    blockDetails.iconUrl,
                    ImageShape.NONE,
                    false,
                    sectionBackgroundColor
                )

                // The tag is set last; the listener in FeedCollapsedViewHolder reads it on tap.
                holder.binding.root.setTag(R.id.feed_block_tag, block)
            }
            is BlockViewHolder.FeedExpandedViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                val widgetBackgroundColor = blockDetails.backgroundColor.parseColor()

                val sectionBackgroundColor = blockDetails.sectionBackgroundColor.parseColor()

                val sectionTitleColor = blockDetails.sectionTitleColor.parseColor()

                val itemTitleColor = blockDetails.itemTitleColor.parseColor()

                holder.binding.root.setCardBackgroundColor(sectionBackgroundColor)
                holder.binding.root.contentDescription = "Block${block.details.id}"

                holder.binding.subtitle.setTextColor(sectionTitleColor)
                holder.binding.subtitle.contentDescription = "titleForBlock${block.details.id}"
                holder.binding.subtitle.text = blockDetails.title

                holder.binding.title.setTextColor(sectionTitleColor)
                holder.binding.title.contentDescription = "viewAllForBlock${block.details.id}"

                holder.binding.icon.tintBackground(widgetBackgroundColor)

                holder.binding.icon.setColorFilter(sectionBackgroundColor)

                holder.binding.icon.contentDescription =
                    "leftImageForBlock${block.details.id}"

                ImageLoader.loadImage(
                    holder.binding.icon,
                    blockDetails.iconUrl,
                    ImageShape.NONE,
                    false,
                    sectionBackgroundColor
                )

                // The block type chooses the slot layout. Schedule blocks get the larger image
                // with a divider; meeting blocks show the location and status lines. Both
                // comparisons ignore case.
                val isLargerImage = blockDetails.type.equals("schedule", ignoreCase = true)
                val isShowingLocation = blockDetails.type.equals("meeting", ignoreCase = true)

                // All three slots are bound every time. getOrNull yields null past the end, which
                // hides that slot, so a block with two items hides thirdItem, and items after the
                // third are never shown.
                listOf(
                    holder.binding.firstItem,
                    holder.binding.secondItem,
                    holder.binding.thirdItem
                ).forEachIndexed { i, binding ->
                    binding.messageText.setTextColor(sectionTitleColor)
                    binding.titleText.setTextColor(sectionTitleColor)
                    binding.timestampText.setTextColor(sectionTitleColor)
                    binding.subtitleText.setTextColor(sectionTitleColor)
                    binding.bottomDivider.setBackgroundColor(sectionTitleColor)

                    // Computed from the full item list, so the divider follows how many items the
                    // block has, not which slots are filled.
                    binding.topDivider.isVisible = block.items.hasNextItem(i)

                    bindBlockItem(
                        binding,
                        block.items.getOrNull(i), isLargerImage,
                        isShowingLocation,
                        formattedTime
                    )
                }

                holder.binding
                    .root
                    .setTag(R.id.feed_block_tag, block)
            }
            is BlockViewHolder.FeedProfileViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                holder.binding.root.contentDescription = "carouselContainer${block.details.id}"

                // The carousel colors come from backgroundColor, sectionTitleColor and
                // itemTitleColor, passed to ProfileCardAdapter in that order.
                val sectionBackgroundColor = blockDetails.backgroundColor.parseColor()

                val titleTextColor = blockDetails.titleColor.parseColor()

                val descriptionTextColor = blockDetails.sectionTitleColor.parseColor()

                val bgColor = blockDetails.itemTitleColor.parseColor()

                holder.binding.textTitle.setTextColor(titleTextColor)
                holder.binding.textTitle.contentDescription = "titleForProfileBlock${block.details.id}"
                // titleContainer below reads the visibility that setTextOrHide leaves on the
                // title, so the title must be set first.
                holder.binding.textTitle.setTextOrHide(blockDetails.title)

                holder.binding.textViewAll.setTextColor(titleTextColor)

                // View all appears only when the block has a non-blank link.
                holder.binding.textViewAll.isVisible =
                    !blockDetails.link.isNullOrBlank()

                holder.binding.textViewAll.contentDescription = "viewAllForProfileBlock${block.details.id}"

                // The header row is hidden when neither the title nor view-all is visible.
                holder.binding.titleContainer.isVisible =
                    holder.binding.textTitle.isVisible || holder.binding.textViewAll.isVisible

                // A new layout manager and adapter are made on every bind, so the nested list is
                // rebuilt from block.items each time.
                holder.binding
                    .recyclerView
                    .layoutManager = LinearLayoutManager(
                    holder.binding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )

                holder.binding.recyclerView.contentDescription = "carouselForProfileBlock${block.details.id}"

                holder.binding
                    .recyclerView
                    .adapter = ProfileCardAdapter(
                    block.items,
                    sectionBackgroundColor,
                    descriptionTextColor,
                    bgColor,
                    onBlockItemClicked
                )

                holder.binding
                    .root
                    .setTag(R.id.feed_block_tag, block)
            }
            is BlockViewHolder.FeedCompanyViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                holder.binding.root.contentDescription = "carouselContainer${block.details.id}"

                val titleTextColor = blockDetails.titleColor.parseColor()

                val bgColor = blockDetails.sectionBackgroundColor.parseColor()

                val itemTitleColor = blockDetails.itemTitleColor.parseColor()

                holder.binding.textTitle.setTextColor(titleTextColor)
                holder.binding.textTitle.setTextOrHide(blockDetails.title)
                holder.binding.textTitle.contentDescription = "titleForProfileBlock${block.details.id}"

                holder.binding.textViewAll.setTextColor(titleTextColor)

                holder.binding.textViewAll.isVisible =
                    !blockDetails.link.isNullOrBlank()
                holder.binding.textViewAll.contentDescription = "viewAllForProfileBlock${block.details.id}"

                holder.binding.titleContainer.isVisible =
                    holder.binding.textTitle.isVisible || holder.binding.textViewAll.isVisible

                // gridSize 1 gives 2 columns; any other value gives 4. The same column count goes
                // to the grid and its spacing decoration.
                val columns = if (blockDetails.gridSize == 1) 2 else 4

                holder.binding.recyclerView.layoutManager =
                    GridLayoutManager(holder.binding.root.context, columns, RecyclerView.VERTICAL, false)

                // Margins are uneven: 12dp on the left, 8dp on the right.
                holder.binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.rightMargin = DimenUtils.dpToPx(8)
                    this.leftMargin = DimenUtils.dpToPx(12)
                }

                // Decorations added on a rebind get zero spacing.
                holder.binding.recyclerView.addItemDecoration(
                    ItemSpacingDecoration(
                        DimenUtils.dpToPx(if (holder.binding.recyclerView.itemDecorationCount > 0) 0 else 8),
                        columns
                    )
                )

                holder.binding.recyclerView.contentDescription = "carouselForProfileBlock${block.details.id}"

                // Receives sectionBackgroundColor as the item background and itemTitleColor for
                // item text; taps go to onBlockItemClicked.
                holder.binding.recyclerView.adapter = ProfileBlockAdapter(
                    block.items,
                    bgColor,
                    itemTitleColor,
                    onBlockItemClicked
                )

                holder.binding.root.setTag(R.id.feed_block_tag, block)
            }
            is BlockViewHolder.FeedLinksViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                // The top spacing is added only on the first bind, when no decoration exists yet.
                if (holder.binding.recyclerView.itemDecorationCount <= 0) {
                    holder.binding.recyclerView.addItemDecoration(TopSpacingDecoration(DimenUtils.dpToPx(8)))
                }

                holder.binding.root.contentDescription = "carouselContainer${block.details.id}"

                holder.binding.textTitle.setTextColor(blockDetails.titleColor.parseColor())
                holder.binding.textTitle.setTextOrHide(blockDetails.title)
                holder.binding.textTitle.contentDescription = "titleForLink${block.details.id}"

                holder.binding.textViewAll.setTextColor(blockDetails.titleColor.parseColor())
                holder.binding.textViewAll.contentDescription = "viewAllForLink${block.details.id}"

                holder.binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = DimenUtils.dpToPx(12)
                    this.leftMargin = DimenUtils.dpToPx(12)
                    this.rightMargin = DimenUtils.dpToPx(12)
                }

                holder.binding.titleContainer.isVisible =
                    holder.binding.textTitle.isVisible || holder.binding.textViewAll.isVisible

                // The link grid always has three columns, unlike the company grid's gridSize rule.
                holder.binding.recyclerView.layoutManager = GridLayoutManager(
                    holder.binding.root.context,
                    3,
                    RecyclerView.VERTICAL,
                    false
                )

                holder.binding.recyclerView.contentDescription = "carouselForLink${block.details.id}"

                // Link item taps go to onBlockClicked rather than onBlockItemClicked. The item's
                // thumbnailUrl and blockId fill the image and id positions.
                holder.binding.recyclerView.adapter = LinkBlockAdapter(
                    block.items,
                    blockDetails.backgroundColor.parseColor(),
                    blockDetails.itemDescriptionColor.parseColor(),
                    blockDetails.sectionTitleColor.parseColor()
                ) { blockItemEntity: BlockItemEntity ->
                    onBlockClicked(
                        blockItemEntity.action,
                        blockItemEntity.title,
                        blockItemEntity.contentType,
                        blockItemEntity.description,
                        blockItemEntity.thumbnailUrl,
                        blockItemEntity.link,
                        blockItemEntity.blockId,
                        blockItemEntity.metadata
                    )
                }
            }
            is BlockViewHolder.FeedStaticBannerViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                holder.binding.root.contentDescription = "BannerItem${block.details.id}"

                val titleColor = blockDetails.titleColor.parseColor()

                holder.binding.textTitle.setTextOrHide(block.details.title)
                holder.binding.textTitle.setTextColor(titleColor)
                holder.binding.textTitle.contentDescription = "titleForBannerItem${block.details.id}"

                // The banner width is the screen width minus the card's start and end margins.
                val containerSize = DimenUtils.screenWidth() - (holder.binding
                    .cardView
                    .marginStart + holder.binding
                    .cardView
                    .marginEnd)

                holder.binding.imageBanner.layoutParams.width = containerSize

                // Keeps a 375:187 aspect ratio using floating division. For example, a width of
                // 1080 gives round(1080 × 0.49867) = 539.
                holder.binding.imageBanner.layoutParams.height =
                    (holder.binding.imageBanner.layoutParams.width * (187 / 375.0)).roundToInt()

                // The loader is also given the fixed 375 by 187 size, independent of the computed
                // view size.
                ImageLoader.loadImageWithSize(
                    holder.binding.imageBanner,
                    block.details.bannerUrl,
                    ImageShape.FIT_CENTER,
                    false,
                    imageSize,
                    375.0.roundToInt(),
                    187.0.roundToInt()
                )

                holder.binding.imageBanner.contentDescription = "imageForBannerItem${block.details.id}"

                holder.binding.root.setTag(R.id.feed_block_tag, block)
            }
            is BlockViewHolder.FeedSmallCarouselBannerViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                blockDetails.backgroundColor.parseColor()

                val titleColor = blockDetails.titleColor.parseColor()

                // itemTitleColor is passed to SingleBannerAdapter as its background color.
                val bgColor = blockDetails.itemTitleColor.parseColor()

                val textColor = blockDetails.textColor.parseColor()

                holder.binding.root.contentDescription = "carouselContainer${block.details.id}"

                holder.binding.textTitle.setTextColor(titleColor)
                holder.binding.textTitle.setTextOrHide(blockDetails.title)
                holder.binding.textTitle.contentDescription = "titleForBannerItem${block.details.id}"

                // A horizontal list is made fresh on each bind, as in the other carousels.
                holder.binding.recyclerView.layoutManager = LinearLayoutManager(
                    holder.binding.root.context,
                    RecyclerView.HORIZONTAL, false)

                holder.binding.recyclerView.contentDescription = "carouselForBannerItem${block.details.id}"

                // Item taps inside the carousel go straight to onBlockItemClicked; the root
                // listener handles taps on the block itself.
                holder.binding.recyclerView.adapter = SingleBannerAdapter(
                    block.items,
                    imageSize,
                    bgColor,
                    textColor,
                    onBlockItemClicked
                )

                holder.binding.root.setTag(R.id.feed_block_tag, block)
            }
            is BlockViewHolder.FeedLargeCarouselBannerViewHolder -> {
                val block = item as? BlockEntity ?: return
                val blockDetails = block.details

                blockDetails.backgroundColor.parseColor()

                val titleColor = blockDetails.titleColor.parseColor()

                // As in the small carousel, itemTitleColor serves as the item background color.
                val bgColor = blockDetails.itemTitleColor.parseColor()

                val descriptionColor = blockDetails.descriptionColor.parseColor()

                val textColor = blockDetails.textColor.parseColor()

                holder.binding.root.contentDescription = "carouselContainer${block.details.id}"

                holder.binding.labelText.setTextColor(titleColor)
                holder.binding.labelText.setTextOrHide(blockDetails.title)
                holder.binding.labelText.contentDescription = "titleForBannerItem${block.details.id}"

                holder.binding.itemList.layoutManager = LinearLayoutManager(
                    holder.binding.root.context,
                    RecyclerView.HORIZONTAL, false)

                holder.binding.itemList.contentDescription = "carouselForBannerItem${block.details.id}"

                // Receives itemTitleColor, descriptionColor and textColor for its items, plus
                // imageSize for loading.
                holder.binding.itemList.adapter = BannerAdapter(
                    block.items,
                    imageSize,
                    bgColor,
                    descriptionColor,
                    textColor,
                    onBlockItemClicked
                )

                holder.binding.root.setTag(R.id.feed_block_tag, block)
            }
        }
    }

    companion object {
        /**
         * A public constant on the companion. The grids in this adapter set their own column
         * counts of 2, 4 or 3.
         */
        const val spanCount = 8
    }
}
