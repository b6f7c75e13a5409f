package com.tordarel.mybatis.repository.po;

public abstract class AbstractPOQueryCondition {

    /**
     * A condition with no criteria, for selecting without filtering.
     */
    public static final EmptyQueryCondition EMPTY = new EmptyQueryCondition();

    private static final class EmptyQueryCondition extends AbstractPOQueryCondition {

    }

}
