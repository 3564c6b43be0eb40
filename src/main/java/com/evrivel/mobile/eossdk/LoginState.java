package com.evrivel.mobile.eossdk;

/**
 * State of the current browser sign-in attempt.
 */
enum LoginState {
    NONE,
    IN_PROGRESS,
    COMPLETED,
    CANCELED
}
