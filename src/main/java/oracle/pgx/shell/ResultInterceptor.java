/*
 * Receives each statement result with the shell's IO once start installs it as the result hook.
 */
package oracle.pgx.shell;

import org.codehaus.groovy.tools.shell.IO;

public interface ResultInterceptor {
  void intercept(IO io, Object result);
}
