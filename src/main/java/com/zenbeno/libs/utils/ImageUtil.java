package com.zenbeno.libs.utils;

/**
 * 图片工具类
 */
public class ImageUtil {

}
