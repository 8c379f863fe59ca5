package com.ixdatro.occupation.bean;

/**
 * 简历相关上传、删除的返回
 */
public class CommonResult extends CommonModel {
}
