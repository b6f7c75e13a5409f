/*
 * Supplies the current user's id; by default it returns null.
 */
package com.tordarel.mybatis.repository.spi;

public interface UserContext {

    default Object getId() {
        return null;
    }

}
