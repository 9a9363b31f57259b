/*
 * Callback receiving a preview result on success, or the exception on failure.
 */
package camera.size;

import scanner.PreviewResult;

public interface PreviewCallback {
    void onSuccess(PreviewResult result);
    void onFailure(Exception e);
}
