package paging;

import kotlin.jvm.internal.Intrinsics;

/**
 * The [RemoteKey] holds the key of the next page to load for an ID.
 *
 * @property id The ID of the listed object.
 * @property nextPageKey The next page token.
 */
public final class RemoteKey {

    private final String id;
    /**
     * Null means there is no next page for this ID.
     */
    private final Integer nextPageKey;

    public RemoteKey(String id, Integer nextPageKey) {
        // The id must be non-null, while nextPageKey may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.nextPageKey = nextPageKey;
    }

    public final String getId() {
        return id;
    }

    public final Integer getNextPageKey() {
        return nextPageKey;
    }

    /**
     * Two keys are equal only when both the id and nextPageKey match, with null equal to null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteKey)) {
            return false;
        }
        RemoteKey remoteKey = (RemoteKey) other;
        if (!Intrinsics.areEqual(this.id, remoteKey.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextPageKey, remoteKey.nextPageKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        // A null page key adds 0, so (id, null) hashes as id.hashCode() * 31.
        result = result * 31 + (this.nextPageKey == null ? 0 : this.nextPageKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RemoteKey(id=" + this.id + ", nextPageKey=" + this.nextPageKey + ")";
    }
}
