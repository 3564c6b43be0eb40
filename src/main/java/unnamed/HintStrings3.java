package unnamed;

/**
 * Every lookupString method forwards index as given to the inherited static getString. The
 * method's own number never reaches that call, so the fourteen differ only in name.
 */
public class HintStrings3 extends NativeStringTable {
    /**
     * Range and error handling for index belong entirely to getString; none is added here.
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
