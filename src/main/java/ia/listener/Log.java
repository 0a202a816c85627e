/*
 * Logs errors at SEVERE, with their throwable, through the "ia" java.util.logging logger.
 */
package ia.listener;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {
    private static final Logger logger = Logger.getLogger("ia");

    public static void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }
}
