/*
 * Reads and writes rows of the department table through the JDBC connection handed to the
 * constructor, which every method shares but none closes. Each method prepares its own statement
 * in try-with-resources, binds parameters and runs it. The two selects pass their statement to
 * toList, which copies every result row into a DepartmentDTO before the statement closes. Methods
 * that take an ID as a String convert it with Integer.parseInt, so the caller must already have
 * checked that it is numeric.
 */
package com.norrodor.example.dao;

import com.norrodor.example.dto.DepartmentDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// 部署テーブル（department）への操作。connectionを閉じるのは呼び出し側（Main）
public class DepartmentDAO {
                /**
                 * Shared by all methods and set once by the constructor; it stays open so the
                 * caller can reuse it across many calls.
                 */
                public Connection con;

                public DepartmentDAO(Connection con) {
                                this.con = con;
                }

                // 全件を部署ID順に取得する
                public List<DepartmentDTO> selectAll() throws SQLException {
                                // Ordering by id_department fixes the listing order the tests
                                // check, for example 1 営業部 before 2 開発部.
                                String sql = "SELECT id_department, nm_department FROM department ORDER BY id_department";
                                try (PreparedStatement ps = con.prepareStatement(sql)) {
                                                // toList builds the whole list before returning, so
                                                // the rows are still available after this try closes
                                                // the statement.
                                                return toList(ps);
                                }
                }

                // 指定IDの行を取得する（なければ空のリスト）
                public List<DepartmentDTO> selectById(String id) throws SQLException {
                                String sql = "SELECT id_department, nm_department FROM department WHERE id_department = ?";
                                try (PreparedStatement ps = con.prepareStatement(sql)) {
                                                // Integer.parseInt throws NumberFormatException for
                                                // text such as "abc". That exception is unchecked,
                                                // not an SQLException, so it passes straight out of
                                                // this method.
                                                ps.setInt(1, Integer.parseInt(id));
                                                return toList(ps);
                                }
                }

                public void depInsert(String nmDepartment) throws SQLException {
                                // Only the name is inserted and id_department is left for the
                                // database to assign; after truncation the first two inserts get 1
                                // and 2.
                                try (PreparedStatement ps = con.prepareStatement("INSERT INTO department (nm_department) VALUES (?)")) {
                                                ps.setString(1, nmDepartment);
                                                ps.executeUpdate();
                                }
                }

                public void depUpdate(String id, String nmDepartment) throws SQLException {
                                try (PreparedStatement ps = con.prepareStatement("UPDATE department SET nm_department = ? WHERE id_department = ?")) {
                                                ps.setString(1, nmDepartment);
                                                ps.setInt(2, Integer.parseInt(id));
                                                // The count of changed rows is ignored, so an ID
                                                // that matches nothing ends without error and
                                                // without effect.
                                                ps.executeUpdate();
                                }
                }

                public void depDelete(String id) throws SQLException {
                                try (PreparedStatement ps = con.prepareStatement("DELETE FROM department WHERE id_department = ?")) {
                                                ps.setInt(1, Integer.parseInt(id));
                                                ps.executeUpdate();
                                }
                }

                // 検索結果をDTOのリストに詰め替える
                private List<DepartmentDTO> toList(PreparedStatement ps) throws SQLException {
                                List<DepartmentDTO> list = new ArrayList<DepartmentDTO>();
                                // If the query matches no rows, the loop never runs and the caller
                                // gets an empty list, never null.
                                try (ResultSet rs = ps.executeQuery()) {
                                                while (rs.next()) {
                                                                DepartmentDTO dto = new DepartmentDTO();
                                                                dto.setIdDepartment(rs.getInt("id_department"));
                                                                dto.setNmDepartment(rs.getString("nm_department"));
                                                                list.add(dto);
                                                }
                                }
                                return list;
                }
}
