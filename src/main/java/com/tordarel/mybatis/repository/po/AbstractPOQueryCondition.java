package com.tordarel.mybatis.repository.po;

public abstract class AbstractPOQueryCondition {

    /**
     * EMPTY is null, so using it passes no condition object at all.
     */
    public static final EmptyQueryCondition EMPTY = null;

    private static final class EmptyQueryCondition extends AbstractPOQueryCondition {

    }

}
