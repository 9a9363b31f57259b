/*
 * Resolves an extension name to a drawable resource id through a fixed switch, with one default id
 * as the fallback.
 */
package app.connectivity;

public final class ExtensionIcons {
    public static final ExtensionIcons INSTANCE = new ExtensionIcons();

    private ExtensionIcons() {
    }

    // Maps an extension name to its drawable resource id; unknown or missing names get the default icon.
    public static final int getExtensionIconRes(String extensionName) {
        // The check is needed because a switch on a null String throws NullPointerException; a
        // null name takes the default id instead.
        if (extensionName != null) {
            switch (extensionName) {
                case "extension_schedule":
                    return 2131165455;
                case "extension_website":
                    return 2131165458;
                case "extension_attendee_list":
                    return 2131165449;
                case "extension_star":
                    return 2131165457;
                case "extension_floor_plan":
                    return 2131165451;
                case "extension_location":
                    return 2131165452;
                case "extension_ask":
                    return 2131165448;
                case "extension_booth":
                    return 2131165450;
                case "extension_partner":
                    return 2131165453;
                case "extension_speakers":
                    return 2131165456;
                default:
                    break;
            }
        }
        return 2131165454;
    }
}
