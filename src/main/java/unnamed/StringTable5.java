/*
 * Fourteen static accessors, getString1 through getString14, each pass idx unchanged to the
 * inherited getNativeString and return its result, so they all behave alike for a given index.
 */
package unnamed;

// Every accessor resolves an index through the shared string table
public class StringTable5 extends NativeStringTable
{
    /**
     * No accessor checks idx, so a negative or too large index is handled however getNativeString
     * handles it, and the class keeps no cache or state of its own.
     */
    public static String getString1(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString2(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString3(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString4(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString5(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString6(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString7(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString8(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString9(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString10(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString11(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString12(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString13(int idx)
    {
        return getNativeString(idx);
    }
    public static String getString14(int idx)
    {
        // Because these accessors are static, callers use them through the class without creating
        // an instance.
        return getNativeString(idx);
    }
}
