/*
 * Helpers for typing mentions: addMentionListener reports the text after the last "@" on every
 * change, and insertMention replaces that partial text with the chosen tag.
 */
package app.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class MentionTextUtilsKt {

    public static final void insertMention(EditText editText, String tag) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");

        // Searches back from the end for the last "@". With no "@", or with empty text, the
        // position is -1 and the whole text is replaced by the tag. For example, "hi @jo" gives
        // position 3, so the result is "hi @" followed by the tag and a space.
        int currentPos = StringsKt.lastIndexOf(editText.getText().toString(), '@', StringsKt.getLastIndex(editText.getText()), false);
        String text = editText.getText().toString();

        String substring = text.substring(0, currentPos + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");

        String updatedText = substring + tag + " ";
        editText.setText(updatedText);
        // Puts the cursor after the trailing space so typing continues past the mention.
        editText.setSelection(updatedText.length());
    }

    public static final void addMentionListener(TextView textView, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");

                String string = s.toString();
                String mention = null;

                // The callback receives null when the text has no "@" and an empty string when
                // only blank text follows the last "@". Otherwise it receives everything after
                // that "@", spaces included: "hey @ma" gives "ma".
                if (StringsKt.contains(string, '@', false)) {
                    String substring = string.substring(StringsKt.lastIndexOf(string, '@', StringsKt.getLastIndex(string), false) + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    mention = !StringsKt.isBlank(substring) ? substring : null;
                    if (mention == null) {
                        mention = "";
                    }
                }
                callback.invoke(mention);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });
    }
}
