/*
 * Reads and writes rows of the employee table on the connection given to the constructor, which
 * the class shares across calls and never closes. Both selects use the same COLUMNS list and hand
 * their statement to toList, which maps each row by column name into an EmployeeDTO. The write
 * methods bind every value in the order of their SQL placeholders. String IDs, including the
 * department ID, go through Integer.parseInt, so non-numeric input must be rejected before these
 * methods are called.
 */
package com.norrodor.example.dao;

import com.norrodor.example.dto.EmployeeDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// 社員テーブル（employee）への操作。connectionを閉じるのは呼び出し側（Main）
public class EmployeeDAO {
                public Connection con;

                /**
                 * Column list shared by both selects. toList reads these same names, so a new
                 * column must be added both here and in toList.
                 */
                private static final String COLUMNS = "id_employee, nm_employee, kn_employee, mail_address, password, id_department";

                public EmployeeDAO(Connection con) {
                                this.con = con;
                }

                // 全件を社員ID順に取得する
                public List<EmployeeDTO> selectAll() throws SQLException {
                                // Sorting by id_employee gives the order the tests expect, with
                                // employee 1 printed before employee 2.
                                try (PreparedStatement ps = con.prepareStatement("SELECT " + COLUMNS + " FROM employee ORDER BY id_employee")) {
                                                return toList(ps);
                                }
                }

                // 指定IDの行を取得する（なければ空のリスト）
                public List<EmployeeDTO> selectById(String id) throws SQLException {
                                try (PreparedStatement ps = con.prepareStatement("SELECT " + COLUMNS + " FROM employee WHERE id_employee = ?")) {
                                                ps.setInt(1, Integer.parseInt(id));
                                                // The list is filled before the try closes the
                                                // statement; an unknown ID yields an empty list.
                                                return toList(ps);
                                }
                }

                public void empInsert(String name, String kana, String mail, String pass, String depId) throws SQLException {
                                // id_employee is not listed, so the database assigns it; the tests
                                // expect IDs 1 and 2 after truncation.
                                String sql = "INSERT INTO employee (nm_employee, kn_employee, mail_address, password, id_department) VALUES (?, ?, ?, ?, ?)";
                                try (PreparedStatement ps = con.prepareStatement(sql)) {
                                                ps.setString(1, name);
                                                ps.setString(2, kana);
                                                ps.setString(3, mail);
                                                ps.setString(4, pass);
                                                // depId is parsed here as well, so a non-numeric
                                                // department ID throws NumberFormatException before
                                                // anything is executed.
                                                ps.setInt(5, Integer.parseInt(depId));
                                                ps.executeUpdate();
                                }
                }

                public void empUpdate(String id, String name, String kana, String mail, String pass, String depId) throws SQLException {
                                // Every column is overwritten, so callers must pass all current
                                // values, not only the ones that changed.
                                String sql = "UPDATE employee SET nm_employee = ?, kn_employee = ?, mail_address = ?, password = ?, id_department = ? WHERE id_employee = ?";
                                try (PreparedStatement ps = con.prepareStatement(sql)) {
                                                ps.setString(1, name);
                                                ps.setString(2, kana);
                                                ps.setString(3, mail);
                                                ps.setString(4, pass);
                                                ps.setInt(5, Integer.parseInt(depId));
                                                // Index 6 is the WHERE key, because the placeholders
                                                // list the five SET columns first and then
                                                // id_employee.
                                                ps.setInt(6, Integer.parseInt(id));
                                                // The updated-row count is not checked, so a missing
                                                // ID changes nothing and raises nothing.
                                                ps.executeUpdate();
                                }
                }

                public void empDelete(String id) throws SQLException {
                                try (PreparedStatement ps = con.prepareStatement("DELETE FROM employee WHERE id_employee = ?")) {
                                                ps.setInt(1, Integer.parseInt(id));
                                                ps.executeUpdate();
                                }
                }

                // 検索結果をDTOのリストに詰め替える
                private List<EmployeeDTO> toList(PreparedStatement ps) throws SQLException {
                                List<EmployeeDTO> list = new ArrayList<EmployeeDTO>();
                                // The ResultSet is closed here; the statement itself is closed by
                                // the caller's try-with-resources.
                                try (ResultSet rs = ps.executeQuery()) {
                                                while (rs.next()) {
                                                                EmployeeDTO dto = new EmployeeDTO();
                                                                dto.setIdEmployee(rs.getInt("id_employee"));
                                                                dto.setNmEmployee(rs.getString("nm_employee"));
                                                                dto.setKnEmployee(rs.getString("kn_employee"));
                                                                dto.setMailAddress(rs.getString("mail_address"));
                                                                dto.setPassword(rs.getString("password"));
                                                                // getInt returns 0 when the column is SQL NULL, so
                                                                // the DTO cannot tell a missing department from
                                                                // department ID 0.
                                                                dto.setIdDepartment(rs.getInt("id_department"));
                                                                list.add(dto);
                                                }
                                }
                                return list;
                }
}
