/*
 * Immutable value describing whether a scan should be shown, an optional QR code id, and the name
 * of its container. equals, hashCode and toString each cover all three fields, so two instances
 * with the same contents are interchangeable as keys or in comparisons.
 */
package app.session.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ScanData {

    /**
     * Never null, because the constructor rejects a null name.
     */
    private final String containerName;
    /**
     * May be null, and both equals and hashCode allow for that.
     */
    private final String qrCodeId;
    private final boolean shouldShowScan;

    public ScanData(boolean shouldShowScan, String qrCodeId, String containerName) {
        Intrinsics.checkNotNullParameter(containerName, "containerName");
        this.shouldShowScan = shouldShowScan;
        this.qrCodeId = qrCodeId;
        this.containerName = containerName;
    }

    public final String getContainerName() {
        return this.containerName;
    }

    public final String getQrCodeId() {
        return this.qrCodeId;
    }

    public final boolean getShouldShowScan() {
        return this.shouldShowScan;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScanData)) return false;
        ScanData scanData = (ScanData) other;
        if (this.shouldShowScan != scanData.shouldShowScan) return false;
        // areEqual is null-safe, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.qrCodeId, scanData.qrCodeId)) return false;
        if (Intrinsics.areEqual(this.containerName, scanData.containerName)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields as ((flag hash * 31) + id hash) * 31 + name hash, with a null id
        // counting as 0. For example, true with a null id gives (1231 * 31 + 0) * 31 = 1182991,
        // plus the name's hash.
        int hash = Boolean.hashCode(this.shouldShowScan) * 31;
        String str = this.qrCodeId;
        return this.containerName.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "ScanData(shouldShowScan=" + this.shouldShowScan + ", qrCodeId=" + this.qrCodeId + ", containerName=" + this.containerName + ")";
    }
}
