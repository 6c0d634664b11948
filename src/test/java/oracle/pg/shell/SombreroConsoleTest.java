/*
 * Runs the console end to end with a script argument and piped standard input, then checks the
 * captured standard output and a logger's level.
 */
package oracle.pg.shell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class SombreroConsoleTest {
  @Test
  public void runsEachJob() throws Exception {
    // The script is loaded before standard input is read, so y is already 5 when the list is
    // evaluated.
    String script = Files.writeString(Files.createTempFile(null, null), "y = 5").toString();
    System.setIn(new ByteArrayInputStream(
        "[din, PgqlConnection, y]\n:v\n:t on\n:javadoc Connection\n:loglevel oracle ERROR\n".getBytes()));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    SombreroConsole.main(new String[] {script});
    String shown = out.toString();
    // "took" appears only because ":t on" comes before the later commands.
    for (String part : new String[] {"[IN, class oracle.pg.rdbms.pgql.PgqlConnection, 5]", "took",
        "java.sql/java/sql/Connection.html"}) {
      assertTrue(shown.contains(part));
    }
    // Passes only when the label appears at least twice in the output.
    assertTrue(shown.indexOf("server version:") < shown.lastIndexOf("server version:"));
    // Checks that ":loglevel oracle ERROR" left this logger with WARN disabled.
    assertFalse(SombreroConsole.LOG.isWarnEnabled());
  }
}
