package unnamed;

/**
 * Each lookupString method hands its index unchanged to the inherited static getString. The number
 * in the name is not forwarded, so these methods take the same argument.
 */
public class TitleStrings3 extends NativeStringTable {
    /**
     * This class performs no validation. Whatever getString does with a bad index is what callers
     * get.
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
