/*
 * Opens a chooser for sending mail from a mailto link, limited to apps that handle mailto through
 * a SENDTO selector.
 */
package app.connectivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MailIntent {
    public static final MailIntent INSTANCE = new MailIntent();

    private MailIntent() {
    }

    // Splits a "mailto:" link into address and optional "?subject=" part and opens a mail chooser.
    public static final void sendMail(Context context, String mailto) {
        Intrinsics.checkNotNullParameter(mailto, "url");
        // With a null context nothing is opened and no error is raised.
        if (context != null) {
            String[] stringArray = (String[]) StringsKt.split(mailto, new String[]{"?subject="}, false, 0).toArray(new String[0]);
            String email = "";
            String subject = "";
            try {
                email = stringArray.length != 0 ? stringArray[0] : "";
                if (stringArray.length > 1) {
                    subject = stringArray[1];
                }
                // Strips the scheme so only the address remains; the subject is passed on as-is,
                // with no URL decoding.
                email = StringsKt.replace(email, "mailto:", "", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.putExtra("android.intent.extra.EMAIL", new String[]{email});
            intent2.putExtra("android.intent.extra.SUBJECT", subject);
            // The SEND intent carries the address and subject, while its SENDTO selector with a
            // bare mailto: URI limits the matching apps to mail handlers.
            intent2.setSelector(intent);
            context.startActivity(Intent.createChooser(intent2, "Send mail..."));
        }
    }
}
