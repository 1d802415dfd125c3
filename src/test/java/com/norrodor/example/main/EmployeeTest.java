/*
 * Drives Main against the employee table (tblFlg 0) through MainRunner, checking registration with
 * input errors, search, update and delete by their printed text. Every test truncates both tables
 * first, so registerTwo always yields employees 1 and 2, and the department table stays empty.
 */
package com.norrodor.example.main;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EmployeeTest {
                static final String NOT_FOUND = "入力された値で情報がみつかりませんでした";
                /**
                 * Expected listing rows give the ID, the four text fields and the department ID,
                 * tab-separated and ending in a newline, so YAMADA + SATO checks both rows and
                 * their order.
                 */
                static final String YAMADA = "1\t山田太郎\tヤマダタロウ\tyamada@example.com\tpass1\t1\n";
                static final String SATO = "2\t佐藤花子\tサトウハナコ\tsato@example.com\tpass2\t2\n";

                @BeforeEach
                void setUp() throws Exception {
                                MainRunner.truncateTables();
                }

                // 2人を登録する。1人目は社員名を空で、2人目は部署IDを数字以外で一度入力する
                String registerTwo() throws Exception {
                                // The inputs trace as follows: menu 2, an empty name rejected,
                                // then 山田太郎 and the other values with department 1. Then menu 2
                                // again, where department "abc" is rejected before 2 is accepted.
                                return MainRunner.run(0, "2", "", "山田太郎", "ヤマダタロウ", "yamada@example.com", "pass1", "1",
                                                                "2", "佐藤花子", "サトウハナコ", "sato@example.com", "pass2", "abc", "2");
                }

                @Test
                void registerAndSelectAll() throws Exception {
                                String out = registerTwo();
                                assertTrue(out.contains("社員名は入力必須です。\n社員名を入力してください\n"), out);
                                // The department-ID error is followed by the prompt and then the
                                // completion message, so one retry is enough.
                                assertTrue(out.contains("部署IDは数値入力です\n部署IDを入力してください\n登録が完了しました"), out);

                                out = MainRunner.run(0, "1", "1");
                                assertTrue(out.contains(YAMADA + SATO), out);
                }

                @Test
                void selectById() throws Exception {
                                registerTwo();
                                String out = MainRunner.run(0, "1", "2", "2");
                                assertTrue(out.contains(SATO), out);
                                assertFalse(out.contains("山田太郎"), out);
                                // ID 3 was never registered, so the search reports that nothing
                                // was found.
                                assertTrue(MainRunner.run(0, "1", "2", "3").contains(NOT_FOUND));
                }

                @Test
                void update() throws Exception {
                                registerTwo();
                                // Department 3 does not exist in the emptied department table, yet
                                // the update is expected to succeed.
                                String out = MainRunner.run(0, "3", "1", "山田一郎", "ヤマダイチロウ", "ichiro@example.com", "pass9", "3");
                                assertTrue(out.contains("更新が完了しました"), out);
                                out = MainRunner.run(0, "1", "1");
                                assertTrue(out.contains("1\t山田一郎\tヤマダイチロウ\tichiro@example.com\tpass9\t3\n" + SATO), out);

                                out = MainRunner.run(0, "3", "3");
                                assertTrue(out.contains(NOT_FOUND), out);
                                // An unknown ID stops the update before the field prompts, so only
                                // the ID is supplied.
                                assertFalse(out.contains("社員名を入力してください"), out);
                }

                @Test
                void delete() throws Exception {
                                registerTwo();
                                assertTrue(MainRunner.run(0, "4", "2", "Y").contains("削除が完了しました"));
                                // Upper-case "Y" confirms the deletion and "no" cancels, so only
                                // employee 1 remains.
                                assertTrue(MainRunner.run(0, "4", "1", "no").contains("削除をキャンセルしました"));
                                String out = MainRunner.run(0, "1", "1");
                                assertTrue(out.contains(YAMADA), out);
                                assertFalse(out.contains("佐藤花子"), out);
                }
}
