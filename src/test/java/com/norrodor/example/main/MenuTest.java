/*
 * Checks Main's top-level menu: that 9 toggles between the employee and department tables, and
 * that an unlisted number gets an error message.
 */
package com.norrodor.example.main;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MenuTest {

                @Test
                void nineSwitchesTheTable() throws Exception {
                                // With tblFlg 0 the employee table is shown first; each 9 switches
                                // the table, so the expected text alternates employee, department,
                                // employee.
                                String out = MainRunner.run(0, "9", "9", "9");
                                assertTrue(out.contains("テーブル：社員テーブル\n1:検索 2:登録 3:更新 4:削除 9:テーブル切替 0:終了\n\n"
                                                                + "現在のメンテナンス対象テーブル：部署テーブル\n1:検索 2:登録 3:更新 4:削除 9:テーブル切替 0:終了\n\n"
                                                                + "現在のメンテナンス対象テーブル：社員テーブル\n"), out);
                }

                @Test
                void numberNotOnTheMenu() throws Exception {
                                String out = MainRunner.run(0, "5");
                                assertTrue(out.contains("指定の番号を入力してください"), out);
                }
}
