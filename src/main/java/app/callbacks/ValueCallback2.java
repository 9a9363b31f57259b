/*
 * Single-method callback interface that delivers a string together with an OptionItem.
 */
package app.callbacks;

import options.OptionItem;

public interface ValueCallback2 {
    void onComplete(String text, OptionItem data);
}
