/*
 * Inflates a fixed layout, looks up its root and two texts, and binds them from two LiveData of
 * the parent's MainViewModel: the translation dictionary and the containers. Either source firing
 * calls bind with its new value and the other's current one, so the page fills in whatever order
 * they arrive. The view references live only between onViewCreated and onDestroyView.
 */
package hostedbuyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.AdState
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import tabs.MainViewModel
import ui.tint.ColorParser
import ui.tint.FontUtils

/**
 * A page of the main tabs for hosted buyers before their event starts (MainTabsFragment fills the
 * feed, chat, schedule and notification slots with it): it says that networking in the app opens
 * when the event starts, with the event's name, in the event's colours. Its texts and the event come
 * from the main tabs' own view model, so the page needs no arguments.
 */
class HostedBuyerFragment : Fragment() {

    /**
     * Held only while the view exists; onDestroyView clears them so the fragment keeps no dead
     * views.
     */
    private var titleText: TextView? = null
    private var messageText: TextView? = null
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hosted_buyer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        root = view.findViewById(R.id.hosted_buyer_root)
        titleText = view.findViewById(R.id.hosted_buyer_title)
        messageText = view.findViewById(R.id.hosted_buyer_message)
        // The !! throws if the layout lacks the title or message id.
        FontUtils.applyFont(App.instance.latoBold, titleText!!)
        FontUtils.applyFont(App.instance.latoRegular, messageText!!)

        // The pager of MainTabsFragment hosts this page, so its view model is the parent's.
        val viewModel = ViewModelProvider(requireParentFragment())[MainViewModel::class.java]
        // bind accepts either argument as null, so the first value to arrive binds before the
        // other exists.
        viewModel.getDictionary().observe(viewLifecycleOwner) { bind(it, viewModel.getContainers().value) }
        viewModel.getContainers().observe(viewLifecycleOwner) { bind(viewModel.getDictionary().value, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
        titleText = null
        messageText = null
    }

    private fun bind(translation: Translation?, adState: AdState?) {
        // For a message "Welcome to [EVENTNAME]" and container name "Expo", the message reads
        // "Welcome to Expo"; with no container the placeholder becomes empty.
        titleText?.text = translation?.hostedBuyerMobileAppEmptyStateTitle
        // The message names the event where the text says [EVENTNAME].
        messageText?.text = translation?.hostedBuyerMobileAppEmptyStateMessage
            ?.replace(EVENT_NAME_PLACEHOLDER, adState?.containerName.orEmpty())
        val colors = adState?.themeColors
        ColorParser.parseColorOrNull(colors?.backgroundColor)?.let { root?.setBackgroundColor(it) }
        // The title takes titleColor, or textColor when titleColor is null; a colour that gives no
        // parsed value leaves the view's colour as it was.
        ColorParser.parseColorOrNull(colors?.titleColor ?: colors?.textColor)?.let { titleText?.setTextColor(it) }
        ColorParser.parseColorOrNull(colors?.textColor)?.let { messageText?.setTextColor(it) }
    }

    private companion object {
        const val EVENT_NAME_PLACEHOLDER = "[EVENTNAME]"
    }
}
