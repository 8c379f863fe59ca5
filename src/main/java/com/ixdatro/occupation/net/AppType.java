package com.ixdatro.occupation.net;

/**
 * Chooses the backend address in Api.getApiIp, which needs a case for every constant.
 */
public enum AppType {
    DEVELOP,//开发
    TEST,//测试
    NORMAL//上线
}
