/*
 * Holds one department row as filled by DepartmentDAO.toList, with an int ID and a name; until
 * they are set, the ID is 0 and the name is null.
 */
package com.norrodor.example.dto;

// 部署テーブル（department）の1行
public class DepartmentDTO {
                private int idDepartment;
                private String nmDepartment;

                public int getIdDepartment() {
                                return idDepartment;
                }

                public void setIdDepartment(int idDepartment) {
                                this.idDepartment = idDepartment;
                }

                public String getNmDepartment() {
                                return nmDepartment;
                }

                public void setNmDepartment(String nmDepartment) {
                                this.nmDepartment = nmDepartment;
                }
}
