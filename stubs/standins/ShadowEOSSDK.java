package standins;

import com.evrivel.mobile.eossdk.EOSSDK;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native side of EOSSDK.auth: keeps each sign-in result it receives.
 */
@Implements(EOSSDK.class)
public class ShadowEOSSDK {
    public static final List<String> Auth = new ArrayList<>();

    @Implementation
    protected static void auth(String url) {
        Auth.add(url);
    }
}
