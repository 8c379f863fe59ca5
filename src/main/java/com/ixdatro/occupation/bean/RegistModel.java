package com.ixdatro.occupation.bean;

/**
 * register 的返回
 */
public class RegistModel extends CommonModel {
}
