package com.ixdatro.occupation.bean.enums;

/**
 * Verification-code purposes. getSecurityCode takes its code type as a String, not as this enum.
 */
public enum CodeType {
    /** 注册验证码*/
    REGISTER,
    /** 忘记密码验证码 */
    FIND_PASSWORD,
    /** 仅支持手机验证码登录验证码 */
    LOGIN_ONLY_MOBILE,
    /** 绑定手机验证码 */
    BIND_MOBILE,
    /** 绑定账号验证码 */
    BIND_ACCOUNT,
    /** 更换手机验证码 */
    RESET_MOBILE
}
