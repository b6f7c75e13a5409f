/*
 * Spring configuration that holds up startup until the Hikari data source can hand out a
 * connection, and registers a fallback user context. It loads classpath defaults from
 * default-datasource.properties, runs after the MyBatis auto-configuration and turns on
 * class-based transaction proxies.
 */
package com.tordarel.mybatis.autoconfigure;

import com.tordarel.mybatis.repository.spi.DefaultUserContext;
import com.tordarel.mybatis.repository.spi.UserContext;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.SQLException;
import java.time.Duration;

import org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.retry.support.RetryTemplate;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@PropertySource(value = {"classpath:default-datasource.properties"})
@AutoConfigureAfter(MybatisAutoConfiguration.class)
@EnableTransactionManagement(proxyTargetClass = true)
public class TordarelMybatisAutoConfiguration implements InitializingBean {

    private final ApplicationContext applicationContext;

    private void dataSourceInit() {
        HikariDataSource hikariDataSource = applicationContext.getBean(HikariDataSource.class);
        // A pool that already reports running needs no check, so the retry loop is skipped.
        if (hikariDataSource.isRunning()) {
            return;
        }
        // retry forever until a connection can be obtained, backing off exponentially up to one minute
        RetryTemplate retryTemplate = RetryTemplate.builder()
                .infiniteRetry()
                .exponentialBackoff(Duration.ofSeconds(2).toMillis(), 2, Duration.ofMinutes(1).toMillis())
                .build();
        // The waits between attempts grow 2 s, 4 s, 8 s, 16 s, 32 s, then hold at 60 s. The
        // execute call blocks context startup until a connection opens.
        retryTemplate.execute(context -> {
            // Opening and at once closing a connection proves the database is reachable without
            // keeping a pooled connection checked out.
            try (Connection ignored = hikariDataSource.getConnection()) {
            } catch (SQLException e) {
                // RetryTemplate counts a failed attempt only when an exception is thrown. The
                // retry count starts at zero, so the first failure reports attempt 1.
                throw new RuntimeException(String.format("Datasource Init Error attempt %d times ,Because %s",
                        context.getRetryCount() + 1, e.getMessage()));
            }
            return 0;
        });

    }

    // Built only when no other UserContext bean exists, so an application can supply its own.
    @Bean
    @ConditionalOnMissingBean
    public UserContext userContext() {
        return new DefaultUserContext();
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        this.dataSourceInit();
    }

    public TordarelMybatisAutoConfiguration(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}
