/*
 * Holds one category entry for the grid: an ID, a display name and an image file name.
 * CatsActivity fills these from the database and CatsAdapter reads them. It also carries a
 * selected flag and a Show_Image string, each with a getter and setter.
 */
package com.IxdaRo.OnTablet;

public class CatsSearch {

    //Variable field
    private String Cat_ID;
    private String Cat_Name;
    private String Cat_Image;

    private boolean selected;
    private String Show_Image;

    boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    String getCat_ID() {
        return Cat_ID;
    }

    void setCat_ID(String cat_ID) {
        Cat_ID = cat_ID;
    }

    String getCat_Name() {
        return Cat_Name;
    }

    void setCat_Name(String cat_Name) {
        Cat_Name = cat_Name;
    }

    String getCat_Image() {
        return Cat_Image;
    }

    public void setCat_Image(String cat_Image) {
        Cat_Image = cat_Image;
    }

    String getShow_Image() {
        return Show_Image;
    }

    public void setShow_Image(String show_Image) {
        Show_Image = show_Image;
    }

}
