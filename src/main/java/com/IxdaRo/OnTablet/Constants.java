/*
 * Holds fixed app settings: base service URLs, a service ID, a license-check switch, and the
 * "#,##0" integer pattern, which shows 12345 as "12,345".
 */
package com.IxdaRo.OnTablet;

final class Constants {
    static final String SERVER="http://api.example/services/On_Tablet/";
    static final String Common_Services_Server="http://api.example/services/Common/";
    static final String Service_ID="Menu_On_Tablet";

    // License Control Switch
    static final boolean Check_License=true;

    /**
     * Integer Format
     */
    final static String Integer_Format = "#,##0";

}
