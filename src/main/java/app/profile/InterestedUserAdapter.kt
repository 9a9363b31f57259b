/*
 * Binds paged users into rows. PagingDataAdapter supplies the items, UserDiff decides which rows
 * change, and each holder draws the picture, name and headline. Colours set through updateColors
 * are stored in the adapter and applied on every bind, so new and recycled rows get them alike.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import app.ui.binding.InterestedUserItemBinding
import at.intros.api.models.User
import com.zenredor.App
import ui.tint.FontUtils
import ui.tint.ViewStyler

/**
 * The rows of a profile list (InterestedListFragment), page by page: picture, name and headline;
 * a tap hands the user to [onUserClicked].
 */
class InterestedUserAdapter(
    private val onUserClicked: (User) -> Any?,
) : PagingDataAdapter<User, InterestedUserAdapter.UserViewHolder>(UserDiff) {

    /**
     * Null until updateColors runs; until then, rows keep the layout's own colours.
     */
    private var backgroundColor: Int? = null
    private var textColor: Int? = null

    /** Colours every row: [backgroundColor] behind it, [textColor] for its texts and divider. */
    fun updateColors(backgroundColor: Int, textColor: Int) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        // Rebinds every position, placeholders included, so rows already on screen take the new
        // colours.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(InterestedUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class UserViewHolder(private val binding: InterestedUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fonts are set once per holder, since a recycled holder keeps its views and their fonts.
         */
        init {
            FontUtils.applyFont(App.getInstance().latoBold, binding.name)
            FontUtils.applyFont(App.getInstance().latoRegular, binding.headline)
        }

        /** A placeholder row (null) shows nothing and does not react to taps. */
        fun bind(user: User?) {
            binding.name.text = user?.name
            binding.headline.text = user?.headline
            ImageLoader.loadImage(binding.avatar, user?.pictureUrl, ImageShape.CIRCLE, true)
            // A null colour skips the call. After the first updateColors, every bind sets the same
            // values, so a recycled row cannot keep stale colours.
            backgroundColor?.let { binding.root.setBackgroundColor(it) }
            textColor?.let {
                ViewStyler.setTextColors(it, binding.name, binding.headline)
                binding.divider.setBackgroundColor(it)
            }
            // The listener is replaced on each bind, so a tap always refers to the user the row
            // currently shows.
            binding.root.setOnClickListener { user?.let(onUserClicked) }
        }
    }

    private object UserDiff : DiffUtil.ItemCallback<User>() {
        /**
         * The same id means the same row, so a changed user is redrawn in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

        /**
         * Any difference that User's equals reports, such as a new headline, rebinds that row.
         */
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem
    }
}
