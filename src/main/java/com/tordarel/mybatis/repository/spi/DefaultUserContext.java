/*
 * UserContext with no overrides, so getId returns null.
 */
package com.tordarel.mybatis.repository.spi;

public class DefaultUserContext implements UserContext {


}
