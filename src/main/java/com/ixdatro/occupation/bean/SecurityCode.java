package com.ixdatro.occupation.bean;

/**
 * getSecurityCode 的返回，只显示 message
 */
public class SecurityCode extends CommonModel {
}
