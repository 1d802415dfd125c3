/*
 * A console menu loop for keeping two database tables, employees and departments, through DAO
 * objects. main calls start over and over. start reads one menu choice from the shared Scanner and
 * runs search, insert, update or delete on whichever table the static tblFlg selects; choice 9
 * switches the table. Each operation opens its own connection through DbUtil, wraps it in a DAO,
 * and closes it in a finally block through the DAO's con field. Typed field values go through
 * inputCheck, which keeps asking until it gets a usable value. Exceptions thrown by any operation
 * reach main, which prints them and shows the menu again.
 */
package com.norrodor.example.main;

import com.norrodor.example.dao.DepartmentDAO;
import com.norrodor.example.dao.EmployeeDAO;
import com.norrodor.example.dto.DepartmentDTO;
import com.norrodor.example.dto.EmployeeDTO;
import com.norrodor.example.util.DbUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Every operation and both fields are static except start and the two display methods, so the new
 * Main instances created along the way hold no state of their own.
 */
public class Main {
                /**
                 * All reads, whether menu choices, field values or delete confirmations, go
                 * through this one Scanner. A second Scanner on System.in could take lines that
                 * this one has already buffered.
                 */
                static Scanner sc = new Scanner(System.in);               //標準入力に使うScannerはフィールド変数として定義
                /**
                 * 0 selects the employee table and any other value the department table. Because
                 * the field is static, the choice survives the fresh Main created for each pass of
                 * the loop in main. Only choice 9 changes it.
                 */
                static int tblFlg = 0;

                /**
                 * The loop has no exit condition. The program ends only when choice 0 calls
                 * System.exit inside start.
                 */
                public static void main(String[] args) {
                                System.out.println("システムを開始します");
                                //System.outを標準出力と呼ぶ
                                //標準出力：コマンドラインへの表示 例）上記の開始メッセージ
                                //標準入力：キーボードによるコマンドラインへの入力 例）「9」の入力
                                while (true) {
                                                // One start call handles one menu choice. Catching
                                                // Exception here means a failed operation, such as a
                                                // SQLException from a DAO, prints its stack trace
                                                // and the menu comes back instead of the program
                                                // ending.
                                                try {
                                                                new Main().start();
                                                } catch (Exception e) {
                                                                System.out.println("予期せぬエラーが発生しました");
                                                                e.printStackTrace();
                                                }
                                }
                }

                /**
                 * Shows the current table name and the menu, handles exactly one choice, then
                 * returns to the loop in main.
                 */
                public void start() throws ClassNotFoundException, SQLException {

                                System.out.println();
                                System.out.println("現在のメンテナンス対象テーブル：" + targetTableName(tblFlg));
                                System.out.println("1:検索 2:登録 3:更新 4:削除 9:テーブル切替 0:終了");

                                // The switch compares the whole line exactly, so input such as "
                                // 1" or "1 " does not match any case and goes to the default
                                // message.
                                String ope = sc.nextLine();                                //入力された値を変数opeに格納
                                switch (ope) {                                //入力された値ごとの処理分岐を実装
                                case "1":
                                                // Each of choices 1 to 4 follows the same pattern:
                                                // when tblFlg is 0 the employee method runs,
                                                // otherwise the department method runs.
                                                // targetTableName uses the same rule for the
                                                // heading.
                                                if (tblFlg == 0) {
                                                                empSelect();
                                                } else {
                                                                depSelect();
                                                }
                                                break;
                                //case "○"の「"」はinputされる変数がString型だからであるので、
                                //つまり、モジュール内に定義されている変数はそれなりをつけなきゃいけない
                                case "2":
                                                if (tblFlg == 0) {
                                                                empInsert();
                                                } else {
                                                                depInsert();
                                                }
                                                break;
//EmployeeかDepartmentのテーブル選択(0か1)を行った結果によって処理が変わる
                                case "3":
                                                if (tblFlg == 0) {
                                                                empUpdate();
                                                } else {
                                                                depUpdate();
                                                }
                                                break;
                                case "4":
                                                if (tblFlg == 0) {
                                                                empDelete();
                                                } else {
                                                                depDelete();
                                                }
                                                break;
                                case "9":
                                                // Flips between 0 and 1. If tblFlg ever held some
                                                // other nonzero value, this branch would set it to
                                                // 0.
                                                if (tblFlg == 0) {
                                                                tblFlg = 1;
                                                } else {
                                                                tblFlg = 0;
                                                }
                                                break;
                                case "0":
                                                System.out.println("システムを終了します");
                                                System.exit(0);
                                                //システム終了させる
                                                break;

                                // Unknown input only prints a message. start then returns and main
                                // shows the menu again.
                                default:                                //上記の番号以外のものが入力された場合
                                                System.out.println("指定の番号を入力してください");
                                }
                }

