package unnamed;

/** The base of the chat SDK's static helper classes (IOUtils); it holds no state. */
public class BaseUtils {

    protected BaseUtils() {
    }
}
