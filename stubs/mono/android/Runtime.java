package mono.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mono runtime's registration of a Java peer's native methods with managed
 * code. It keeps each registration, and prints it, so a run can see what reached it.
 */
public class Runtime {
    public static final List<String> Registered = new ArrayList<>();

    public static void register(String managedType, Class<?> javaClass, String methods) {
        String entry = managedType + " -> " + javaClass.getName() + " [" + methods.trim().replace('\n', ' ') + "]";
        Registered.add(entry);
        System.out.println("mono.android.Runtime.register: " + entry);
    }
}
