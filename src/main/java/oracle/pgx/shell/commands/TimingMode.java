/*
 * Command that switches the console's timing mode, turning it on only when an argument equals
 * "on".
 */
package oracle.pgx.shell.commands;

import java.util.List;

import oracle.pgx.shell.AbstractConsole;

import org.apache.groovy.groovysh.CommandSupport;
import org.apache.groovy.groovysh.Groovysh;

public class TimingMode extends CommandSupport {
  public TimingMode(Groovysh shell) {
    super(shell, ":timing", ":t");
  }

  /**
   * The shell must be an AbstractConsole; ":t", ":t off" and ":t ON" all turn timing off.
   */
  @Override
  public Object execute(List<String> args) {
    ((AbstractConsole) shell).setTimingMode(args.contains("on"));
    return null;
  }
}
