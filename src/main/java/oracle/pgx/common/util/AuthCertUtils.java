/*
 * Returns the JVM's system console, which is null when no interactive console is attached.
 */
package oracle.pgx.common.util;

import java.io.Console;

public class AuthCertUtils {
  public static Console getSystemConsole() {
    return System.console();
  }
}
