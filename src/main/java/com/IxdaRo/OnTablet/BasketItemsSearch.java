package com.IxdaRo.OnTablet;

import android.util.Log;

import java.text.DecimalFormat;

/**
 * One tbl_Basket row, filled by BasketActivity. The price and total are kept as doubles and
 * formatted for display.
 */
class BasketItemsSearch {

    /*
    Representation of a single item in the basket
     */

    /**
     * Rec_ID
     */
    private int Rec_ID;
    /**
     * Menu_Item_ID
     */
    private int Menu_Item_ID;
    /**
     * Menu_Item_Name
     */
    private String Menu_Item_Name;
    /**
     * Ordered_Item_AddOns_Names
     */
    private String Ordered_Item_AddOns_Names;
    /**
     * Ordered_Item_Instructions
     */
    private String Ordered_Item_Instructions;
    /**
     * Ordered_Item_Qty
     */
    private int Ordered_Item_Qty;
    /**
     * Ordered_Item_Total_Double
     */
    private double Ordered_Item_Total_Double;
    /**
     * Ordered_Item_Price_Double
     */
    private double Ordered_Item_Price_Double;
    /**
     * A DecimalFormat pattern. It must be set before the price or total string getters run, since
     * both build a formatter from it.
     */
    private String Currency_String_Format;

    /**
     * Returns the basket item's database record ID
     *
     * @return the basket item's database record ID
     */
    int getRec_ID()
    {
        return Rec_ID;
    }

    /**
     * Sets the basket item's database record ID
     *
     * @param Rec_ID the basket item's database record ID
     */
    void setRec_ID(int Rec_ID)
    {
        this.Rec_ID = Rec_ID;
    }

    /**
     * Returns Menu_Item_ID
     *
     * @return Menu_Item_ID
     */
    public int getMenu_Item_ID(){
        return Menu_Item_ID;
    }

    /**
     * Sets Menu_Item_ID
     * @param Menu_Item_ID  Menu_Item_ID
     */
    void setMenu_Item_ID(int Menu_Item_ID){
        this.Menu_Item_ID = Menu_Item_ID;
    }

    /**
     * Returns Menu_Item_Name
     *
     * @return Menu_Item_Name
     */
    String getMenu_Item_Name()
    {
        return Menu_Item_Name;
    }

    /**
     * Sets Menu_Item_Name
     *
     * @param menuItem Menu_Item_Name
     */
    void setMenu_Item_Name(String menuItem)
    {
        this.Menu_Item_Name = menuItem;
    }

    /**
     * Returns Ordered_Item_AddOns_Names
     *
     * @return Ordered_Item_AddOns_Names
     */
    String getOrdered_Item_AddOns_Names()
    {
        return Ordered_Item_AddOns_Names;
    }

    /**
     * Sets Ordered_Item_AddOns_Names
     *
     * @param orderedItemAddOnsNames Ordered_Item_AddOns_Names
     */
    void setOrdered_Item_AddOns_Names(String orderedItemAddOnsNames)
    {
        this.Ordered_Item_AddOns_Names = orderedItemAddOnsNames;
    }

    /**
     * Returns Ordered_Item_Instructions
     *
     * @return Ordered_Item_Instructions
     */
    String getOrdered_Item_Instructions()
    {
        return Ordered_Item_Instructions;
    }

    /**
     * Sets Ordered_Item_Instructions
     *
     * @param orderedItemInstructions Ordered_Item_Instructions
     */
    void setOrdered_Item_Instructions(String orderedItemInstructions)
    {
        this.Ordered_Item_Instructions = orderedItemInstructions;
    }

    int getOrdered_Item_Qty(){
        return Ordered_Item_Qty;
    }

    String getOrdered_Item_Qty_String(){
        // Returns the quantity with grouping separators
        DecimalFormat fmt = new DecimalFormat(Constants.Integer_Format);
        return fmt.format(Ordered_Item_Qty);
    }

    void setOrdered_Item_Qty(int orderedItemQty){
        this.Ordered_Item_Qty = orderedItemQty;
    }

    void setOrdered_Item_Price(String orderedItemPrice){
        try{
            // A price that cannot be parsed is logged and becomes 0.0, which later totals then
            // build on.
            this.Ordered_Item_Price_Double = Double.parseDouble(orderedItemPrice);
        }
        catch (NumberFormatException ex){
            Log.d("Price", "Converting Error");
            this.Ordered_Item_Price_Double = 0.00;
        }
    }

    double getOrdered_Item_Price_Double(){
        return Ordered_Item_Price_Double;
    }

    String getOrdered_Item_Price_String(){
        // Returns the price in the currency format
        DecimalFormat fmt = new DecimalFormat(Currency_String_Format);
        return fmt.format(Ordered_Item_Price_Double);
    }

    void setOrdered_Item_Total(String orderedItemTotal){
        try{
            // A total that cannot be parsed is logged and becomes 0.0.
            this.Ordered_Item_Total_Double = Double.parseDouble(orderedItemTotal);
        }
        catch (NumberFormatException ex){
            Log.d("Price", "Converting Error");
            this.Ordered_Item_Total_Double = 0.00;
        }
    }

    double getOrdered_Item_Total_Double(){
        return Ordered_Item_Total_Double;
    }

    String getOrdered_Item_Total_String(){
        // Returns the total in the currency format
        DecimalFormat fmt = new DecimalFormat(Currency_String_Format);
        return fmt.format(Ordered_Item_Total_Double);
    }

    public void setCurrency_String_Format(String Currency_String_Format) {
        this.Currency_String_Format = Currency_String_Format;
    }

}
