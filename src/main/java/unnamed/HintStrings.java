package unnamed;

// Static accessors that all delegate to the shared string table lookup.
public class HintStrings extends NativeStringTable {

	/**
	 * A hint id works the same through any sibling class. HintStrings.getString0(3) and
	 * ToastStrings.getString0(3) perform the same lookup on the same id.
	 */
	public static String getString0(int id) {
		// The id is not adjusted, offset or bounds-checked before the call, so callers must pass
		// ids that are valid for the shared table.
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
	 * Every lookupString method forwards index as given to the inherited static getString. The
	 * method's own number never reaches that call, so the fourteen differ only in name.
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
