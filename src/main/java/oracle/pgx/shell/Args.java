/*
 * Holds every command-line argument as a script path, each loaded before the interactive prompt
 * appears.
 */
package oracle.pgx.shell;

public record Args(String... scripts) {
}
