package com.tordarel.mybatis.repository.spi;

/**
 * Overrides nothing, so getId always returns null.
 */
class DefaultUserContext implements UserContext {


}
