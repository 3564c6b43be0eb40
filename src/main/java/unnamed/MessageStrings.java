package unnamed;

// Static accessors that all delegate to the shared string table lookup.
public class MessageStrings extends NativeStringTable {

	/**
	 * The numeric suffix never changes the lookup. Each accessor passes id straight through, so
	 * getString0(5) and getString13(5) return the same entry.
	 */
	public static String getString0(int id) {
		// No range check happens here, so an unknown or negative id is handled entirely by the
		// shared table lookup.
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
	 * Every lookupString method here passes index unchanged to the inherited static getString. The
	 * number in the method name is never passed on, so all fourteen take the same argument and differ
	 * only in name.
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
