package crc64493ac3851fab1842;

import android.app.Activity;

/**
 * Stand-in for the game engine's activity peer that the game's activity extends: a plain
 * Activity.
 */
public class AndroidGameActivity extends Activity {
}
