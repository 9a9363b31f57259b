package ui.tint

import android.util.Patterns

/** Whether [text] is an e-mail address. */
fun isEmail(text: String?): Boolean =
    !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

/** Whether [text] is a phone number (digits with the usual separators and an optional leading +). */
fun isPhoneNumber(text: String?): Boolean =
    !text.isNullOrBlank() && Patterns.PHONE.matcher(text.trim()).matches()
