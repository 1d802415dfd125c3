/*
 * Drives Main against the department table through MainRunner and checks its printed output,
 * starting every test from the same two departments. The input strings mirror what a user types:
 * the menu number, the sub-choice, then the values prompted for.
 */
package com.norrodor.example.main;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DepartmentTest {
                static final String NOT_FOUND = "入力された値で情報がみつかりませんでした";

                @BeforeEach
                void setUp() throws Exception {
                                // Truncating first means the two registrations below get IDs 1
                                // (営業部) and 2 (開発部).
                                MainRunner.truncateTables();
                                // tblFlg 1 selects the department table; each "2" starts a
                                // registration and is followed by the name.
                                MainRunner.run(1, "2", "営業部", "2", "開発部");
                }

                @Test
                void registerAndSelectAll() throws Exception {
                                String out = MainRunner.run(1, "1", "1");
                                assertTrue(out.contains("1\t営業部\n2\t開発部\n"), out);
                }

                @Test
                void selectById() throws Exception {
                                // Search by ID gets "abc" first, and the test expects a
                                // numeric-input error and a re-prompt before ID 2 is accepted.
                                String out = MainRunner.run(1, "1", "2", "abc", "2");
                                assertTrue(out.contains("IDは数値入力です\nIDを入力してください\n2\t開発部\n"), out);
                                assertFalse(out.contains("営業部"), out);
                                assertTrue(MainRunner.run(1, "1", "2", "9").contains(NOT_FOUND));
                }

                @Test
                void update() throws Exception {
                                MainRunner.run(1, "3", "2", "技術部");
                                assertTrue(MainRunner.run(1, "1", "1").contains("1\t営業部\n2\t技術部\n"));

                                // An unknown ID ends the update before the name prompt, so no
                                // third input is supplied.
                                String out = MainRunner.run(1, "3", "9");
                                assertTrue(out.contains(NOT_FOUND), out);
                                assertFalse(out.contains("部署名を入力してください"), out);
                }

                @Test
                void delete() throws Exception {
                                assertTrue(MainRunner.run(1, "4", "1", "y").contains("削除が完了しました"));
                                // "n" cancels the deletion, so department 2 remains, which the
                                // listing below confirms.
                                assertTrue(MainRunner.run(1, "4", "2", "n").contains("削除をキャンセルしました"));
                                String out = MainRunner.run(1, "1", "1");
                                assertFalse(out.contains("営業部"), out);
                                assertTrue(out.contains("2\t開発部"), out);
                }
}
