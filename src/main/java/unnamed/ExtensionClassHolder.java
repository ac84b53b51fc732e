/*
 * Looks up the protobuf Extension class once at class load; extensionClass is null when that class
 * is not on the classpath.
 */
package unnamed;

public abstract class ExtensionClassHolder {
    public static final Class<?> extensionClass;

    public ExtensionClassHolder() {
    }

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionClass = cls;
    }
}
