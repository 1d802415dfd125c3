-- mariadb -u root < src/main/resources/schema.sql で作成する（何度実行してもよい）
CREATE DATABASE IF NOT EXISTS example CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'example'@'localhost' IDENTIFIED BY 'example';
GRANT ALL PRIVILEGES ON example.* TO 'example'@'localhost';
-- skip-name-resolveのサーバーでは、TCPでのlocalhost接続は127.0.0.1のユーザーとして扱われる
CREATE USER IF NOT EXISTS 'example'@'127.0.0.1' IDENTIFIED BY 'example';
GRANT ALL PRIVILEGES ON example.* TO 'example'@'127.0.0.1';

USE example;

-- 部署テーブル
CREATE TABLE IF NOT EXISTS department (
    id_department INT AUTO_INCREMENT PRIMARY KEY,
    nm_department VARCHAR(100) NOT NULL
);

-- 社員テーブル
CREATE TABLE IF NOT EXISTS employee (
    id_employee INT AUTO_INCREMENT PRIMARY KEY,
    nm_employee VARCHAR(100) NOT NULL,
    kn_employee VARCHAR(100) NOT NULL,
    mail_address VARCHAR(255) NOT NULL,
    password VARCHAR(100) NOT NULL,
    id_department INT NOT NULL
);
