/*
 * Loads images into ImageView widgets with Glide, choosing between a direct load, a resized load
 * through an image CDN, a locally drawn initials bitmap and a drawable resource. Public entry
 * points pass their arguments down to private loaders. Each loader builds a Glide request and
 * hands it to applyTransform, the one place where shape options, the optional placeholder and the
 * target view are attached. CDN URLs are rewritten by buildCdnUrl into a request that encodes size
 * and background color. The view-sized variants are posted to the view so that its measured size
 * is known. Many paths catch any Throwable and drop it without logging.
 */
package app.connectivity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.zenredor.App
import com.zenredor.data.model.ImageBackgroundColorScheme
import com.zenredor.data.model.ImageConfig
import com.zenredor.data.model.ImageEdit
import com.zenredor.data.model.ImageResize
import com.google.gson.Gson
import ui.tint.ColorParser
import app.connectivity.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

object ImageLoader {
    /**
     * Attaches the shape-specific RequestOptions and starts the load into the view. The
     * placeholder is set only when hideCloseIcon is true, and callers turn a null flag into true.
     * Any Throwable, including one from a resource lookup or from into(), is caught and ignored.
     */
    private fun applyTransform(
        requestBuilder: RequestBuilder<*>,
        view: ImageView,
        shape: ImageShape,
        hideCloseIcon: Boolean,
        defaultResId: Int
    ) {
        try {
            val builder = if (hideCloseIcon) requestBuilder.placeholder(defaultResId) else requestBuilder

            // NONE and any other unlisted shape fall through to centerInside. Corner radii are
            // twice the pixel size of the named dimension, so a 12px dimension gives 24px corners.
            val transformation = when (shape) {
                ImageShape.CIRCLE -> RequestOptions().circleCrop()
                ImageShape.ROUND_CORNERS -> {
                    val px =
                        App.instance.resources.getDimensionPixelSize(app.firstgradle.R.dimen.rounding_intro_cardview_corner_radius) * 2
                    RequestOptions().transform(RoundedCorners(px))
                }
                ImageShape.ROUND_CORNERS_BIG -> {
                    val px =
                        App.instance.resources.getDimensionPixelSize(app.firstgradle.R.dimen.rounding_intros) * 2
                    RequestOptions().transform(RoundedCorners(px))
                }
                ImageShape.CENTER_CROP -> RequestOptions().centerCrop()
                ImageShape.FIT_CENTER -> RequestOptions().fitCenter()
                // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left
                // radii, so only the top two corners are rounded. CenterCrop runs first, so the
                // rounding applies to the already cropped image.
                ImageShape.TOP_ROUND_CORNERS -> RequestOptions().centerCrop().transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        App.instance.resources.getDimensionPixelSize(app.firstgradle.R.dimen.rounding_intro_cardview_corner_radius) * 2f,
                        App.instance.resources.getDimensionPixelSize(app.firstgradle.R.dimen.rounding_intro_cardview_corner_radius) * 2f,
                        0f,
                        0f
                    )
                )
                else -> RequestOptions().centerInside()
            }

