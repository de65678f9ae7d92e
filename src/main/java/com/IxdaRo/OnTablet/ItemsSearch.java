/*
 * Holds one menu item as shown by ItemsAdapter. The flag setters take strings and store true only
 * for "True", ignoring case; any other text, such as "1" or "yes", gives false. The price is
 * parsed from a string with a fallback of zero. It is formatted on demand with a currency pattern
 * and abbreviation that are set separately.
 */
package com.IxdaRo.OnTablet;

import android.util.Log;

import java.text.DecimalFormat;

class ItemsSearch {

    private int Rec_ID;
    private String Menu_Category_Name;
    private int Menu_Item_ID;
    private String Menu_Item_Name;
    private String Menu_Item_Desc;
    private int Menu_Preparation_Period;
    private boolean Menu_Show_New_Meal;
    private boolean Menu_Show_Special;
    private boolean Menu_Show_Image;
    private String Menu_Image_FileName;
    private boolean Menu_Show_Video;
    private String Menu_Video_FileName;
    private boolean Menu_Active_Promotion;
    private double Menu_Item_Price;
    private boolean Menu_isFiller;

    //Used for Price String
    private String Currency_String_Format;
    private String Currency_Abbreviations;

    int getRec_ID() {
        return Rec_ID;
    }

    void setRec_ID(int rec_ID) {
        Rec_ID = rec_ID;
    }

    String getMenu_Category_Name() {
        return Menu_Category_Name;
    }

    void setMenu_Category_Name(String mCPL) {
        Menu_Category_Name = mCPL;
    }

    public String getMenu_Item_Desc() {
        return Menu_Item_Desc;
    }

    public void setMenu_Item_Desc(String menu_Item_Desc) {
        Menu_Item_Desc = menu_Item_Desc;
    }

    int getMenu_Item_ID() {
        return Menu_Item_ID;
    }

    void setMenu_Item_ID(int mItemID) {
        Menu_Item_ID = mItemID;
    }

    String getMenu_Item_Name() {
        return Menu_Item_Name;
    }

    void setMenu_Item_Name(String mIN) {
        Menu_Item_Name = mIN;
    }

    boolean getMenu_Show_New_Meal() {
        return Menu_Show_New_Meal;
    }

    /**
     * A null argument throws, because equalsIgnoreCase is called on it; the other flag setters
     * work the same way.
     */
    void setMenu_Show_New_Meal(String mSNM) {
        Menu_Show_New_Meal = mSNM.equalsIgnoreCase("True");
    }

    boolean getMenu_Show_Special() {
        return Menu_Show_Special;
    }

    void setMenu_Show_Special(String mSS) {
        Menu_Show_Special = mSS.equalsIgnoreCase("True");
    }

    int getMenu_Preparation_Period() {
        return Menu_Preparation_Period;
    }

    void setMenu_Preparation_Period(int mPP) {
        Menu_Preparation_Period = mPP;
    }

    boolean getMenu_Show_Image() {
        return Menu_Show_Image;
    }

    void setMenu_Show_Image(String mSI) {
        Menu_Show_Image = mSI.equalsIgnoreCase("True");
    }

    String getMenu_Image_FileName() {
        return Menu_Image_FileName;
    }

    void setMenu_Image_FileName(String mIFN) {
        Menu_Image_FileName = mIFN;
    }

    String getMenu_Video_FileName() {
        return Menu_Video_FileName;
    }

    void setMenu_Video_FileName(String mVFN) {
        Menu_Video_FileName = mVFN;
    }

    boolean getMenu_Show_Video() {
        return Menu_Show_Video;
    }

    void setMenu_Show_Video(String mSV) {
        Menu_Show_Video = mSV.equalsIgnoreCase("True");
    }

    boolean getMenu_Active_Promotion() {
        return Menu_Active_Promotion;
    }

    void setMenu_Active_Promotion(String mAP) {
        Menu_Active_Promotion = mAP.equalsIgnoreCase("True");
    }

    double getMenu_Item_Price_Double() {
        return Menu_Item_Price;
    }

    String getMenu_Item_Price_String() {
        // The pattern uses the default locale's symbols. For example, the pattern "#,##0.00" with
        // price 12.5 and abbreviation "EUR" gives "12.50 EUR".
        DecimalFormat df = new DecimalFormat(Currency_String_Format);

        return df.format(Menu_Item_Price) + " " + Currency_Abbreviations;
    }

    /**
     * A string that cannot be parsed is logged and stored as 0.0. A null string throws
     * NullPointerException from parseDouble, which this catch does not handle.
     */
    void setMenu_Item_Price(String mIP) {

        try {
            Menu_Item_Price = Double.parseDouble(mIP);
        }catch (NumberFormatException e) {
            Log.d("Price", "Converting Error");
            Menu_Item_Price = 0.00d;
        }
    }

    public boolean getMenu_isFiller() {
        return Menu_isFiller;
    }

    public void setMenu_isFiller(String Menu_isFiller) {
        this.Menu_isFiller = Menu_isFiller.equalsIgnoreCase("True");
    }

    public void setCurrency_Abbreviations(String Currency_Abbreviations){
        this.Currency_Abbreviations = Currency_Abbreviations;
    }

    public void setCurrency_String_Format(String Currency_String_Format){
        this.Currency_String_Format = Currency_String_Format;
    }

    public String getCurrency_Abbreviations() {
        return Currency_Abbreviations;
    }
}
