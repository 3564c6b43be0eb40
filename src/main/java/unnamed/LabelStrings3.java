package unnamed;

/**
 * Each lookupString method forwards its index, unchanged, to the inherited static getString. The
 * digit in the method name is not part of the call, so the fourteen methods differ in name alone.
 */
public class LabelStrings3 extends NativeStringTable {
    /**
     * Any bounds or missing-entry handling belongs to getString; nothing is checked here.
     */
    public static String lookupString1(int index) { return getString(index); }
    public static String lookupString2(int index) { return getString(index); }
    public static String lookupString3(int index) { return getString(index); }
    public static String lookupString4(int index) { return getString(index); }
    public static String lookupString5(int index) { return getString(index); }
    public static String lookupString6(int index) { return getString(index); }
    public static String lookupString7(int index) { return getString(index); }
    public static String lookupString8(int index) { return getString(index); }
    public static String lookupString9(int index) { return getString(index); }
    public static String lookupString10(int index) { return getString(index); }
    public static String lookupString11(int index) { return getString(index); }
    public static String lookupString12(int index) { return getString(index); }
    public static String lookupString13(int index) { return getString(index); }
    public static String lookupString14(int index) { return getString(index); }
}