            builder
                .apply(transformation)
                .into(view)
        } catch (t: Throwable) {
        }
    }

    // Builds a CDN URL that serves the image resized to the given size on the given background color.
    private fun buildCdnUrl(
        imageUrl: String,
        width: Int,
        height: Int,
        defaultResId: Int?,
        scaleMode: String = "contain"
    ): String {
        // defaultResId is read here as an ARGB color int, and null becomes 0. With the loadImage
        // default of -1 (0xFFFFFFFF), the background bytes come out as 255, 255, 255, 255.
        val target = Color.valueOf(defaultResId ?: 0x00000000).toArgb()
        // Callers reach this only after checking that the URL starts with the CDN prefix, so
        // element 1 is the path after it. Without the prefix, the split yields one element and
        // indexing [1] throws.
        val baseUrl = imageUrl.split("https://events-cdn.example/")[1]
        // Requests twice the given size, so 150x80 becomes 300x160. The color is split by shifting
        // into alpha, red, green and blue bytes: 0x80FF0000 gives 128, 255, 0, 0, and the mask
        // removes the sign extension from shr.
        val jsonUrl = Gson().toJson(
            ImageConfig(
                "intros-api-public",
                baseUrl,
                ImageEdit(
                    ImageResize(
                        width * 2,
                        height * 2,
                        scaleMode,
                        ImageBackgroundColorScheme(
                            target shr 24 and 0xFF,
                            target shr 16 and 0xFF,
                            target shr 8 and 0xFF,
                            target and 0xFF
                        )
                    )
                )
            )
        )
        // The JSON config is passed through ColorParser.encode and appended as the final path
        // segment of the image request.
        return "https://events-cdn.example/image/${ColorParser.encode(jsonUrl)}"
    }

    private fun loadWithPlaceholder(
        view: ImageView,
        imageUrl: String?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?
    ) {
        // A null or empty URL loads the no_internet_background drawable itself, and the same
        // drawable also serves as the placeholder below.
        val url: Any = if (imageUrl.isNullOrEmpty()) app.firstgradle.R.drawable.no_internet_background
        else imageUrl

        val requestBuilder = Glide.with(view.context).load(url)

        applyTransform(
            requestBuilder,
            view,
            transformType ?: ImageShape.NONE,
            hideCloseIcon ?: true,
            app.firstgradle.R.drawable.no_internet_background
        )
    }

    /**
     * Defers loadSized to the view's message queue, so it runs later on the UI thread. The
     * returned Boolean says whether the runnable was queued, not whether the image loaded.
     */
    private fun postLoadWithSize(
        view: ImageView,
        imageUrl: String?,
        width: Int,
        height: Int,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?,
        defaultResId: Int?
    ): Boolean = view.post {
        loadSized(imageUrl, view, width, height, defaultResId, transformType, hideCloseIcon)
    }

    /**
     * Posting matters here because loadViewSized reads view.width and view.height, which stay 0
     * until the view has been laid out. An unposted call on a fresh view would ask the CDN for a
     * 0x0 image.
     */
    private fun postLoadFromCdn(
        view: ImageView,
        imageUrl: String?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?,
        defaultResId: Int?
    ): Boolean = view.post {
        loadViewSized(imageUrl, view, defaultResId, transformType, hideCloseIcon)
    }

    private fun loadSized(
        imageUrl: String?,
        view: ImageView,
        width: Int,
        height: Int,
        defaultResId: Int?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?
    ) {
        // A null URL does nothing and leaves the view's current image. Using the application
        // context ties the Glide request to the application lifecycle instead of the calling
        // Activity's.
        if (imageUrl != null) {
            val requestBuilder = Glide.with(view.context.applicationContext)
                .load(buildCdnUrl(imageUrl, width, height, defaultResId, "contain"))

            applyTransform(
                requestBuilder,
                view,
                transformType ?: ImageShape.NONE,
                hideCloseIcon ?: true,
                app.firstgradle.R.drawable.transparent_placeholder
            )
        }
    }

    private fun loadViewSized(
        imageUrl: String?,
        view: ImageView,
        defaultResId: Int?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?
    ) {
        if (imageUrl != null) {
            // Sizes the CDN request from the view's measured size at run time, so a 120x90 view
            // requests 240x180.
            val requestBuilder = Glide.with(view.context.applicationContext)
                .load(
                    buildCdnUrl(
                        imageUrl,
                        view.width,
                        view.height,
                        defaultResId,
                        "contain"
                    )
                )

            applyTransform(
                requestBuilder,
                view,
                transformType ?: ImageShape.NONE,
                hideCloseIcon ?: true,
                app.firstgradle.R.drawable.no_internet_background
            )
        }
    }

    /**
     * A null bitmap loads transparent_placeholder instead. A null view, or one without a context,
     * is skipped.
     */
    private fun loadImageIntoView(
        bitmap: Bitmap?,
        view: ImageView?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?
    ) {
        try {
            if (view != null && view.context != null) {
                val requestBuilder = Glide.with(view.context)
                    .load(bitmap ?: app.firstgradle.R.drawable.transparent_placeholder)

                applyTransform(
                    requestBuilder,
                    view,
                    transformType ?: ImageShape.NONE,
                    hideCloseIcon ?: true,
                    app.firstgradle.R.drawable.transparent_placeholder
                )
            }
        } catch (t: Throwable) {
        }
    }

    private fun loadResourceIntoView(
        resId: Int?,
        view: ImageView?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?
    ) {
        try {
            if (view != null && view.context != null) {
                // Routes a drawable resource id through Glide so that the same shape options apply
                // to it as to remote images.
                val requestBuilder = Glide.with(view.context)
                    .load(resId)

                applyTransform(
                    requestBuilder,
                    view,
                    transformType ?: ImageShape.NONE,
                    hideCloseIcon ?: true,
                    app.firstgradle.R.drawable.transparent_placeholder
                )
            }
        } catch (t: Throwable) {
        }
    }


    /**
     * Splits on runs of whitespace and strips one comma or period from each end of every word. It
     * then upper-cases each word's first character and keeps at most two: "north, south east."
     * gives N, S, E, and the result is "NS". Null or blank text yields an empty string.
     */
    private fun initials(text: String?): String {
        return (text ?: "").split("\\s+".toRegex())
            .map { it.replace("^[,.]|[,.]$".toRegex(), "") }.joinToString("") {
                it?.firstOrNull()?.uppercase() ?: ""
            }.let {
                if (it.length > 2) it.substring(0, 2) else it
            }
    }

    private fun loadBitmapSync(text: String?, width: Int, textColor: Int): Bitmap? {
        return try {
            // Draws a square bitmap, using width for both sides. Any failure returns null, which
            // setBitmap turns into the transparent placeholder.
            BitmapUtils.createBitmapWithDefaultText(initials(text), textColor, width, width, true)
        } catch (t: Throwable) {
            null
        }
    }

    private fun loadBitmapTransformed(
        text: String?,
        width: Int,
        textColor: Int,
        textSize: Int,
        isBold: Boolean
    ): Bitmap? {
        return try {
            // Uses the same square sizing as loadBitmapSync, but draws through
            // createLabeledBitmap, which also takes a text size and a bold flag. Failures yield
            // null.
            BitmapUtils.createLabeledBitmap(
                initials(text),
                textSize,
                textColor,
                width,
                width,
                isBold
            )
        } catch (t: Throwable) {
            null
        }
    }

    fun loadTransformedImage(
        imageView: ImageView,
        userImageUrl: String?,
        localAssetPlaceholder: String?,
        width: Int,
        height: Int,
        defaultResId: Int? = null,
        transformType: ImageShape = ImageShape.NONE,
        shouldCache: Boolean = true
    ) {
        // A non-blank remote URL wins. Otherwise the view shows a generated initials bitmap built
        // from localAssetPlaceholder, using the labeled variant only when defaultResId is given.
        // Every branch passes true for hideCloseIcon.
        if (userImageUrl?.isNotBlank() == true) {
            loadImage(
                imageView,
                userImageUrl,
                transformType,
                true,
                defaultResId
            )
        } else {
            if (defaultResId != null) {
                setBitmap(
                    imageView,
                    loadBitmapTransformed(
                        localAssetPlaceholder ?: "",
                        width,
                        height,
                        defaultResId,
                        shouldCache
                    ),
                    transformType,
                    true
                )
            } else {
                setBitmap(
                    imageView,
                    loadBitmapSync(localAssetPlaceholder ?: "", width, height),
                    transformType,
                    true
                )
            }
        }
    }

    private fun loadImageSized(
        imageUrl: String?,
        view: ImageView?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?,
        defaultResId: Int?,
        width: Int,
        height: Int,
        shouldCache: Boolean?
    ) {
        try {
            if (view != null) {
                // Only a URL with the CDN prefix and shouldCache exactly true is resized through
                // the CDN, and a null shouldCache counts as false. Null URLs, empty URLs and URLs
                // without the prefix go to loadWithPlaceholder.
                if (shouldCache != true || imageUrl == null || !imageUrl.startsWith("https://events-cdn.example/")) {
                    loadWithPlaceholder(view, imageUrl, transformType, hideCloseIcon)
                } else {
                    postLoadWithSize(
                        view,
                        imageUrl,
                        width,
                        height,
                        transformType,
                        hideCloseIcon,
                        defaultResId
                    )
                }
            }
        } catch (t: Throwable) {
        }
    }

    private fun loadImageFromUrl(
        imageUrl: String?,
        view: ImageView?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?,
        defaultResId: Int?,
        shouldCache: Boolean?
    ) {
        try {
            if (view != null) {
                // Same routing as loadImageSized, but the CDN size comes from the view after
                // layout rather than from explicit arguments.
                if (shouldCache != true || imageUrl == null || !imageUrl.startsWith("https://events-cdn.example/")) {
                    loadWithPlaceholder(view, imageUrl, transformType, hideCloseIcon)
                } else {
                    postLoadFromCdn(
                        view,
                        imageUrl,
                        transformType,
                        hideCloseIcon,
                        defaultResId
                    )
                }
            }
        } catch (t: Throwable) {
        }
    }


    fun loadCircleImage(imageView: ImageView, url: String?, defaultResId: Int?) {
        if (url != null && url.isNotBlank()) {
            val uriString = url.let {
                // Uri.encode escapes every character outside this allowed set while keeping URL
                // punctuation and '%'. An already escaped sequence therefore stays as it is, while
                // a space becomes %20.
                Uri.encode(it, "@#&=*+-_.,:!?()/~'%")
            }

            loadImage(
                imageView,
                uriString,
                ImageShape.CIRCLE,
                true,
                defaultResId
            )
        } else {
            // Null or blank URLs show the no_avatar drawable with no circle crop.
            setResource(
                imageView,
                app.firstgradle.R.drawable.no_avatar,
                ImageShape.NONE,
                true
            )
        }
    }

    fun loadImageWithSize(
        view: ImageView?,
        url: String?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?,
        defaultResId: Int? = -1,
        width: Int,
        height: Int,
        shouldCache: Boolean? = true
    ) {
        // Argument order differs between this public method and loadImageSized, so new parameters
        // must be threaded through both. The default defaultResId of -1 reaches buildCdnUrl as the
        // background color.
        loadImageSized(
            url,
            view,
            transformType,
            hideCloseIcon,
            defaultResId,
            width,
            height,
            shouldCache
        )
    }

    fun loadImage(
        view: ImageView?,
        url: String?,
        transformType: ImageShape?,
        hideCloseIcon: Boolean?,
        defaultResId: Int? = -1,
        shouldCache: Boolean? = true
    ) {
        loadImageFromUrl(url, view, transformType, hideCloseIcon, defaultResId, shouldCache)
    }

    fun loadRoundedImage(
        view: ImageView?,
        url: String?,
        placeholder: Int?,
        hideCloseIcon: Boolean?,
        defaultResId: Int?
    ) {
        // Only a null URL falls back to the placeholder resource. An empty string still goes
        // through loadImage and ends on no_internet_background.
        if (url != null) {
            loadImage(
                view,
                url,
                ImageShape.ROUND_CORNERS,
                hideCloseIcon,
                defaultResId
            )
        } else {
            setResource(view, placeholder, ImageShape.NONE, hideCloseIcon)
        }
    }

    fun setBitmap(view: ImageView?, url: Bitmap?, transformType: ImageShape?, hideCloseIcon: Boolean?) {
        // Shows an in-memory bitmap with the same shape handling as remote images.
        loadImageIntoView(url, view, transformType, hideCloseIcon)
    }

    fun setResource(view: ImageView?, url: Int?, transformType: ImageShape?, hideCloseIcon: Boolean?) {
        loadResourceIntoView(url, view, transformType, hideCloseIcon)
    }
}
