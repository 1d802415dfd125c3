/*
 * Opens and closes JDBC connections to the MariaDB database using fixed URL and credential
 * constants. Every getConnection call opens a new connection, which the caller must close.
 */
package com.norrodor.example.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DbUtil {
                // 接続先のデータベースとユーザー（src/main/resources/schema.sqlで作成する）
                private static final String URL = "jdbc:mariadb://localhost:3306/example";
                private static final String USER = "example";
                private static final String PASSWORD = "example";

                // Databaseとのconnectionを確立させる
                public static Connection getConnection() throws ClassNotFoundException, SQLException {
                                // Loads the driver class; if it is not on the classpath, this
                                // throws ClassNotFoundException before any connection is
                                // attempted.
                                Class.forName("org.mariadb.jdbc.Driver");
                                return DriverManager.getConnection(URL, USER, PASSWORD);
                }

                // connectionを閉じる
                public static void closeConnection(Connection con) throws SQLException {
                                con.close();
                }
}
