package unnamed;

/**
 * Every lookupString method here passes index unchanged to the inherited static getString. The
 * number in the method name is never passed on, so all fourteen take the same argument and differ
 * only in name.
 */
public class MessageStrings3 extends NativeStringTable {
    /**
     * No range check is made here. Negative or out-of-range indexes reach getString as given.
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
