/*
 * Offers fourteen static methods, getString1 to getString14, with identical bodies: each passes
 * its int index straight to NativeStringTable.getString and returns that result unchanged. Nothing
 * is stored here and no method calls another, so the methods can be called in any order.
 */
package unnamed;

public class TextTableFive extends NativeStringTable {
    /**
     * Retrieve a String from this text table.
     *
     * @param idx the string index
     * @return the String
     */
    public static String getString1(final int idx) {
        // The call is qualified with NativeStringTable, so it stays bound to the parent's static
        // method even if a getString(int) is later declared in this class. The index goes on with
        // no range check, so negative or large values are left to that method.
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
        // This method forwards the same way as the others, so getString14(3) and getString1(3)
        // both become NativeStringTable.getString(3) and return the same value.
        return NativeStringTable.getString(idx);
    }
}