                /**
                 * The connection is opened before the sub-menu is read. Choosing "return"
                 * therefore still opens a connection, and the finally block closes it.
                 */
                public static void empSelect() throws ClassNotFoundException, SQLException {

                                List<EmployeeDTO> list = new ArrayList<EmployeeDTO>();

                                Connection con = DbUtil.getConnection();

                                EmployeeDAO empDao = new EmployeeDAO(con);

                                System.out.println("1:全検索 2:条件検索 それ以外:戻る");
                                // Any input other than "1" or "2", including an empty line, leads
                                // to the default branch and returns without printing any rows.
                                String select = sc.nextLine();

                                // The default branch returns from inside this try, so the finally
                                // block still closes the connection on that path.
                                try {

                                                switch (select) {
                                                case "1":
                                                                // Replaces the empty list created at the top. That
                                                                // starting list is only used as a value until one of
                                                                // these cases assigns the real result.
                                                                list = empDao.selectAll();
                                                                break;
                                                //empDaoの中にある（インスタンス化したオブジェクト .メソッド（選択
                                                //たオブジェクトが持つ処理を実行する
                                                //箱  .  機能（中身） が決まった機能を利用し、
                                                //リターンされてきたlistに
                                                case "2":
                                                {
                                                                // inputCheckメソッドで入力チェックを済ませている
                                                                String id = inputCheck("ID", true);
                                                                // The ID is passed on as the String that inputCheck
                                                                // returned, which is already known to parse as an
                                                                // int.
                                                                list = empDao.selectById(id);

                                                                // With no match the message is printed, and
                                                                // dispSelectEmp then receives an empty list and
                                                                // prints nothing more.
                                                                if (list.size() == 0) {
                                                                                System.out.println("入力された値で情報がみつかりませんでした");
                                                                }


                                                }                //ここの {} 内は、上の所につくる{}とは別の変数名としてもいい。
                                                                break;
                                                default:
                                                                return;
                                                }
                                                // Employee rows are printed inside the try, before
                                                // the connection is closed. depSelect prints its
                                                // rows after its finally block has run.
                                                new Main().dispSelectEmp(list);

                                } finally {
                                                // The connection is closed through the DAO's con
                                                // field, not through the local variable con.
                                                DbUtil.closeConnection(empDao.con);
                                }

                }

                /**
                 * Same flow as empSelect, but for departments. Here the results are shown only
                 * after the connection has been closed.
                 */
                public static void depSelect() throws ClassNotFoundException, SQLException {

                                List<DepartmentDTO> list = new ArrayList<DepartmentDTO>();

                                // The connection is opened outside the try block, so only the code
                                // after it is covered by the finally that closes it.
                                Connection con = DbUtil.getConnection();             //Databaseとのconnectionを確立させるメソッド

                                DepartmentDAO depDao = new DepartmentDAO(con);

                                System.out.println("1:全検索 2:条件検索 それ以外:戻る");
                                String select = sc.nextLine();            //標準入力（キーボードでの入力）

                                try {
                                                //tryとfinallyとセットで使う！
                                                switch (select) {
                                                case "1":
                                                                list = depDao.selectAll();
                                                                break;
                                                case "2":
                                                {
                                                                String id = inputCheck("ID", true);
                                                                list = depDao.selectById(id);

                                                                if (list.size() == 0) {
                                                                                System.out.println("入力された値で情報がみつかりませんでした");
                                                                }

                                                }
                                                                break;
                                                default:
                                                                return;
                                                }

                                } finally {
                                                DbUtil.closeConnection(depDao.con);
                                }
                                // Reached only for choices 1 and 2, because the default branch
                                // returned earlier.
                                new Main().dispSelectDep(list);

                }

                /**
                 * Asks for the five fields in a fixed order. Only the department ID must be an
                 * integer; the other four accept any text that is not blank.
                 */
                public static void empInsert() throws NumberFormatException, ClassNotFoundException, SQLException {

                                Connection con = DbUtil.getConnection();

                                EmployeeDAO empDao = new EmployeeDAO(con);

                                try {
                                                String name = inputCheck("社員名", false);            //inputCheckモジュール参照
                                                String kana = inputCheck("フリガナ", false);
                                                String mail = inputCheck("メールアドレス", false);
                                                String pass = inputCheck("パスワード", false);
                                                String depId = inputCheck("部署ID", true);

                                                // All values, including the numeric department ID,
                                                // are handed to the DAO as Strings, in the order
                                                // they were asked for.
                                                empDao.empInsert(name, kana, mail, pass, depId);

                                                System.out.println("登録が完了しました");

                                } finally {
                                                DbUtil.closeConnection(empDao.con);
                                }
                }

