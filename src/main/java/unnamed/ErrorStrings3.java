package unnamed;

/**
 * All fourteen lookupString methods pass index straight to the inherited static getString. None
 * adds its own number to the call, so choosing one over another changes only the name used.
 */
public class ErrorStrings3 extends NativeStringTable {
    /**
     * An invalid index is not caught here. getString receives it exactly as the caller gave it.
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
