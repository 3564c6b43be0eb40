package unnamed;

/**
 * Stand-in for the native string table that every accessor in unnamed reads. The real strings
 * live in a native library that is not part of these sources; this answers a placeholder that
 * names the index ("s742" for 742): distinct per index, usable as a key, action, scheme or name.
 */
public class NativeStringTable {
    public static String getString(int index) {
        return "s" + index;
    }

    public static String getNativeString(int index) {
        return getString(index);
    }
}