                /**
                 * Asks only for the department name, which must not be blank, and passes it to the
                 * DAO to store.
                 */
                public static void depInsert() throws ClassNotFoundException, SQLException {

                                Connection con = DbUtil.getConnection();

                                DepartmentDAO depDao = new DepartmentDAO(con);

                                try {
                                                String depNm = inputCheck("部署名", false);

                                                depDao.depInsert(depNm);

                                                System.out.println("登録が完了しました");

                                } finally {
                                                DbUtil.closeConnection(depDao.con);
                                }

                }

                /**
                 * Looks the ID up first, so the user is never asked for new field values for an
                 * employee that does not exist. The early return still runs the finally block.
                 * Every field must be typed again; none keeps its old value automatically.
                 */
                public static void empUpdate() throws NumberFormatException, ClassNotFoundException, SQLException {

                                List<EmployeeDTO> list = new ArrayList<EmployeeDTO>();

                                Connection con = DbUtil.getConnection();

                                EmployeeDAO empDao = new EmployeeDAO(con);
                                try {
                                                String id = inputCheck("ID", true);
                                                // Only the size of the result matters here. The
                                                // employee's current values are not shown before the
                                                // new ones are asked for.
                                                list = empDao.selectById(id);

                                                if (list.size() == 0) {
                                                                System.out.println("入力された値で情報がみつかりませんでした");
                                                                return;
                                                }

                                                String name = inputCheck("社員名", false);
                                                String kana = inputCheck("フリガナ", false);
                                                String mail = inputCheck("メールアドレス", false);
                                                String pass = inputCheck("パスワード", false);
                                                String depId = inputCheck("部署ID", true);

                                                // The ID comes first, followed by the new values in
                                                // the same order as empInsert, with the department
                                                // ID last.
                                                empDao.empUpdate(id, name, kana, mail, pass, depId);

                                                System.out.println("更新が完了しました");

                                } finally {
                                                DbUtil.closeConnection(empDao.con);
                                }

                }

                /**
                 * Same lookup-then-edit flow as empUpdate, with only the name to change. Unlike
                 * empUpdate, it prints no completion message after the update.
                 */
                public static void depUpdate() throws ClassNotFoundException, SQLException {

                                List<DepartmentDTO> list = new ArrayList<DepartmentDTO>();

                                Connection con = DbUtil.getConnection();

                                DepartmentDAO depDao = new DepartmentDAO(con);

                                try {
                                                String id = inputCheck("ID", true);
                                                list = depDao.selectById(id);

                                                if (list.size() == 0) {
                                                                System.out.println("入力された値で情報がみつかりませんでした");
                                                                return;
                                                }

                                                String name = inputCheck("部署名", false);
                                                depDao.depUpdate(id, name);

                                } finally {
                                                DbUtil.closeConnection(depDao.con);
                                }

                }

                /**
                 * Deletes in three steps: check that the ID exists, ask for confirmation, then
                 * call the DAO. Both early returns leave the table unchanged and still close the
                 * connection.
                 */
                public static void empDelete() throws NumberFormatException, ClassNotFoundException, SQLException {

                                List<EmployeeDTO> list = new ArrayList<EmployeeDTO>();

                                Connection con = DbUtil.getConnection();

                                EmployeeDAO empDao = new EmployeeDAO(con);

                                try {
                                                String id = inputCheck("ID", true);
                                                list = empDao.selectById(id);

                                                if (list.size() == 0) {
                                                                System.out.println("入力された値で情報がみつかりませんでした");
                                                                return;
                                                }

                                                System.out.println("指定されたIDの情報を削除します？ Y/y");
                                                System.out.println("（Y/y以外の入力であればキャンセル）");
                                                // This line is read through the same shared Scanner,
                                                // so it must be a separate line of its own after the
                                                // ID line.
                                                String yY = sc.nextLine();

                                                // Only exactly "y" or "Y" goes ahead with the
                                                // delete. Answers such as "yes", " y" or an empty
                                                // line cancel it.
                                                if (!"y".equals(yY) && !"Y".equals(yY)) {
                                                                System.out.println("削除をキャンセルしました");
                                                                return;
                                                }

                                                empDao.empDelete(id);
                                                System.out.println("削除が完了しました");

                                } finally {
                                                DbUtil.closeConnection(empDao.con);
                                }
                }

