// Stand-in for the database's PGQL client class, which is not available here.
package oracle.pg.rdbms.pgql;

public class PgqlConnection {
}
