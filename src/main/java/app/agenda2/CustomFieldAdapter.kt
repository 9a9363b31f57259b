/*
 * Shows a session's custom fields as RecyclerView rows of three kinds: a label with a text value,
 * a label with a wrap of text tags, or a label with tappable link cards. getItemViewType picks the
 * kind from each field's value, onCreateViewHolder builds the matching holder with the adapter's
 * current colors, and bindField fills it. Colors live in the adapter and are copied into holders
 * only when they are created. setColors bumps a generation counter that shifts every view type, so
 * holders carrying old colors are not reused. setCustomFields replaces the rows.
 */
package app.agenda2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlowTagsBinding
import app.ui.binding.FooterBinding3
import app.ui.binding.LabelledRowBinding
import app.ui.binding.LinearTextPairBinding
import app.ui.binding.SingleTextRowBinding
import at.intros.api.models.SessionCustomField
import at.intros.api.models.SessionLinkCustomField
import com.zenredor.App
import ui.tint.DimenUtils
import ui.tint.FontUtils
import ui.tint.ViewStyler
import ui.tint.setTextOrHide

/**
 * onLinkItemClick gets a link's stored url and title, either of which may be null, and is passed
 * into every link holder.
 */
class CustomFieldAdapter(
    private val onLinkItemClick: (url: String?, title: String?) -> Unit
) : RecyclerView.Adapter<CustomFieldAdapter.SessionCustomFieldViewHolder>() {

    /**
     * The colors stay 0 until setColors runs, so holders created before then carry zero colors.
     */
    private var contentBgColor = 0
    private var contentTextColor = 0
    private var contentBgColorHighContrast10 = 0
    private var trackColor = 0
    /**
     * Counts color changes; view types are spaced by 4 per generation. For example, after two
     * changes text rows are type 8, tags 9, links 10 and empty lists 7, with no overlap with
     * generation 0's range of -1 to 2.
     */
    private var colorGeneration = 0
    /**
     * The adapter's own list: setCustomFields copies the caller's elements into it.
     */
    private val items = ArrayList<SessionCustomField>()

    sealed class SessionCustomFieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        data class SessionCustomFieldsFreeForm(
            private val binding: LabelledRowBinding,
            private val trackColor: Int,
            private val contentBgColor: Int,
            private val contentBgColorHighContrast10: Int,
            private val contentTextColor: Int
        ) : SessionCustomFieldViewHolder(binding.root) {

            /**
             * Any value that is not a String, such as a number, leaves the subtitle with null
             * text.
             */
            fun bind(data: SessionCustomField): LabelledRowBinding {
                // set typefaces
                FontUtils.applyFont(App.instance.latoBold, binding.titleText)
                FontUtils.applyFont(App.instance.latoRegular, binding.subtitleText)

                // set colors
                binding.root.setBackgroundColor(contentBgColor)
                binding.separator.setBackgroundColor(contentBgColorHighContrast10)

                // set text colors
                binding.titleText.setTextColor(trackColor)
                binding.subtitleText.setTextColor(contentTextColor)

                // set content
                binding.titleText.text = data.label
                binding.subtitleText.text = data.value as? String

                return binding
            }
        }

        data class SessionCustomFieldsPredefined(
            private val binding: FlowTagsBinding,
            private val trackColor: Int,
            private val contentBgColor: Int,
            private val contentBgColorHighContrast10: Int,
            private val contentTextColor: Int
        ) : SessionCustomFieldViewHolder(binding.root) {

            /**
             * Inflating with the parent but not attaching gives the tag view layout params from
             * that parent; bindTexts then casts them to margin params.
             */
            private fun createValueView(context: Context, parent: ViewGroup, value: String): LinearLayout {
                val inflater = LayoutInflater.from(context)
                val textViewBinding = SingleTextRowBinding.inflate(inflater, parent, false)
                // set typefaces
                FontUtils.applyFont(App.instance.latoBold, textViewBinding.textView)

                // set content
                textViewBinding.textView.text = value

                // set colors
                textViewBinding.textView.setTextColor(contentTextColor)
                ViewStyler.tintBackgrounds(contentBgColorHighContrast10, textViewBinding.root)

                return textViewBinding.root
            }

            /**
             * Only String elements become tags; other elements are skipped without a placeholder.
             * The title text and color are set only when the list is non-empty.
             */
            fun bindTexts(data: SessionCustomField): FlowTagsBinding {
                // set typefaces
                FontUtils.applyFont(App.instance.latoBold, binding.titleText)

                // set colors
                binding.root.setBackgroundColor(contentBgColor)
                binding.separator.setBackgroundColor(contentBgColorHighContrast10)

                // a rebound holder drops the tags of its last bind before adding these
                binding.flowLayout.removeAllViews()
                // inflate items (should be strings)
                (data.value as? ArrayList<*>)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // set title
                        binding.titleText.text = data.label
                        binding.titleText.setTextColor(trackColor)
                        it.forEach { element ->
                            if (element is String) {
                                val textView = createValueView(binding.root.context, binding.flowLayout, element)

                                // add spacing
                                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                                params.leftMargin = 0
                                params.topMargin = 12
                                params.rightMargin = 12
                                textView.layoutParams = params

                                binding.flowLayout.addView(textView)
                            }
                        }
                    }

                return binding
            }
        }

        // Also used for empty lists and lists that are not ArrayLists: onCreateViewHolder sends
        // both type -1 and type 2 here.
        data class SessionCustomFieldsLink(
            private val binding: FooterBinding3,
            private val onItemClicked: (url: String?, title: String?) -> Unit,
            private val trackColor: Int,
            private val contentBgColor: Int,
            private val contentBgColorHighContrast10: Int,
            private val contentTextColor: Int
        ) : SessionCustomFieldViewHolder(binding.root) {

            /**
             * The card shows the title, or the url when the title is null. The click still reports
             * the stored title, which may be null.
             */
            private fun createLinkView(context: Context, parent: ViewGroup, linkCf: SessionLinkCustomField): LinearLayout {
                val inflater = LayoutInflater.from(context)
                val textViewBinding = LinearTextPairBinding.inflate(inflater, parent, false)

                textViewBinding.valueText.text = linkCf.title ?: linkCf.url
                textViewBinding.linkRtmDescription.setTextOrHide(linkCf.description)

                // set typefaces
                FontUtils.applyFont(App.instance.latoBold, textViewBinding.valueText)
                FontUtils.applyFont(App.instance.latoRegular, textViewBinding.linkRtmDescription)

                // set colors
                ViewStyler.tintBackgrounds(contentBgColorHighContrast10, textViewBinding.root)
                ViewStyler.setTextColors(contentTextColor, textViewBinding.valueText, textViewBinding.linkRtmDescription)
                ViewStyler.tintImages(contentTextColor, textViewBinding.iconImage)

                textViewBinding.root.setOnClickListener { onLinkClicked(linkCf, it) }

                return textViewBinding.root
            }

            /**
             * Reports only the url and title; the clicked view is not passed on.
             */
            private fun onLinkClicked(linkCf: SessionLinkCustomField, view: View) {
                onItemClicked.invoke(linkCf.url, linkCf.title)
            }

            /**
             * Only SessionLinkCustomField elements become cards, so a list whose first element is
             * a link still drops any other elements.
             */
            fun bind(data: SessionCustomField): FooterBinding3 {
                // set typefaces
                FontUtils.applyFont(App.instance.latoBold, binding.titleText)

                // set colors
                binding.root.setBackgroundColor(contentBgColor)
                binding.divider.setBackgroundColor(contentBgColorHighContrast10)

                // a rebound holder drops the links of its last bind before adding these
                binding.valueContainer.removeAllViews()
                // inflate items (should be links)
                (data.value as? ArrayList<*>)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // set title
                        binding.titleText.text = data.label
                        binding.titleText.setTextColor(trackColor)
                        it.forEach { element ->
                            if (element is SessionLinkCustomField) {
                                // The card is built with valueContainer as parent so that its
                                // layout params support margins.
                                val linkView = createLinkView(binding.root.context, binding.valueContainer, element)

                                // add spacing
                                val params = linkView.layoutParams as ViewGroup.MarginLayoutParams
                                params.leftMargin = 0
                                // dpToPx converts the spacing so that it matches across screen
                                // densities, e.g. 16 dp of top margin and 12 dp on the right.
                                params.topMargin = DimenUtils.dpToPx(16)
                                params.rightMargin = DimenUtils.dpToPx(12)
                                linkView.layoutParams = params

                                binding.valueContainer.addView(linkView)
                            }
                        }
                    }

                return binding
            }
        }
    }

    companion object {}

    /**
     * Only an ArrayList decides the type, and only by its first element: a link there gives 2,
     * anything else gives 1. An empty list, or a List that is not an ArrayList, gives -1, and a
     * non-list value (text) gives 0. Each type is offset by four times the number of color
     * changes, so holders made with older colors are not reused.
     */
    override fun getItemViewType(position: Int): Int {
        // The test is on List, but the cast is on ArrayList; any other List type falls through to
        // -1.
        if (items[position].value is List<*>){
            (items[position].value as? ArrayList<*>)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Only the first element is checked. For example, with colorGeneration 1, a
                    // list starting with a String gives 5 and one starting with a link gives 6.
                    return 4 * colorGeneration + when (it[0]) {
                        is SessionLinkCustomField -> 2
                        else -> 1
                    }
                }
            // Empty list or not an ArrayList
            return -1 + 4 * colorGeneration
        }
        // Text field
        return 4 * colorGeneration
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionCustomFieldViewHolder {
        // Subtracting the generation offset gives -1, 0, 1 or 2. Both -1 and 2 reach the else
        // branch, so any type not listed makes a link holder.
        return when (viewType - 4 * colorGeneration) {
            1 -> {
                val binding = FlowTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Colors are copied into each holder when it is created. After setColors the view
                // types change, so rows are rebound into new holders that carry the new colors.
                SessionCustomFieldViewHolder.SessionCustomFieldsPredefined(
                    binding,
                    trackColor,
                    contentBgColor,
                    contentBgColorHighContrast10,
                    contentTextColor
                )
            }
            // Any value that is not a List, including null, reaches this free-form branch.
            0 -> {
                val binding = LabelledRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SessionCustomFieldViewHolder.SessionCustomFieldsFreeForm(
                    binding,
                    trackColor,
                    contentBgColor,
                    contentBgColorHighContrast10,
                    contentTextColor
                )
            }
            else -> {
                val binding = FooterBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                SessionCustomFieldViewHolder.SessionCustomFieldsLink(
                    binding,
                    onLinkItemClick,
                    trackColor,
                    contentBgColor,
                    contentBgColorHighContrast10,
                    contentTextColor
                )
            }
        }
    }

    override fun onBindViewHolder(holder: SessionCustomFieldViewHolder, position: Int) {
        // The work is done in bindField, which is public and can be called with a holder directly.
        bindField(holder, position)
    }

    fun bindField(holder: SessionCustomFieldViewHolder, position: Int) {
        val data = items[position]
        // The sealed class makes the three holder cases exhaustive; each binds from the same item
        // at the position.
        when (holder) {
            is SessionCustomFieldViewHolder.SessionCustomFieldsFreeForm -> {
                holder.bind(data)
            }
            is SessionCustomFieldViewHolder.SessionCustomFieldsPredefined -> {
                holder.bindTexts(data)
            }
            is SessionCustomFieldViewHolder.SessionCustomFieldsLink -> {
                holder.bind(data)
            }
        }
    }

    /**
     * Replacing the list and calling notifyDataSetChanged rebinds every visible row. An empty list
     * leaves the adapter with no rows.
     */
    fun setCustomFields(customFields: List<SessionCustomField>) {
        items.clear()
        items.addAll(customFields)
        notifyDataSetChanged()
    }

    /**
     * The argument order here (background, text, contrast, track) differs from the holder
     * constructors, which take the track color first.
     */
    fun setColors(
        contentBgColor: Int,
        contentTextColor: Int,
        contentBgColorHighContrast10: Int,
        trackColor: Int) {
        // New colors change the view types, so every row is rebound into a new holder.
        if (contentBgColor != this.contentBgColor || contentTextColor != this.contentTextColor ||
            contentBgColorHighContrast10 != this.contentBgColorHighContrast10 || trackColor != this.trackColor) colorGeneration++
        this.contentBgColor = contentBgColor
        // The fields are written only after the comparison above, so the comparison sees the
        // previous colors. Calling with unchanged colors keeps the generation, and existing
        // holders stay reusable.
        this.contentTextColor = contentTextColor
        this.contentBgColorHighContrast10 = contentBgColorHighContrast10
        this.trackColor = trackColor
        // With a new generation, every view type differs from those of the existing holders. Rows
        // are therefore rebound into newly created holders that carry these colors.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The row count is the number of fields from the last setCustomFields call, or 0 before
        // the first one.
        return items.size
    }
}
