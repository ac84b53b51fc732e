/*
 * Key names for stored environment, config, retargeting and clicks data.
 */
package core;

public class StorageKeys {
    public static String environmentKey = "environment";
    public static String configDataKey = "configData";
    public static String retargetingDataKey = "retargetingData";
    public static String clicksDataKey = "clicksData";
}
