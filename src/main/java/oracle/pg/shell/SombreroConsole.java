package oracle.pg.shell;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.function.Consumer;

import oracle.pgx.api.admin.StartupLogging;
import oracle.pgx.common.UserContext;
import oracle.pgx.common.util.AuthCertUtils;
import oracle.pgx.common.util.Versions;
import oracle.pgx.shell.AbstractConsole;
import oracle.pgx.shell.Args;
import oracle.pgx.shell.ResultInterceptor;
import oracle.pgx.shell.commands.Javadoc;
import oracle.pgx.shell.commands.LogLevel;
import oracle.pgx.shell.commands.TimingMode;
import oracle.pgx.shell.commands.VersionCommand;
import oracle.pgx.vfs.VirtualFile;
import oracle.pgx.vfs.VirtualFileManagerFactory;

import org.apache.commons.lang3.ArrayUtils;
import org.codehaus.groovy.tools.shell.IO;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Groovy console for property graph commands.
 */
public final class SombreroConsole extends AbstractConsole {
  protected static final Logger LOG = LoggerFactory.getLogger(SombreroConsole.class);

  private static final String PRODUCT_VERSION_LOCATION = "classpath:/META-INF/product_version.properties";
  private static final String DISTRIBUTION_PROPERTY_KEY = "distribution";
  private static final String VERSION_PROPERTY_KEY = "version";

  protected final String productDistribution;
  protected final String productVersion;
  private static Consumer<IO> versionPrinter;

  public SombreroConsole(IO io, Args args, ResultInterceptor resultInterceptor, boolean launchConnected) {
    super(io, args, resultInterceptor, launchConnected, AuthCertUtils.getSystemConsole());

    // aliases for gremlin directions
    execute("din= org.apache.tinkerpop.gremlin.structure.Direction.IN;");
    execute("dout= org.apache.tinkerpop.gremlin.structure.Direction.OUT;");
    execute("dboth= org.apache.tinkerpop.gremlin.structure.Direction.BOTH;");

    // If the file is missing or unreadable, both fields end up null and the banner shows them as
    // "null".
    Properties properties = getProductVersion();
    productDistribution = properties.getProperty(DISTRIBUTION_PROPERTY_KEY);
    productVersion = properties.getProperty(VERSION_PROPERTY_KEY);
  }

  private Properties getProductVersion() {
    Properties properties = new Properties();
    try {
      VirtualFile productVersionFile = VirtualFileManagerFactory.getInstance().resolve(PRODUCT_VERSION_LOCATION,
              UserContext.UNAUTHENTICATED_USER_CONTEXT);
      // A missing file is not an error here; the properties simply stay empty.
      readPropertiesFromFile(productVersionFile, properties);
    } catch (IOException e) {
      // properties stay empty when the file cannot be read
    }
    return properties;
  }

  private void readPropertiesFromFile(VirtualFile file, Properties properties) throws IOException {
    if (file.exists()) {
      try (InputStream in = file.getInputStream()) {
        properties.load(in);
      }
    }
  }

  @Override
  protected Class[] getCommands() {
    return new Class[] {LogLevel.class, Javadoc.class, TimingMode.class, VersionCommand.class};
  }

  /**
   * @return application specific name under which the command history shall be saved.
   */
  @Override
  protected String getHistoryFileName() {
    return ".opg_groovy_history";
  }

  @Override
  protected String getInputPrompt() {
    return "opg> ";
  }

  /**
   * Adds groovy imports for various JDBC api classes and OPG classes.
   * @return initial groovy imports for this shell.
   */
  @Override
  protected String[] getInitialImports() {
    final String[] sombreroInitialImports = {
      "java.sql.*",
      "javax.sql.*",
      "oracle.jdbc.*",
      "oracle.pg.common.*",
      "oracle.pg.rdbms.pgql.PgqlConnection"
    };

    // The base class imports come first, and these are appended after them.
    return ArrayUtils.addAll(super.getInitialImports(), sombreroInitialImports);
  }

  /**
   * Prints version info about the client followed by version info about the server to given IO object.
   * @param io the shell IO object.
   */
  @Override
  protected void printVersionBanner(IO io) {
    // Stored statically so printVersion can be called without a console reference. Each banner
    // replaces it, so it prints for the console that printed its banner last.
    versionPrinter = printTo -> {
      printTo.out.println(makeRed(productDistribution + " Shell ") + productVersion);
      String thisVersion = Versions.getVersionOf(AbstractConsole.class);
      try {
        // A server failure is only logged. The client line above has already been printed.
        printTo.out.println(StartupLogging.createVersionInfoString(AbstractConsole::makeRed, thisVersion, instance));
      } catch (Exception e) {
        LOG.warn("could not retrieve version info from server", e);
      }
    };

    printVersion(io);
  }

  /**
   * Prints version info about the client followed by version info about the server to the given IO object.
   * @param io An open io object.
   */
  public static void printVersion(IO io) {
    // Throws NullPointerException if no console has printed its banner yet, because versionPrinter
    // is only assigned there.
    versionPrinter.accept(io);
  }

  public static void main(String[] args) {
    // A console started from the command line is always launched connected.
    run(args, (io, argsList) -> new SombreroConsole(io, argsList, DEFAULT_RESULT_INTERCEPTOR, true));
  }
}
