/*
 * Rewrites plain "@Name" mentions in a note into "@[user:id:<userID>]" tokens, taking names and
 * ids from the given team members.
 */
package app.chat;

import at.intros.api.models.teams.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MentionFormatter {

    public static final MentionFormatter INSTANCE = new MentionFormatter();

    private MentionFormatter() {
    }

    public final String formatMentions(String lead, List list) {
        Intrinsics.checkNotNullParameter(lead, "lead");
        Intrinsics.checkNotNullParameter(list, "list");

        String formatted = lead;

        List sorted = new ArrayList(list);
        // Longest names go first so a short name cannot consume the start of a longer one: with
        // Ann and Anna, "@Anna" is replaced before "@Ann" could match inside it. A null name sorts
        // as the four-letter text "null".
        Collections.sort(sorted, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return String.valueOf(((TeamMember) b).getName()).length()
                        - String.valueOf(((TeamMember) a).getName()).length();
            }
        });

        for (Object itemObj : sorted) {
            TeamMember item = (TeamMember) itemObj;
            String searchString = "@" + item.getName();
            // The presence check is case-sensitive while the replacement ignores case, so once the
            // mention is found, every casing of it is replaced.
            if (!StringsKt.contains(formatted, searchString, false)) continue;

            formatted = StringsKt.replace(
                    formatted,
                    searchString,
                    "@[user:id:" + item.getUserID() + "]",
                    true
            );
        }
        return formatted;
    }
}
