/*
 * Lists three actions a web view screen handles: downloading a PDF, an online session and
 * uploading an image.
 */
package com.zenredor.ui.main.other.webvew;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum WebViewAction {
    PDF_DOWNLOAD,
    ONLINE_SESSION,
    UPLOAD_IMAGE;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<WebViewAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    WebViewAction() {
    }

    public static EnumEntries<WebViewAction> getEntries() {
        return $ENTRIES;
    }
}
