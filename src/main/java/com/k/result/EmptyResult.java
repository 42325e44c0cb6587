package com.k.result;

/**
 * A result with no payload. It passes null to the ApiResponse constructor.
 */
public final class EmptyResult<T> extends ApiResponse<T> {
    public EmptyResult() {
        super(null);
    }
}
