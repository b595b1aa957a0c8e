package com.qualetix.cloud.app.kinghonor.retrofit.resultemodel;

/**
 * 接口返回的 querys 内容，当前未读取任何字段
 */
public class PermiUser {
}
