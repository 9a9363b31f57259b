/*
 * Connect listener that ignores every error reported to it.
 */
package app.connectsdk;

public final class NoOpConnectListener implements ConnectSdkClient.ConnectListener {
    @Override
    public void onError(Exception e) {}
}
