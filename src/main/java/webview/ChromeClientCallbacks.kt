package webview

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback

/** What the web view screen does for the page's permission and file requests (see [ChromeClient]). */
interface ChromeClientCallbacks {
    /** The page asks for camera or microphone; the request waits here until the user decides. */
    fun onPermissionRequest(request: PermissionRequest)

    /** Where the camera should write a photo the page asked for (a content uri string). */
    fun onFilePath(path: String)

    /** The page's file input, to be answered with the chosen files (or null when cancelled). */
    fun onFileCallback(callback: ValueCallback<Array<Uri>>)

    /** The camera capture intent for the page's file input; the screen lets the user pick camera or library. */
    fun onFileChooserIntent(intent: Intent)

    /** The page wants camera and microphone (an online session). */
    fun onOnlineSessionRequested()

    /** The page asked for something this screen cannot grant. */
    fun onPermissionDenied(permissionRequest: PermissionRequest)
}
