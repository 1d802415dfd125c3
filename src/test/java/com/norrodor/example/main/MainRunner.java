/*
 * Runs Main as a user would, feeding scripted input lines through Main's static Scanner and
 * capturing everything printed to System.out. run keeps starting fresh Main instances until the
 * input is exhausted, then returns the captured text. truncateTables opens its own connection and
 * empties both tables.
 */
package com.norrodor.example.main;

import com.norrodor.example.util.DbUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Scanner;

// テストからMainを利用者と同じように操作する
class MainRunner {

                // 入力した行を使い切るまでメニューを繰り返し、表示された内容を返す
                static String run(int tblFlg, String... lines) throws Exception {
                                // The trailing newline lets the last line be read the same way as
                                // the others.
                                Main.sc = new Scanner(String.join("\n", lines) + "\n");
                                // Main.sc and Main.tblFlg are static, so each run overwrites the
                                // state left by the previous one.
                                Main.tblFlg = tblFlg;
                                PrintStream stdout = System.out;
                                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                                // Autoflush, with UTF-8 on both the writing and the reading side,
                                // keeps the Japanese output intact for the string checks.
                                System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
                                try {
                                                while (Main.sc.hasNextLine()) {
                                                                new Main().start();
                                                }
                                } finally {
                                                // Restored in finally, so a start that throws does
                                                // not leave later output captured.
                                                System.setOut(stdout);
                                }
                                return buf.toString(StandardCharsets.UTF_8);
                }

                // 両テーブルを空にする（IDは1から振り直される）
                static void truncateTables() throws Exception {
                                Connection con = DbUtil.getConnection();
                                try (Statement st = con.createStatement()) {
                                                st.executeUpdate("TRUNCATE TABLE department");
                                                st.executeUpdate("TRUNCATE TABLE employee");
                                } finally {
                                                DbUtil.closeConnection(con);
                                }
                }
}
