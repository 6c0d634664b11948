/*
 * Command that sets the logback level of the logger named by the first argument to the level named
 * by the second.
 */
package oracle.pgx.shell.commands;

import java.util.List;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.apache.groovy.groovysh.CommandSupport;
import org.apache.groovy.groovysh.Groovysh;
import org.slf4j.LoggerFactory;

public class LogLevel extends CommandSupport {
  public LogLevel(Groovysh shell) {
    super(shell, ":loglevel", ":ll");
  }

  /**
   * Descendant loggers without their own level inherit the new one, and logback maps an
   * unrecognized level name to DEBUG.
   */
  @Override
  public Object execute(List<String> args) {
    ((Logger) LoggerFactory.getLogger(args.get(0))).setLevel(Level.toLevel(args.get(1)));
    return null;
  }
}
