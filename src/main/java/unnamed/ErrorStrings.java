package unnamed;

// Static accessors that all delegate to the shared string table lookup.
public class ErrorStrings extends NativeStringTable {

	/**
	 * Ids are not scoped to this class. ErrorStrings.getString0(id) reaches the same table as
	 * MessageStrings.getString0(id) and returns the same string.
	 */
	public static String getString0(int id) {
		// The id is passed through unchanged and unchecked, so any of these fourteen methods gives
		// an identical result for a given id.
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
	 * All fourteen lookupString methods pass index straight to the inherited static getString. None
	 * adds its own number to the call, so choosing one over another changes only the name used.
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
