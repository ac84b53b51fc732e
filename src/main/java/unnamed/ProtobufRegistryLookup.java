package unnamed;

public abstract class ProtobufRegistryLookup {
    /** Null when protobuf is not on the classpath. */
    public static final Class<?> extensionRegistryClass = getExtensionRegistryClass();

    /**
     * Looked up by name once, at class load, so protobuf stays optional; callers must check for
     * null.
     */
    private static Class<?> getExtensionRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
