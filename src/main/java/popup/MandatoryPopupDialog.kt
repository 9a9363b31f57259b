/*
 * Wraps an already inflated two-button binding in a plain Dialog. The constructor fixes the
 * window, and setup then fills texts, colours and listeners before the caller shows it. The
 * buttons only run the given callbacks and do not dismiss the dialog themselves, so closing after
 * a choice is left to onConfirm or onCancel.
 */
package popup

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.ui.binding.ImageTwoButtonsBinding

/**
 * The popup that asks for confirmation before a mandatory session is added to or removed from the
 * schedule: a title, a description and two buttons (confirm, cancel) in the event's colours.
 */
class MandatoryPopupDialog(
    context: Context,
    private val binding: ImageTwoButtonsBinding,
) : Dialog(context) {

    init {
        // This must come before setContentView, because the platform throws if a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // The transparent window background makes binding.root's colour, set in setup, the only
        // background that shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fills in the texts and colours; [onConfirm] runs on the first button, [onCancel] on the
     * second, [onDismiss] whenever the popup closes (also by back or a tap outside).
     */
    fun setup(
        title: String,
        description: String,
        confirmText: String,
        cancelText: String,
        backgroundColor: Int,
        textColor: Int,
        buttonColor: Int,
        buttonTextColor: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        binding.titleView.text = title
        binding.subtitleView.text = description
        binding.firstButton.text = confirmText
        binding.secondButton.text = cancelText
        binding.root.setBackgroundColor(backgroundColor)
        binding.titleView.setTextColor(textColor)
        binding.subtitleView.setTextColor(textColor)
        // The image uses the button colour, the same colour as the confirm button's fill and the
        // cancel button's text.
        binding.imageView.imageTintList = ColorStateList.valueOf(buttonColor)
        binding.firstButton.backgroundTintList = ColorStateList.valueOf(buttonColor)
        binding.firstButton.setTextColor(buttonTextColor)
        binding.secondButton.setTextColor(buttonColor)
        binding.firstButton.setOnClickListener { onConfirm() }
        binding.secondButton.setOnClickListener { onCancel() }
        // Calling setup again replaces all three listeners instead of adding to them. onDismiss
        // also runs when a callback dismisses the dialog.
        setOnDismissListener { onDismiss() }
    }
}
