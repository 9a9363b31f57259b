/*
 * Immutable result of a network call carrying a status code, payload text, an optional throwable
 * and an optional retry-after value, with isSuccess classifying the status.
 */
package net.sydalor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkResponse2 {
    private final int statusCode;
    private final String payload;
    private final Throwable throwable;
    private final Integer retryAfterSeconds;

    // Default-arguments constructor: bit 4 of the mask drops the throwable, bit 8 the retry-after value
    public NetworkResponse2(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds, int mask, DefaultConstructorMarker marker) {
        // A mask of 12 nulls both, 4 only the throwable; other bits are ignored.
        this(statusCode, payload, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? null : retryAfterSeconds);
    }

    public NetworkResponse2(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.throwable = throwable;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Only 200, 201, 202 and 304 count as success, so 204 or any 3xx besides 304 is reported as
     * failure.
     */
    public final boolean isSuccess() {
        int code = this.statusCode;
        return code == 200 || code == 202 || code == 304 || code == 201;
    }
}
