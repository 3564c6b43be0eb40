/*
 * Supplies fourteen static methods, getString1 to getString14, and each forwards its index
 * unchanged to NativeStringTable.getString and returns that String. No data is kept here, so
 * results depend only on the index and on NativeStringTable, and calls need no particular order.
 */
package unnamed;

/**
 * As a subclass of NativeStringTable, this class cannot be initialized until NativeStringTable has
 * been, so the first call here also runs the parent's static setup.
 */
public class TextTableThree extends NativeStringTable {
    /**
     * Retrieve a String from this text table.
     *
     * @param idx the string index
     * @return the String
     */
    public static String getString1(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString2(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString3(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString4(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString5(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString6(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString7(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString8(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString9(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString10(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString11(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString12(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString13(final int idx) {
        return NativeStringTable.getString(idx);
    }

    public static String getString14(final int idx) {
        // Bounds are not checked here, so whatever NativeStringTable.getString does with a
        // negative or out-of-range index is what a caller of this method gets.
        return NativeStringTable.getString(idx);
    }
}
