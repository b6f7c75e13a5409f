/*
 * Integration tests that run the example mapper against the configured database and check
 * auto-configuration, validation, transactions, startup timing and BasePO constraints. Most tests
 * share one context and one table, and each removes or rolls back its rows, because crud counts
 * every row through the EMPTY condition. Each test uses its own id range, such as 11 to 13 or 21,
 * so leftover rows are easy to spot.
 */
package com.tordarel.mybatis.example;

import static com.tordarel.mybatis.example.ExampleApplication.po;
import static com.tordarel.mybatis.repository.po.AbstractPOQueryCondition.EMPTY;
import static org.junit.jupiter.api.Assertions.*;

import com.tordarel.mybatis.repository.constants.Constants;
import com.tordarel.mybatis.repository.sort.annotation.SortField;
import com.tordarel.mybatis.repository.spi.UserContext;
import com.zaxxer.hikari.HikariDataSource;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.validation.ConstraintViolationException;
import javax.validation.Validator;

import org.h2.tools.Server;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = {ExampleApplication.class, TordarelMybatisTests.Inserter.class})
class TordarelMybatisTests {

    @Autowired
    ExampleMapper mapper;

    @Test
    void autoConfigurationLoadsDefaults(@Autowired Environment environment, @Autowired UserContext userContext) {
        assertEquals("com.zaxxer.hikari.HikariDataSource", environment.getProperty("spring.datasource.type"));
        // With no bean of its own, the default UserContext has no user id.
        assertNull(userContext.getId());
    }

    @Test
    void applicationUserContextWins() {
        // Starts a separate context, so the shared test context keeps the default UserContext.
        try (ConfigurableApplicationContext context = SpringApplication.run(
                new Class<?>[] {ExampleApplication.class, OwnUserContext.class}, new String[0])) {
            assertTrue(context.getBean(UserContext.class) instanceof OwnUserContext);
        }
    }

    @Test
    void crud() {
        ExamplePO pear = po(12L, "pear");
        pear.setRemarks("ripe");
        assertEquals(3, mapper.insert(po(11L, "apple"), pear, po(13L, "apple")));
        // The selective update sets only the name, so the remarks "ripe" from the insert remain.
        assertEquals(1, mapper.updateByPrimaryKeySelective(po(12L, "plum")));
        ExamplePO plum = mapper.selectByPrimaryKey(12L);
        assertEquals("plum", plum.getName());
        assertEquals("ripe", plum.getRemarks());
        plum.setRemarks(null);
        // The full update writes the null remarks too, which clears the column.
        assertEquals(1, mapper.updateByPrimaryKey(plum));
        assertNull(mapper.selectByPrimaryKey(12L).getRemarks());
        // Counts all rows, so this holds only if the other tests left the table empty.
        assertEquals(3, mapper.selectByCondition(EMPTY).size());
        assertEquals(2, mapper.selectByCondition(new ExampleCondition("apple")).size());
        assertEquals(3, mapper.deleteByPrimaryKey(11L, 12L, 13L));
        assertTrue(mapper.selectByCondition(EMPTY).isEmpty());
    }

    @Test
    void mapperParametersAreValidated() {
        mapper.insert(po(21L, "kept"));
        // Calls with no arguments or a null argument are rejected before any SQL runs; the row
        // inserted above shows nothing else was touched.
        assertThrows(ConstraintViolationException.class, () -> mapper.deleteByPrimaryKey());
        assertThrows(ConstraintViolationException.class, () -> mapper.insert());
        assertThrows(ConstraintViolationException.class, () -> mapper.selectByPrimaryKey(null));
        assertThrows(ConstraintViolationException.class, () -> mapper.updateByPrimaryKey(null));
        assertEquals("kept", mapper.selectByCondition(EMPTY).get(0).getName());
        // Removes row 21 so crud sees an empty table.
        mapper.deleteByPrimaryKey(21L);
    }

    @Test
    void failedTransactionLeavesNoRow(@Autowired Inserter inserter) {
        // The exception thrown after the insert rolls the transaction back, so row 31 never
        // becomes visible.
        assertThrows(IllegalStateException.class, inserter::insertThenFail);
        assertNull(mapper.selectByPrimaryKey(31L));
    }

    @Test
    void startupWaitsForDatabase() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket frees it again for H2.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Server server = Server.createTcpServer("-tcpPort", String.valueOf(port));
        // This connection keeps the in-memory database "wait" and its schema alive until the block
        // ends, since H2 drops an in-memory database once its last connection closes.
        try (Connection keep = DriverManager.getConnection("jdbc:h2:mem:wait;INIT=RUNSCRIPT FROM 'classpath:schema.sql'")) {
            // The TCP server starts one second later, so the context must start before the
            // database is reachable and then still connect.
            Executors.newSingleThreadScheduledExecutor().schedule(server::start, 1, TimeUnit.SECONDS);
            try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class,
                    "--spring.datasource.url=jdbc:h2:tcp://localhost:" + port + "/mem:wait", "--spring.sql.init.mode=never")) {
                assertTrue(context.getBean(HikariDataSource.class).isRunning());
                // The insert goes to the "wait" database, not the shared one, so it needs no
                // cleanup.
                assertEquals(1, context.getBean(ExampleMapper.class).insert(po(41L, "late")));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    void basePO(@Autowired Validator validator) {
        ExamplePO po = new ExamplePO();
        assertEquals(Constants.NORMAL, po.getStatus());
        // 127 passes and 128 gives one violation, which sets the upper status bound.
        po.setStatus(127);
        assertTrue(validator.validate(po).isEmpty());
        po.setStatus(128);
        assertEquals(1, validator.validate(po).size());
        po.setStatus(-129);
        // Status -129 and a 256-character remarks string each add one violation, so the count is
        // 2.
        po.setRemarks(new String(new char[256]));
        assertEquals(2, validator.validate(po).size());
        assertArrayEquals(new String[] {"id"}, ExamplePO.class.getAnnotation(SortField.class).value());
    }

    // The call must come from outside this class so the transaction proxy wraps it.
    static class Inserter {

        @Autowired
        ExampleMapper mapper;

        @Transactional
        public void insertThenFail() {
            mapper.insert(po(31L, "rolled back"));
            throw new IllegalStateException("rolled back");
        }
    }

    // Adds no methods, so its presence as a bean is the only thing the test checks.
    static class OwnUserContext implements UserContext {

    }
}
