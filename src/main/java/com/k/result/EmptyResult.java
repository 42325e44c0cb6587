package com.k.result;

/**
 * A result with no payload.
 */
public final class EmptyResult<T> extends ApiResponse<T> {
    public EmptyResult() {
        super();
    }
}
