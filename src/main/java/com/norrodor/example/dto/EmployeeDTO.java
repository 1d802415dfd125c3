/*
 * Holds one employee row as filled by EmployeeDAO.toList: two int IDs and four strings, each with
 * a plain getter and setter. Unset ints stay 0 and unset strings stay null.
 */
package com.norrodor.example.dto;

// 社員テーブル（employee）の1行
public class EmployeeDTO {
                /**
                 * Read back from id_employee. Inserts do not use it, because the database assigns
                 * the ID.
                 */
                private int idEmployee;
                private String nmEmployee;
                private String knEmployee;
                private String mailAddress;
                /**
                 * Carries the password column value as read by toList and as written by empInsert
                 * and empUpdate.
                 */
                private String password;
                /**
                 * The department ID is kept as a bare int with no DepartmentDTO attached.
                 * EmployeeTest expects it as the last tab-separated field of a listed row.
                 */
                private int idDepartment;

                public int getIdEmployee() {
                                return idEmployee;
                }

                public void setIdEmployee(int idEmployee) {
                                this.idEmployee = idEmployee;
                }

                public String getNmEmployee() {
                                return nmEmployee;
                }

                public void setNmEmployee(String nmEmployee) {
                                this.nmEmployee = nmEmployee;
                }

                public String getKnEmployee() {
                                return knEmployee;
                }

                public void setKnEmployee(String knEmployee) {
                                this.knEmployee = knEmployee;
                }

                public String getMailAddress() {
                                return mailAddress;
                }

                public void setMailAddress(String mailAddress) {
                                this.mailAddress = mailAddress;
                }

                public String getPassword() {
                                return password;
                }

                public void setPassword(String password) {
                                this.password = password;
                }

                public int getIdDepartment() {
                                return idDepartment;
                }

                public void setIdDepartment(int idDepartment) {
                                this.idDepartment = idDepartment;
                }
}
