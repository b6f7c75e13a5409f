/*
 * Base persistent object holding a generic primary key, a status, creator and updater ids with
 * their times, and remarks. Each getter and setter reads or writes its field directly with no
 * checks, so the validation limits apply only where a bean validator runs on the object.
 */
package com.tordarel.mybatis.repository.po;

import com.tordarel.mybatis.repository.constants.Constants;

import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

/**
 * Status starts as Constants.NORMAL (1), so a new object counts as normal unless set otherwise. It
 * must stay within -128 to 127, and remarks within 255 characters.
 */
@SuppressWarnings("unused")
public class BasePO<PK> {

    /**
     * 主键
     */
    private PK id;
    /**
     * 状态
     */
    @Max(127)
    @Min(-128)
    private Integer status = Constants.NORMAL;
    /**
     * 创建者id
     */
    private Object createBy;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改者
     */
    private Object updateBy;
    /**
     * 修改时间
     */
    private Date updateTime;
    /**
     * 备注
     */
    @Size(max = 255)
    private String remarks;

    /**
     * Subclasses fix the key type PK, and CrudMapper uses the same type for its key parameters.
     */
    public PK getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setId(PK id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Creator and updater ids are untyped Object, matching the return type of UserContext.getId.
     */
    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
