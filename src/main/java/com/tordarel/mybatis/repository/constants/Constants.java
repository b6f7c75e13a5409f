/*
 * Integer status codes; BasePO starts its status at NORMAL.
 */
package com.tordarel.mybatis.repository.constants;

public class Constants {

	public static final int NORMAL = 1;
	public static final int INVALID = 0;
}
