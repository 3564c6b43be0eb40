package unnamed;

// Static accessors that all delegate to the shared string table lookup.
public class TitleStrings extends NativeStringTable {

	/**
	 * Changing which numbered accessor a caller uses has no effect on the result. Only the id
	 * value decides which string comes back.
	 */
	public static String getString0(int id) {
		// There is no validation or fallback at this level. Whatever the shared lookup returns or
		// throws for this id reaches the caller directly.
		return NativeStringTable.getString(id);
	}

	public static String getString1(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString2(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString3(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString4(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString5(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString6(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString7(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString8(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString9(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString10(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString11(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString12(int id) {
		return NativeStringTable.getString(id);
	}

	public static String getString13(int id) {
		return NativeStringTable.getString(id);
	}

	/**
	 * Each lookupString method hands its index unchanged to the inherited static getString. The number
	 * in the name is not forwarded, so these methods take the same argument.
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
