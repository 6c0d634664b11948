/*
 * Reads the version key from the META-INF/product_version resource bundle, looked up in the module
 * of the given class.
 */
package oracle.pgx.common.util;

import java.util.ResourceBundle;

public class Versions {
  public static String getVersionOf(Class<?> type) {
    return ResourceBundle.getBundle("META-INF.product_version", type.getModule()).getString("version");
  }
}
