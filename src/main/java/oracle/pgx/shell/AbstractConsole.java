/*
 * Groovy shell base that subclasses configure with command classes, a history file name, a prompt
 * and a version banner. run builds the console through the given factory with a fresh IO and the
 * command-line Args. start then registers each command, attaches file history, swaps in the result
 * interceptor, prints the banner, loads every script and enters the interactive loop until :exit.
 * Every statement passes through execute, script loads included, so timing mode reports each one.
 */
package oracle.pgx.shell;

import java.io.Console;
import java.io.File;
import java.util.List;
import java.util.function.BiFunction;

import groovy.lang.Closure;
import jline.console.history.FileHistory;
import oracle.pgx.api.ServerInstance;

import org.apache.groovy.groovysh.Command;
import org.apache.groovy.groovysh.ExitNotification;
import org.apache.groovy.groovysh.Groovysh;
import org.apache.groovy.groovysh.InteractiveShellRunner;
import org.codehaus.groovy.runtime.MethodClosure;
import org.codehaus.groovy.tools.shell.IO;

public abstract class AbstractConsole extends Groovysh {
  protected static final ResultInterceptor DEFAULT_RESULT_INTERCEPTOR = (io, result) -> io.out.println("===> " + result);

  protected final ServerInstance instance;
  private final Args args;
  private final ResultInterceptor resultInterceptor;
  private boolean timingMode;

  protected AbstractConsole(IO io, Args args, ResultInterceptor resultInterceptor, boolean launchConnected,
      Console systemConsole) {
    super(io);
    this.args = args;
    this.resultInterceptor = resultInterceptor;
    // Null when not launched connected, so subclasses must check it before use.
    instance = launchConnected ? new ServerInstance() : null;
    getImports().addAll(List.of(getInitialImports()));
    // the subclass's statements show no result
    setResultHook(Closure.IDENTITY);
  }

  /**
   * Each class must implement Command and have a public constructor taking a Groovysh, or start
   * fails while registering.
   */
  protected abstract Class[] getCommands();

  protected abstract String getHistoryFileName();

  protected abstract String getInputPrompt();

  protected abstract void printVersionBanner(IO io);

  protected String[] getInitialImports() {
    return new String[] {"oracle.pgx.api.*"};
  }

  public static String makeRed(String text) {
    return "@|red " + text + "|@";
  }

  public void setTimingMode(boolean timingMode) {
    this.timingMode = timingMode;
  }

  @Override
  public Object execute(String line) {
    long start = System.currentTimeMillis();
    try {
      return super.execute(line);
    } finally {
      if (timingMode) {
        getIo().out.println("took " + (System.currentTimeMillis() - start) + " ms");
      }
    }
  }

  private void start() throws Exception {
    for (Class<?> command : getCommands()) {
      register((Command) command.getConstructor(Groovysh.class).newInstance(this));
    }
    // The prompt is a closure, so getInputPrompt is called again for every line read.
    InteractiveShellRunner runner = new InteractiveShellRunner(this, new MethodClosure(this, "getInputPrompt"));
    runner.setErrorHandler(getErrorHook());
    FileHistory history = new FileHistory(new File(System.getProperty("user.home"), getHistoryFileName()));
    setHistory(history);
    runner.setHistory(history);
    // Currying binds the IO as the first argument, so the hook receives only the result; from here
    // on, results reach the interceptor instead of the identity hook.
    setResultHook(new MethodClosure(resultInterceptor, "intercept").curry(getIo()));
    printVersionBanner(getIo());
    try {
      for (String script : args.scripts()) {
        execute(":load " + script);
      }
      runner.run();
    } catch (ExitNotification e) {
      // :exit ends the shell
    } finally {
      // Writes history to the home-directory file even when a script or the loop fails.
      history.flush();
    }
  }

  protected static void run(String[] args, BiFunction<IO, Args, AbstractConsole> consoleFactory) {
    try {
      consoleFactory.apply(new IO(), new Args(args)).start();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