                /**
                 * Same existence check and Y/y confirmation as empDelete, applied to the
                 * department table.
                 */
                public static void depDelete() throws ClassNotFoundException, SQLException {

                                List<DepartmentDTO> list = new ArrayList<DepartmentDTO>();

                                Connection con = DbUtil.getConnection();

                                DepartmentDAO depDao = new DepartmentDAO(con);

                                try {
                                                String id = inputCheck("ID", true);
                                                list = depDao.selectById(id);

                                                if (list.size() == 0) {
                                                                System.out.println("入力された値で情報がみつかりませんでした");
                                                                return;
                                                }

                                                System.out.println("指定されたIDの情報を削除します？ Y/y");
                                                System.out.println("（Y/y以外の入力であればキャンセル）");
                                                String yY = sc.nextLine();

                                                // Same rule as in empDelete: anything other than
                                                // exactly "y" or "Y" cancels the delete.
                                                if (!"y".equals(yY) && !"Y".equals(yY)) {
                                                                System.out.println("削除をキャンセルしました");
                                                                return;
                                                }

                                                depDao.depDelete(id);
                                                System.out.println("削除が完了しました");

                                } finally {
                                                DbUtil.closeConnection(depDao.con);
                                }
                }

                // サブロジック

                // 現在処理の対象となるテーブル名を出力する
                public static String targetTableName(int tblFlg) {

                                // The empty starting value is always replaced, because both
                                // branches below assign a name.
                                String rtnTblName = "";

                                // Uses the same rule as the dispatch in start: 0 means the
                                // employee table and any other value the department table.
                                if (tblFlg == 0) {
                                                rtnTblName = "社員テーブル";
                                } else {
                                                rtnTblName = "部署テーブル";
                                }

                                return rtnTblName;
                }

                /**
                 * When flg is true the value must also parse as an int. The method loops until the
                 * input passes the checks and never returns null. Examples: "   " prints the
                 * required message and asks again. With flg true, "abc" prints the numeric
                 * message; "-5" is returned. "2147483648" is out of int range and rejected, and "
                 * 12" is rejected because parseInt does not trim spaces.
                 */
                public static String inputCheck(String titleName, boolean flg) {

                                String str = null;

                                while (true) {

                                                System.out.println(titleName + "を入力してください");
                                                // The returned string is the raw line, not trimmed,
                                                // so text such as "Sales " reaches the DAO with its
                                                // trailing space.
                                                str = sc.nextLine();

                                                // The blank check is made on the trimmed text, so a
                                                // line of only spaces counts as empty.
                                                if (str.trim().length() == 0) {
                                                                System.out.println(titleName + "は入力必須です。");
                                                                continue;
                                                }

                                                // flgがtrueの場合は数値入力として処理する
                                                if (flg && (str.trim().length() > 0)) {

                                                                // Reached only when flg is true, and only for input
                                                                // that is not blank, since blank input already went
                                                                // back to the prompt.
                                                                try {
                                                                                // The parsed value is thrown away. The call only
                                                                                // checks that the text is a valid int, and the
                                                                                // caller keeps working with the String.
                                                                                Integer.parseInt(str);
                                                                } catch (NumberFormatException e) {
                                                                                System.out.println(titleName + "は数値入力です");
                                                                                continue;
                                                                }
                                                }
                                                // 数値入力の場合でも正常に整数へのキャストが可能であれば
                                                // strを返却する
                                                return str;
                                }
                }

                /**
                 * Prints one tab-separated line per row: ID, name, reading, mail, password,
                 * department ID. An empty list prints nothing. As an instance method it is called
                 * through a new Main.
                 */
                public void dispSelectEmp(List<EmployeeDTO> list) {

                                for (EmployeeDTO dto : list) {
                                                System.out.println(dto.getIdEmployee() + "\t" + dto.getNmEmployee() + "\t"
                                                                                + dto.getKnEmployee() + "\t" + dto.getMailAddress() + "\t"
                                                                                + dto.getPassword() + "\t" + dto.getIdDepartment());
                                }

                }

                /**
                 * Prints one tab-separated line per department with its ID and name. An empty list
                 * prints nothing.
                 */
                public void dispSelectDep(List<DepartmentDTO> list) {

                                for (DepartmentDTO dto : list) {
                                                System.out.println(dto.getIdDepartment() + "\t" + dto.getNmDepartment());
                                }

                }

}
