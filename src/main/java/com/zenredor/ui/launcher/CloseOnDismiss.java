/*
 * Dialog button callback that finishes the LauncherActivity it holds; the launcher uses it for the
 * close button of its SSO-unavailable dialog.
 */
package com.zenredor.ui.launcher;

import app.dialog.ActionDialog;

public final class CloseOnDismiss implements ActionDialog.Callback {
    final LauncherActivity activity;

    CloseOnDismiss(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override // app.dialog.ActionDialog.Callback
    public void onClick() {
        this.activity.finish();
    }
}
