package com.evrivel.mobile.eossdk;

/**
 * Result codes of PrewarmURL and LaunchURL, handed to native code as numbers.
 */
public enum LaunchUrlResult {
    SUCCESS(0),
    INVALID_URL(1),
    ACTIVITY_NOT_FOUND_EXCEPTION(2),
    RESOLVE_ACTIVITY_EXCEPTION(3),
    GENERIC_EXCEPTION(4),
    CUSTOM_TAB_EXCEPTION(5);

    private final long Value;

    LaunchUrlResult(long InValue) {
        Value = InValue;
    }

    public long Value() {
        return Value;
    }
}
