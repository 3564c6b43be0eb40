/*
 * Exposes fourteen static lookups, getString1 through getString14, that share one body: the given
 * index is forwarded to NativeStringTable.getString, and whatever that returns comes back
 * unchanged. No fields or instances are involved, so callers need no set-up step and no call
 * order.
 */
package unnamed;

/**
 * Because this class extends NativeStringTable, the first static call here initializes
 * NativeStringTable before TextTableFour, so the parent's static setup has run before any
 * forwarding happens.
 */
public class TextTableFour extends NativeStringTable {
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
        // The index is passed on unchecked, so the handling of negative or out-of-range values is
        // left entirely to NativeStringTable.getString.
        return NativeStringTable.getString(idx);
    }
}
