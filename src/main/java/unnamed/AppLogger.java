package unnamed;

import timber.log.Timber;

/**
 * The app's logger: a thin front to Timber. The callers reach it through several names (tree,
 * logger, instance, log, d, root ...), all the same untagged logger, or tag it with tag(...).
 */
public final class AppLogger {

    public static final Logger tree = new Logger(null);
    public static final Logger TREE = tree;
    public static final Logger logger = tree;
    public static final Logger instance = tree;
    public static final Logger INSTANCE = tree;
    public static final Logger log = tree;
    public static final Logger d = tree;
    public static final Logger root = tree;
    public static final Logger debugLog = tree;
    public static final Logger DEFAULT = tree;

    private AppLogger() {
    }

    /** A logger that writes under the given tag. */
    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static Logger tagged(String tag) {
        return new Logger(tag);
    }

    /** Logs the message as an error and gives a logger tagged with it. */
    public static Logger e(String message) {
        Timber.e(message);
        return new Logger(message);
    }

    public static void e(Throwable t) {
        Timber.e(t);
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    /** Writes to Timber, under its tag when it has one. */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        private Timber.Tree t() {
            return tag == null ? Timber.Forest : Timber.tag(tag);
        }

        public void e(Throwable t) { t().e(t); }
        public void e(String message, Object... args) { t().e(message, args); }
        public void e(Throwable t, String message, Object... args) { t().e(t, message, args); }
        public void w(Throwable t) { t().w(t); }
        public void w(String message, Object... args) { t().w(message, args); }
        public void i(String message, Object... args) { t().i(message, args); }
        public void d(Throwable t) { t().d(t); }
        public void d(String message, Object... args) { t().d(message, args); }
        public void v(String message, Object... args) { t().v(message, args); }
        public void error(Throwable t) { e(t); }
        public void error(String message, Object... args) { e(message, args); }
        public void logError(Throwable t) { e(t); }
        public void logError(String message, Object... args) { e(message, args); }
        public void debug(Throwable t) { d(t); }
        public void debug(String message, Object... args) { d(message, args); }
    }
}
