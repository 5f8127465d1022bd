/*
 * Global constants: debug switch, log tag and developer contact values.
 */
package com.zenbeno.libs;

/**
 * 全局宏定义
 */
public class Configure {

    public static final boolean DEBUG = true;//调试模式开关
    public static final String DEBUG_TAG = "HycLibs";//LOG标记符号
    public static final String DEVELOPER_EMAIL = "developer@example.com";//开发者Email
    public static final long DEVELOPER_QQ = 949301606L;//开发者QQ

}
