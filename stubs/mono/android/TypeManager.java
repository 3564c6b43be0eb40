package mono.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mono runtime's activation of the managed peer of a Java object. It keeps each
 * activated instance, and prints it, so a run can see what reached it.
 */
public class TypeManager {
    public static final List<Object> Activated = new ArrayList<>();

    public static void Activate(String managedType, String signature, Object instance, Object[] arguments) {
        Activated.add(instance);
        System.out.println("mono.android.TypeManager.Activate: " + managedType + " for " + instance.getClass().getName()
                + " (" + arguments.length + " arguments)");
    }
}
