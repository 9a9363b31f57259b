package app.chat;

import at.intros.api.models.teams.TeamMember;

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

        for (Object itemObj : list) {
            TeamMember item = (TeamMember) itemObj;
            String searchString = "@" + item.getName();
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
