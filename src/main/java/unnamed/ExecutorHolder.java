/*
 * Holds one static ResourceSlots built with the argument 4, created at class load and shared by
 * all users.
 */
package unnamed;

public abstract class ExecutorHolder {
    public static final ResourceSlots sharedSlots = new ResourceSlots(4);
}
