/*
 * Holds the QuickSDK product code and key as static strings; the test matches the init log against
 * the code.
 */
package com.drarotia.pricessdemo;

//应用配置
public class AppConfig {

    //QuickSDK 产品参数，正式值在渠道后台获取，此处为占位值
    public static String QuickProductCode = "QUICK_PRODUCT_CODE";
    public static String QuickProductKey = "QUICK_PRODUCT_KEY";
}
