/*
 * Query condition that carries a name to filter rows by.
 */
package com.tordarel.mybatis.example;

import com.tordarel.mybatis.repository.po.AbstractPOQueryCondition;

public class ExampleCondition extends AbstractPOQueryCondition {

    private final String name;

    public ExampleCondition(String name) {
        this.name = name;
    }
}
