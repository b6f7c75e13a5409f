CREATE TABLE IF NOT EXISTS example (
    id BIGINT PRIMARY KEY,
    name VARCHAR(64),
    status TINYINT,
    create_by BIGINT,
    create_time DATETIME,
    update_by BIGINT,
    update_time DATETIME,
    remarks VARCHAR(255)
);
