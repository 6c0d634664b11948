/*
 * Command, also reachable as :v, that prints version information by handing its IO to
 * SombreroConsole.printVersion, returning no value.
 */
package oracle.pgx.shell.commands;

import java.util.List;

import oracle.pg.shell.SombreroConsole;

import org.apache.groovy.groovysh.CommandSupport;
import org.apache.groovy.groovysh.Groovysh;

public class VersionCommand extends CommandSupport {
  public VersionCommand(Groovysh shell) {
    super(shell, ":version", ":v");
  }

  @Override
  public Object execute(List<String> args) {
    SombreroConsole.printVersion(io);
    return null;
  }
}
