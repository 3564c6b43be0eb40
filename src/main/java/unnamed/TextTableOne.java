/*
 * Provides fourteen static methods, getString1 to getString14, and each one returns
 * NativeStringTable.getString for the index it is given. No state lives in this class, and the
 * methods do not depend on one another, so a call needs no set-up and no order.
 */
package unnamed;

/**
 * Extending NativeStringTable means that initializing this class for its first static call also
 * initializes NativeStringTable first.
 */
public class TextTableOne extends NativeStringTable {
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
        // This is the body of getString7, whose header shares a line with the closing brace of
        // getString6. It forwards the index the same way as every other method here.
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
        // getString14(0) yields exactly what getString1(0) does, since both reduce to
        // NativeStringTable.getString(0).
        return NativeStringTable.getString( idx );
    }
}
