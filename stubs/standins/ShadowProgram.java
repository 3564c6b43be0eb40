/*
 * The managed handlers are replaced by ones that note the call and run android.app.Activity's own
 * method directly through a reflector. Only n_onCreate does more, starting EOSSDK after the base
 * onCreate.
 */
package standins;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrivel.mobile.eossdk.EOSSDK;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import zalbeno.Program;

/**
 * Stand-in for the game's managed code (Mono/.NET), which handles Program's native n_ methods.
 * Each handler notes the call and calls the same method of android.app.Activity directly, as the
 * managed base call does; n_onCreate then starts the SDK, as the game does.
 */
@Implements(Program.class)
public class ShadowProgram extends ShadowActivity {
    public static final List<String> Calls = new ArrayList<>();

    @RealObject private Program program;

    private static void note(String call) {
        Calls.add(call);
        System.out.println("managed peer: " + call);
    }

    private ActivityBase base(String call) {
        note(call);
        return reflector(ActivityBase.class, program);
    }

    @Implementation
    protected void n_onCreate(Bundle savedInstanceState) {
        base("onCreate").onCreate(savedInstanceState);
        EOSSDK.init(program);
        note("EOSSDK.init");
    }

    @Implementation
    protected void n_onStart() {
        base("onStart").onStart();
    }

    @Implementation
    protected void n_onResume() {
        base("onResume").onResume();
    }

    @Implementation
    protected void n_onPause() {
        base("onPause").onPause();
    }

    @Implementation
    protected void n_onStop() {
        base("onStop").onStop();
    }

    @Implementation
    protected void n_onDestroy() {
        base("onDestroy").onDestroy();
    }

    @Implementation
    protected void n_onActivityResult(int requestCode, int resultCode, Intent data) {
        base("onActivityResult").onActivityResult(requestCode, resultCode, data);
    }

    @ForType(Activity.class)
    interface ActivityBase {
        @Direct void onCreate(Bundle savedInstanceState);
        @Direct void onStart();
        @Direct void onResume();
        @Direct void onPause();
        @Direct void onStop();
        @Direct void onDestroy();
        @Direct void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
