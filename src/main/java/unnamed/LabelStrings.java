package unnamed;

// Static accessors that all delegate to the shared string table lookup.
public class LabelStrings extends NativeStringTable {

	/**
	 * All fourteen accessors are interchangeable. LabelStrings.getString7(12) and
	 * LabelStrings.getString2(12) make the identical call with the identical argument.
	 */
	public static String getString0(int id) {
		// The class name does not select a separate table. Label ids share one numbering with
		// every other sibling class here.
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
	 * Each lookupString method forwards its index, unchanged, to the inherited static getString. The
	 * digit in the method name is not part of the call, so the fourteen methods differ in name alone.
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
