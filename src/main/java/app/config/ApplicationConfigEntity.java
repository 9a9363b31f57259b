/*
 * Value holder for an application's id, app id, name and two tokens, with equals, hashCode and
 * toString built over all five fields.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationConfigEntity {
    private final long id;

    /**
     * Any of the four strings may be null; equals, hashCode and toString all accept that.
     */
    private String appId;

    private String appName;

    private String token;

    private String cdpToken;

    public ApplicationConfigEntity(long id, String appId, String appName, String token, String cdpToken) {
        this.id = id;
        this.appId = appId;
        this.appName = appName;
        this.token = token;
        this.cdpToken = cdpToken;
    }

    public final long getId() { return id; }

    public final String getAppId() { return appId; }

    public final String getAppName() { return appName; }

    public final String getToken() { return token; }

    public final String getCdpToken() { return cdpToken; }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal only when the id and all four strings match; Intrinsics.areEqual
        // treats two nulls as equal.
        if (this == obj) return true;
        if (!(obj instanceof ApplicationConfigEntity)) return false;
        ApplicationConfigEntity o = (ApplicationConfigEntity) obj;
        if (id != o.id) return false;
        if (!Intrinsics.areEqual(appId, o.appId)) return false;
        if (!Intrinsics.areEqual(appName, o.appName)) return false;
        if (!Intrinsics.areEqual(token, o.token)) return false;
        if (!Intrinsics.areEqual(cdpToken, o.cdpToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as result = 31 * result + fieldHash, with a null string adding
        // 0, so objects that are equal under equals always hash alike.
        int result = Long.hashCode(id);
        result = 31 * result + (appId == null ? 0 : appId.hashCode());
        result = 31 * result + (appName == null ? 0 : appName.hashCode());
        result = 31 * result + (token == null ? 0 : token.hashCode());
        result = 31 * result + (cdpToken == null ? 0 : cdpToken.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order.
        return "ApplicationConfigEntity(id=" + id + ", appId=" + appId + ", appName=" + appName +
                ", token=" + token + ", cdpToken=" + cdpToken + ")";
    }
}
