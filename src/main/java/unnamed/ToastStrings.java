/*
 * ToastStrings gives fourteen numbered entry points to one table lookup; the number in each name
 * is never passed on, so getString0 through getString13 all return the same result for the same
 * id.
 */
package unnamed;

// Static accessors that all delegate to the shared string table lookup.
public class ToastStrings extends NativeStringTable {

	/**
	 * id reaches NativeStringTable.getString unchanged, with no range check or result check here,
	 * so whatever getString does with a bad id is what callers see.
	 */
	public static String getString0(int id) {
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

	/**
	 * Behaves exactly like getString0: getString13(5) and getString0(5) both call getString(5).
	 */
	public static String getString13(int id) {
		return NativeStringTable.getString(id);
	}
}
