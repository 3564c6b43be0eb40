/*
 * Builds the game's activity under Robolectric with ShadowProgram answering its n_ methods. It
 * checks that the managed peer sees every lifecycle step in order, with EOSSDK.init right after
 * onCreate, and that the SDK is handed the activity and its application. It also checks that the
 * private refList keeps duplicates and is emptied in place.
 */
package zalbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evrivel.mobile.eossdk.EOSSDK;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standins.AndroidKeyStoreProvider;
import standins.ShadowProgram;

@RunWith(RobolectricTestRunner.class)
public class ProgramTest {
    @Test
    public void gameStartsAndEachLifecycleCallReachesTheManagedPeer() {
        AndroidKeyStoreProvider.install();
        // Calls is static, so it is emptied first to make the order check below see only this
        // test's calls.
        ShadowProgram.Calls.clear();
        ActivityController<Program> controller = Robolectric.buildActivity(Program.class);
        Program program = controller.get();
        assertTrue(mono.android.Runtime.Registered.get(0).startsWith("s2165 -> zalbeno.Program [n_onCreate:"));
        assertTrue(mono.android.TypeManager.Activated.contains(program));

        controller.create().start().resume();
        program.onActivityResult(7, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();

        // EOSSDK.init sits second because ShadowProgram.n_onCreate notes it only after the base
        // onCreate has run.
        assertEquals(Arrays.asList("onCreate", "EOSSDK.init", "onStart", "onResume", "onActivityResult",
                "onPause", "onStop", "onDestroy"), ShadowProgram.Calls);
        assertSame(program, EOSSDK.GetActivity());
        assertSame(program.getApplication(), EOSSDK.GetApplicationContext());
    }

    @Test
    public void peerReferencesAreKeptUntilCleared() throws Exception {
        Program program = Robolectric.buildActivity(Program.class).get();
        Field refList = Program.class.getDeclaredField("refList");
        refList.setAccessible(true);
        // Cleared first so the list starts empty, whatever construction added.
        program.monodroidClearReferences();

        Object managed = new Object();
        program.monodroidAddReference(managed);
        program.monodroidAddReference(managed);
        assertEquals(Arrays.asList(managed, managed), refList.get(program));

        program.monodroidClearReferences();
        List<?> cleared = (List<?>) refList.get(program);
        assertTrue(cleared.isEmpty());
        program.monodroidAddReference("again");
        // The list object survives clearing: the later add lands in the same instance that was
        // checked empty.
        assertSame(cleared, refList.get(program));
    }
}
