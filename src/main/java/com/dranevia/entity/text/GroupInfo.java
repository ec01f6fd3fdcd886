package com.dranevia.entity.text;

/**
 * ListView 列表实体类
 */
public class GroupInfo extends BaseInfo {
}
