package com.evrivel.mobile.eossdk;

/**
 * A script that EvaluateJS keeps until the first page has started.
 */
final class EOSOverlayQueuedEvaluateJavascript {
    final long RequestId;
    final boolean bWantsResult;
    final String Source;

    EOSOverlayQueuedEvaluateJavascript(long InRequestId, boolean bInWantsResult, String InSource) {
        RequestId = InRequestId;
        bWantsResult = bInWantsResult;
        Source = InSource;
    }
}
