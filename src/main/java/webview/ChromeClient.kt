/*
 * Passes a web page's camera and microphone requests and its file inputs to ChromeClientCallbacks,
 * which asks the user and answers the page later. A request naming video or audio capture is
 * handed on; any other request is denied at once and reported. For a file input, the page's
 * callback is stored with the screen first. Then an empty photo file is made in the cache folder
 * and shared through FileProvider so the camera app can write into it, and the capture intent is
 * handed to the screen.
 */
package webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Chrome client of the web view screen: camera and microphone requests (online sessions) and the
 * page's file inputs go to [callbacks], which ask the user and answer the page.
 */
class ChromeClient(
    private val context: Context,
    private val callbacks: ChromeClientCallbacks,
) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        // One capture resource is enough: a request for camera plus some other resource is still
        // handed on as a whole, not trimmed.
        val grantable = request.resources.any {
            it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
        }
        if (grantable) {
            callbacks.onPermissionRequest(request)
            callbacks.onOnlineSessionRequested()
        } else {
            request.deny()
            callbacks.onPermissionDenied(request)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        callbacks.onFileCallback(filePathCallback)
        // Either failure leaves photoUri null, and the capture intent is still sent, only without
        // an output location or uri grants.
        val photoUri = try {
            createPhotoUri()
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            // No file provider for the photo folder: only the library can be offered.
            null
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (photoUri != null) {
            callbacks.onFilePath(photoUri.toString())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        callbacks.onFileChooserIntent(intent)
        // Returning true tells WebView the chooser is handled here, so the page waits for the
        // stored callback to be answered.
        return true
    }

    /** A new empty file for the camera photo, shared through the app's file provider. */
    private fun createPhotoUri(): Uri {
        val dir = File(context.cacheDir, "web_uploads").apply { mkdirs() }
        val file = File.createTempFile("photo_", ".jpg", dir)
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
    }

    companion object {
        /** The app's file provider (also used for calendar files). */
        const val FILE_PROVIDER_AUTHORITY = "at.intros.pwmeglme.provider"
    }
}
