// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.MaxAdapterError).
package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

public class MaxAdapterError implements MaxError {
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-1, "Unspecified error");
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No fill");
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError(-1009, "No connection");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-1001, "Timeout");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5200, "Internal error");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
