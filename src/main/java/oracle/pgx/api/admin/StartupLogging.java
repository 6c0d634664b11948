/*
 * Builds a two-line string pairing the given client version with the instance's version, passing
 * only the two labels through highlight.
 */
package oracle.pgx.api.admin;

import java.util.function.UnaryOperator;

import oracle.pgx.api.ServerInstance;

public class StartupLogging {
  public static String createVersionInfoString(UnaryOperator<String> highlight, String clientVersion,
      ServerInstance instance) {
    return highlight.apply("client version:") + " " + clientVersion + "\n"
        + highlight.apply("server version:") + " " + instance.getVersion();
  }
}
