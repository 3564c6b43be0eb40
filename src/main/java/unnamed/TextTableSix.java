/*
 * Holds fourteen static methods, getString1 through getString14, that all do the same work: each
 * hands its int index to NativeStringTable.getString and returns the result as is. The class keeps
 * no fields and needs no instance, so any method can be called first.
 */
package unnamed;

public class TextTableSix extends NativeStringTable {
    /**
     * Retrieve a String from this text table.
     *
     * @param idx the string index
     * @return the String
     */
    public static String getString1(final int idx) {
        // Naming NativeStringTable explicitly keeps this call on the parent's static method, even
        // if a same-signature getString is ever declared in this class. No checking of the index
        // happens before it is passed on.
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
        // The body is identical to the other thirteen, so getString14(8) and getString5(8) return
        // the same value, which comes from NativeStringTable.getString(8).
        return NativeStringTable.getString(idx);
    }
}
