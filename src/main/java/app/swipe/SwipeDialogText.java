/*
 * Immutable value holder for a swipe dialog's title, message, two button labels and a flag
 * choosing the left card. Equality, hashing and the string form are all derived from these five
 * values. It has getters only, so an instance cannot change after construction.
 */
package app.swipe;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeDialogText {

    private final String title;
    private final String message;
    private final String leftButtonText;
    private final String rightButtonText;
    private final boolean selectLeftCard;

    public SwipeDialogText(String title,
                           String message,
                           String leftButtonText,
                           String rightButtonText,
                           boolean selectLeftCard) {
        this.title = title;
        this.message = message;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
        this.selectLeftCard = selectLeftCard;
    }

    public final String getLeftButtonText() {
        return leftButtonText;
    }

    public final String getMessage() {
        return message;
    }

    public final String getRightButtonText() {
        return rightButtonText;
    }

    public final boolean getSelectLeftCard() {
        return selectLeftCard;
    }

    public final String getTitle() {
        return title;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SwipeDialogText)) return false;

        SwipeDialogText that = (SwipeDialogText) other;
        // Counts the five fields compared below; equality needs every comparison to match, so 4 of
        // 5 matching gives false.
        int fields = 1 + 1 + 1 + 1 + 1;
        int matched = 0;
        // Intrinsics.areEqual treats two nulls as equal and a null with a non-null value as
        // unequal.
        if (Intrinsics.areEqual(title, that.title)) matched++;
        if (Intrinsics.areEqual(message, that.message)) matched++;
        if (Intrinsics.areEqual(leftButtonText, that.leftButtonText)) matched++;
        if (Intrinsics.areEqual(rightButtonText, that.rightButtonText)) matched++;
        if (selectLeftCard == that.selectLeftCard) matched++;
        return matched == fields;
    }

    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, with the boolean folded in
        // last.
        int h = title.hashCode();
        h = 31 * h + message.hashCode();
        h = 31 * h + leftButtonText.hashCode();
        h = 31 * h + rightButtonText.hashCode();
        return 31 * h + Boolean.hashCode(selectLeftCard);
    }

    public String toString() {
        // Builds text such as SwipeDialogTextHolder(title=Hi, message=M, leftButtonText=No,
        // rightButtonText=Yes, selectLeftCard=true).
        String a = "SwipeDialogTextHolder(title=";
        String b = ", message=";
        String c = ", leftButtonText=";
        String d = ", rightButtonText=";
        String e = ", selectLeftCard=";
        String f = ")";
        return a + title + b + message + c + leftButtonText + d + rightButtonText + e + selectLeftCard + f;
    }
}
