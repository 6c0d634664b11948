/*
 * Command that turns a class expression into the JDK API documentation page for that class,
 * failing for classes outside a named module.
 */
package oracle.pgx.shell.commands;

import java.util.List;

import org.apache.groovy.groovysh.CommandSupport;
import org.apache.groovy.groovysh.Groovysh;

public class Javadoc extends CommandSupport {
  public Javadoc(Groovysh shell) {
    super(shell, ":javadoc", ":jd");
  }

  @Override
  public Object execute(List<String> args) {
    // Prepends the shell's import statements so a short name resolves as it would in a statement;
    // a result that is not a Class throws.
    Class<?> type = (Class<?>) shell.getInterp().evaluate(List.of(shell.getImportStatements(), args.get(0)));
    Module module = type.getModule();
    if (!module.isNamed()) {
      fail("no Javadoc known for " + type.getName());
    }
    // For example, java.util.Map$Entry in module java.base on feature N gives
    // N/docs/api/java.base/java/util/Map.Entry.html.
    return "https://docs.oracle.com/en/java/javase/" + Runtime.version().feature() + "/docs/api/" + module.getName()
        + "/" + type.getName().replace('.', '/').replace('$', '.') + ".html";
  }
}
