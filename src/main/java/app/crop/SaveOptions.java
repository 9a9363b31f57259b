/*
 * Bundles the settings for saving a cropped image: size limits, compression format and quality,
 * source and output paths, and extra options. Everything except the two URIs is fixed at
 * construction. The URIs start null and are filled later through their setters, so code that reads
 * them must handle null until then.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

public class SaveOptions {
    private Uri sourceUri;
    private Uri outputUri;
    private SaveExtras extras;
    private String sourcePath;
    private String outputPath;
    private int maxWidth, maxHeight;
    private Bitmap.CompressFormat compressFormat;
    private int compressQuality;

    /**
     * Values are stored as given with no checks, so the limits and quality must already be in
     * range when passed in.
     */
    public SaveOptions(int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat, int compressQuality, String sourcePath, String outputPath, SaveExtras extras) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.extras = extras;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public SaveExtras getExtras() {
        return extras;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
