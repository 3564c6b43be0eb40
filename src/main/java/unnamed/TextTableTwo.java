/*
 * Declares fourteen static methods, getString1 through getString14, each of which sends its index
 * to NativeStringTable.getString and returns what comes back without change. Nothing is stored in
 * the class, so no instance, set-up call or ordering is needed.
 */
package unnamed;

/**
 * Extending NativeStringTable ties this class's initialization to it: NativeStringTable is
 * initialized first, before any method here can run.
 */
public class TextTableTwo extends NativeStringTable {

    /**
     * Retrieve a String from this text table.
     * @param idx the string index
     * @return the String
     */
    public static String getString1( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString2( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString3( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString4( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString5( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString6( final int idx ) {
        return NativeStringTable.getString( idx );
    }    public static String getString7( final int idx ) {
        // This is the body of getString7, whose header sits on the closing-brace line of
        // getString6. It forwards the index just as the other methods do.
        return NativeStringTable.getString( idx );
    }
    public static String getString8( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString9( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString10( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString11( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString12( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString13( final int idx ) {
        return NativeStringTable.getString( idx );
    }
    public static String getString14( final int idx ) {
        // Results match across all six TextTable classes, so TextTableTwo.getString14(5) and
        // TextTableSix.getString2(5) both call NativeStringTable.getString(5) and return the same
        // value.
        return NativeStringTable.getString( idx );
    }
}
