package standins;

import com.evrivel.mobile.eossdk.EOSLog;
import com.evrivel.mobile.eossdk.EOSLogger;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native logging: keeps each line ("CATEGORY LEVEL message") and declines
 * it, so EOSLogger's Android log fallback runs.
 */
@Implements(EOSLogger.class)
public class ShadowEOSLogger {
    public static final List<String> Lines = new ArrayList<>();

    @Implementation
    protected static boolean Log(EOSLog.Category category, EOSLog.Level level, String message) {
        Lines.add(category + " " + level + " " + message);
        return false;
    }
}
