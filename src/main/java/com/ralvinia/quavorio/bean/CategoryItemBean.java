/*
 * Option entry for a category picker, holding a type code, id, display name, a delete-button flag
 * and an optional server parameter. The two constructors differ only in whether serviceData is
 * set.
 */
package com.ralvinia.quavorio.bean;

/**
 * 分类选项
 */
public class CategoryItemBean{
    /**
     * 本地榜单词：11    线上岗位词：12
     */
    public int type;
    /**
     * 参数id
     */
    public String id;
    /**
     * 选项中文名称
     */
    public String name;
    /**
     * 是否显示删除按钮
     */
    public boolean isShow;
    /**
     * 服务端用到的参数  城市单只有对应城市编码
     */
    public String serviceData;

    /**
     * Leaves serviceData null and isShow false.
     */
    public CategoryItemBean(int type, String id, String name) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public CategoryItemBean(int type, String id, String name,String serviceData) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.serviceData = serviceData;
    }
}
