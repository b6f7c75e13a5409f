package com.tordarel.mybatis.repository.mapper;

import com.tordarel.mybatis.repository.po.AbstractPOQueryCondition;
import com.tordarel.mybatis.repository.po.BasePO;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

public interface CrudMapper<T extends BasePO<PK>, PK> extends BaseMapper {

    /**
     * 根据主键删除 多个
     * @param ids 主键
     * @return the int
     */
    int deleteByPrimaryKey(@NotEmpty PK... ids);

    /**
     * 批量插入
     * @param pos 插入的对象
     * @return the int
     */
    int insert(@NotEmpty T... pos);

    /**
     * 根据主键查询
     * @param id 主键
     * @return the t
     */
    T selectByPrimaryKey(@NotNull PK id);

    /**
     * 根据条件查询
     * @param condition 条件
     * @return the list
     */
    List<T> selectByCondition(AbstractPOQueryCondition condition);

    /**
     * 根据主键选择性更新
     * @param po 主键不能为null
     * @return the int
     */
    int updateByPrimaryKeySelective(@NotNull T po);

    /**
     * 根据主键更新
     * @param po 主键不能为null
     * @return the int
     */
    int updateByPrimaryKey(@NotNull T po);

}
