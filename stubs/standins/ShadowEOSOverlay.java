/*
 * The native overlay callbacks only append a line to Calls here, with the ids joined as
 * InstanceId:BrowserId, and reach no native code.
 */
package standins;

import com.evrivel.mobile.eossdk.EOSOverlay;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native overlay that EOSOverlay's native methods call: keeps each call as a line
 * ("OnLoadURL 1:2 true").
 */
@Implements(EOSOverlay.class)
public class ShadowEOSOverlay {
    public static final List<String> Calls = new ArrayList<>();

    @Implementation
    protected static void OnBrowserStatusChange(long InstanceId, long BrowserId, EOSOverlay.BrowserStatus Status) {
        Calls.add("OnBrowserStatusChange " + InstanceId + ":" + BrowserId + " " + Status);
    }

    @Implementation
    protected static void OnEvaluateJavascriptResult(long InstanceId, long BrowserId, long RequestId, String Result) {
        Calls.add("OnEvaluateJavascriptResult " + InstanceId + ":" + BrowserId + " " + RequestId + " " + Result);
    }

    @Implementation
    protected static void OnLoadURL(long InstanceId, long BrowserId, boolean bSuccess) {
        Calls.add("OnLoadURL " + InstanceId + ":" + BrowserId + " " + bSuccess);
    }

    @Implementation
    protected static void OnExecuteJavascriptFunction(long InstanceId, long BrowserId, long CallbackId, String JSONString) {
        Calls.add("OnExecuteJavascriptFunction " + InstanceId + ":" + BrowserId + " " + CallbackId + " " + JSONString);
    }
}
