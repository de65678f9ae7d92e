/*
 * Shows one menu item with its price and add-ons, lets the user set a quantity and pick add-ons,
 * then writes a basket record. onCreate reads the language, item ID and promotion flag from the
 * launching intent. ChangeDirection then sets the locale and builds the layout, FillItemCard loads
 * the item and its base price and cost, and FillAddOns builds checkboxes or radio buttons. Each
 * add-on selection updates Chosen_Addons_IDs and calls CalculatePriceCost, which sums again from
 * the base values. OK validates, stores the record through DatabaseAdapter and closes the screen.
 * FillItemCard must run before FillAddOns, because it sets the add-on flags that FillAddOns reads.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddToBasketActivity  extends AppCompatActivity {
    private String Current_Language = "en";
    /**
     * Fixed two-decimal pattern used when the price is recalculated, so 1234.5 shows as
     * "1,234.50". The first display in FillItemCard uses the item's own pattern from the database
     * instead.
     */
    private DecimalFormat df_currency = new DecimalFormat("#,##0.00");
    /**
     * Formats the quantity with no decimal part when the plus and minus buttons rewrite the field.
     */
    private DecimalFormat df_integer = new DecimalFormat("0");
    private String Selected_Item_ID;
    private boolean isUnderPromotion;
    private boolean Show_AddOns;
    private boolean AddOns_Multiple;
    private boolean AddOns_Mandatory;
    private String Currency_Abbreviations;
    /**
     * Base price, taken from either the promotion price or the regular taxed price. It is set once
     * in FillItemCard and stays unchanged while add-ons are picked.
     */
    private double Original_Price;
    /**
     * Base price plus the prices of all chosen add-ons; this is the price handed to
     * dbCreateBasketRecord.
     */
    private double Calculated_Price;
    private double Original_Cost;
    private double Calculated_Cost;
    private EditText edt_Qty;
    private EditText edt_AddOn_Remarks;
    /**
     * Add-on IDs read from the tags of the selection views. In single-choice mode the list holds
     * at most one ID.
     */
    private List<String> Chosen_Addons_IDs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_to_basket);

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keeps the soft keyboard hidden when the screen opens, even though the quantity and
        // remarks fields are editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Intent i = getIntent();
        // An "en" value selects the _PL columns and the first add-on label; any other value
        // selects the _SL columns. ChangeDirection also builds the locale from this value.
        Current_Language = i.getStringExtra("Current_Language");
        Selected_Item_ID = i.getStringExtra("Selected_Item_ID");
        isUnderPromotion = i.getBooleanExtra("isUnderPromotion", false);

        // ChangeDirection builds the layout, so it must come first. FillItemCard must run before
        // FillAddOns because it sets Show_AddOns and AddOns_Multiple.
        ChangeDirection();
        FillItemCard();
        FillAddOns();

        // The list is created after FillAddOns, but the listeners built there read it only when
        // the user changes a selection, and that happens after onCreate returns.
        Chosen_Addons_IDs = new ArrayList<>();

        // These lookups run after ChangeDirection's setContentView, so they point at the views of
        // the final layout.
        ImageButton btn_Add = findViewById(R.id.btn_Add);
        ImageButton btn_Minus = findViewById(R.id.btn_Minus);
        edt_Qty = findViewById(R.id.edt_Qty);
        edt_AddOn_Remarks = findViewById(R.id.edt_AddOn_Remarks);
        Button btn_OK = findViewById(R.id.btn_OK);
        Button btn_Cancel = findViewById(R.id.btn_Cancel);

        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation
                boolean canContinue = true;

                // The mandatory rule is checked only when add-ons are shown for this item.
                if(Show_AddOns) {
                    if (AddOns_Mandatory && Chosen_Addons_IDs.isEmpty()) {
                        Common common = new Common();
                        common.ShowToast(AddToBasketActivity.this, getString(R.string.msg_Choose_One_Add_On));
                        canContinue = false;
                    }
                }

                String QTY = edt_Qty.getText().toString().trim();
                String Remarks = edt_AddOn_Remarks.getText().toString().trim();
                // Both checks always run, so a missing add-on and an empty quantity can each show
                // a toast on the same tap.
                if(QTY.equals(""))
                {
                    Common common = new Common();
                    common.ShowToast(AddToBasketActivity.this, getString(R.string.msg_Please_Define_QTY));
                    canContinue = false;
                }

                if(canContinue)
                {
                    DatabaseAdapter m_dbAdapter = new DatabaseAdapter(AddToBasketActivity.this);
                    m_dbAdapter.open();
                    // Stores the price and cost that include the chosen add-ons, along with the
                    // trimmed remarks and the ID list.
                    m_dbAdapter.dbCreateBasketRecord(Selected_Item_ID, Integer.parseInt(QTY), Calculated_Price, Calculated_Cost, Remarks, Chosen_Addons_IDs);
                    m_dbAdapter.close();
                    // The screen closes only after a successful save. Failed validation leaves it
                    // open.
                    finish();
                }
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0
                int QTY = (edt_Qty.getText().toString().equals("") ? 0 : Integer.parseInt(edt_Qty.getText().toString())) + 1;
                // For example, "4" becomes "5", and an empty field becomes "1".
                edt_Qty.setText(df_integer.format(QTY));
            }
        });

        btn_Minus.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                int QTY = edt_Qty.getText().toString().equals("") ? 1 : Integer.parseInt(edt_Qty.getText().toString());
                // The minus button never takes the quantity below 1, and leaves an empty field as it is.
                if(QTY>1)
                    edt_Qty.setText(df_integer.format(QTY-1));
            }
        });
    }

    /**
     * Reads the item row and fills in the name, description and price. It also sets the add-on
     * flags and the base price and cost used by later steps.
     */
    private void FillItemCard()
    {
        ContentValues cv = new ContentValues();
        DatabaseAdapter m_dbAdapter = new DatabaseAdapter(this);
        m_dbAdapter.openForRead();
         Cursor item_info = m_dbAdapter.getItemInfo(Selected_Item_ID);
        // Each row overwrites the same keys, so if the query returns several rows, the last one
        // wins.
        if (item_info.moveToFirst()) {
            do {
                cv.put("Menu_Category_Kind", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Category_Kind")));
                cv.put("Menu_Category_ID", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Category_ID")));
                // The language decides whether the name, description and currency come from the
                // _PL or the _SL columns.
                if(Current_Language.equalsIgnoreCase("en"))
                {
                    cv.put("Menu_Item_Name", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Item_Name_PL")));
                    cv.put("Menu_Item_Desc", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Item_Desc_PL")));
                    cv.put("Currency_Abbreviations", item_info.getString(item_info.getColumnIndexOrThrow("Currency_Abbreviations_PL")));
                }
                else
                {
                    cv.put("Menu_Item_Name", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Item_Name_SL")));
                    cv.put("Menu_Item_Desc", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Item_Desc_SL")));
                    cv.put("Currency_Abbreviations", item_info.getString(item_info.getColumnIndexOrThrow("Currency_Abbreviations_SL")));
                }
                cv.put("Menu_Show_AddOns", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Show_AddOns")));
                cv.put("Menu_AddOns_Multiple", item_info.getString(item_info.getColumnIndexOrThrow("Menu_AddOns_Multiple")));
                cv.put("Menu_AddOns_Mandatory", item_info.getString(item_info.getColumnIndexOrThrow("Menu_AddOns_Mandatory")));
                cv.put("Menu_Dinein_Only", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Dinein_Only")));
                cv.put("Menu_Preparation_Period", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Preparation_Period")));
                cv.put("Menu_Cost", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Cost")));
                cv.put("Menu_Taxed_Price", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Taxed_Price")));
                cv.put("Menu_Promotion_Taxed_Price", item_info.getString(item_info.getColumnIndexOrThrow("Menu_Promotion_Taxed_Price")));
                cv.put("Currency_String_Format", item_info.getString(item_info.getColumnIndexOrThrow("Currency_String_Format")));
            } while (item_info.moveToNext());
        }
        item_info.close();

        // The pattern comes from the item's Currency_String_Format column, so the first price
        // shown follows the stored format.
        DecimalFormat df = new DecimalFormat(cv.getAsString("Currency_String_Format"));

        Currency_Abbreviations = cv.getAsString("Currency_Abbreviations");
        // The flags are stored as text. Only "True", in any letter case, gives true; any other
        // value gives false.
        Show_AddOns = cv.getAsString("Menu_Show_AddOns").equalsIgnoreCase("True");
        AddOns_Multiple = cv.getAsString("Menu_AddOns_Multiple").equalsIgnoreCase("True");
        AddOns_Mandatory= cv.getAsString("Menu_AddOns_Mandatory").equalsIgnoreCase("True");

        TextView tv_Item_Name =  findViewById(R.id.item_nameTxt);
        TextView tv_Item_Desc =  findViewById(R.id.item_aboutTxt);
        TextView tv_Item_Price =  findViewById(R.id.tv_Item_Price);

        // A promoted item uses its promotion taxed price as the base for all later add-on sums.
        if(isUnderPromotion)
            Original_Price = Double.parseDouble(cv.getAsString("Menu_Promotion_Taxed_Price"));
        else
            Original_Price = Double.parseDouble(cv.getAsString("Menu_Taxed_Price"));
        tv_Item_Price.setText(df.format(Original_Price) + " " + Currency_Abbreviations);

        // The calculated values start equal to the originals, so OK with no add-on chosen stores
        // the base price and cost.
        Calculated_Cost = Original_Cost = Double.parseDouble(cv.getAsString("Menu_Cost"));
        Calculated_Price = Original_Price;

        tv_Item_Name.setText(cv.getAsString("Menu_Item_Name"));
        // A blank or whitespace-only description hides the text view instead of leaving an empty
        // gap.
        if (cv.getAsString("Menu_Item_Desc").trim().isEmpty())
            tv_Item_Desc.setVisibility(View.GONE);
        else {
            tv_Item_Desc.setText(cv.getAsString("Menu_Item_Desc"));
            tv_Item_Desc.setVisibility(View.VISIBLE);
        }
        m_dbAdapter.close();
    }

    /**
     * Builds the add-on choices for the item. The names and IDs arrays are read in parallel by
     * index, and each view's tag carries the matching ID.
     */
    private void FillAddOns()
    {
        DatabaseAdapter m_dbAdapter = new DatabaseAdapter(this);
        m_dbAdapter.openForRead();

        String[] AddOn_Names = m_dbAdapter.getAddOns_Names(Current_Language, Selected_Item_ID);
        String[] AddOn_IDs = m_dbAdapter.getAddOns_IDs(Selected_Item_ID);

        m_dbAdapter.close();

        TextView tv_Select_AddOn = findViewById(R.id.tv_Choose_AddOn);
        LinearLayout ly_Multiple_AddOns = findViewById(R.id.ly_Multiple_AddOns);
        RadioGroup rg_Single_AddOn =  findViewById(R.id.rg_Single_AddOn);
        // All add-on views start hidden and are shown only when the item allows add-ons and at
        // least one exists.
        tv_Select_AddOn.setVisibility(View.GONE);
        ly_Multiple_AddOns.setVisibility(View.GONE);
        rg_Single_AddOn.setVisibility(View.GONE);

        if(Show_AddOns && AddOn_Names.length>0) {
            GenerateTypeFace Default_TF = new GenerateTypeFace();
            Typeface tf = Default_TF.NormalText(this, Current_Language);

            tv_Select_AddOn.setVisibility(View.VISIBLE);

            if(AddOns_Multiple)
            {
                // In multiple mode the label uses the "optional" text. This label is chosen by
                // AddOns_Multiple, not by AddOns_Mandatory.
                tv_Select_AddOn.setText(getString(R.string.tv_choose_add_on, getString(R.string.tv_choose_add_on_Optional)));
                ly_Multiple_AddOns.setVisibility(View.VISIBLE);
                for(int iIndex = 0; iIndex< AddOn_Names.length; iIndex++)
                {
                    CheckBox Chk_AddOn = new CheckBox(this);
                    Chk_AddOn.setText(AddOn_Names[iIndex]);
                    Chk_AddOn.setTypeface(tf);
                    Chk_AddOn.setTextSize(14);
                    Chk_AddOn.setTag(AddOn_IDs[iIndex]);
                    Chk_AddOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // Each check adds the ID and recalculates. Each uncheck removes it and
                            // recalculates.
                            if(isChecked)
                            {
                                Chosen_Addons_IDs.add(buttonView.getTag().toString());
                                Log.d("check box","Added " + buttonView.getTag());
                                CalculatePriceCost();
                            }
                            else
                            {
                                // The contains test skips recalculation when the ID is not in the
                                // list.
                                if(Chosen_Addons_IDs.contains(buttonView.getTag().toString()))
                                {
                                    Chosen_Addons_IDs.remove(buttonView.getTag().toString());
                                    Log.d("check box", "Removed " + buttonView.getTag());
                                    CalculatePriceCost();
                                }
                            }
                        }
                    });
                    ly_Multiple_AddOns.addView(Chk_AddOn);
                }
            }
            else
            {
                // In single mode the label uses the "mandatory" text, and the radio group allows
                // only one choice.
                tv_Select_AddOn.setText(getString(R.string.tv_choose_add_on, getString(R.string.tv_choose_add_on_Mandatory)));
                rg_Single_AddOn.setVisibility(View.VISIBLE);
                for(int iIndex = 0; iIndex< AddOn_Names.length; iIndex++)
                {
                    RadioButton rb_AddOn = new RadioButton(this);
                    rb_AddOn.setText(AddOn_Names[iIndex]);
                    rb_AddOn.setTypeface(tf);
                    rb_AddOn.setTextSize(14);
                    rb_AddOn.setTag(AddOn_IDs[iIndex]);
                    rg_Single_AddOn.addView(rb_AddOn);
                }

                rg_Single_AddOn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton checkedRadioButton = findViewById(checkedId);
                        Log.d("Radio Button", checkedRadioButton.getTag().toString());
                        // Clearing before adding keeps exactly one ID after any radio selection,
                        // and the previous choice is replaced.
                        Chosen_Addons_IDs.clear();
                        Chosen_Addons_IDs.add(checkedRadioButton.getTag().toString());
                        CalculatePriceCost();
                    }
                });
            }
        }
    }

    /**
     * Always starts again from the originals and adds each chosen add-on's price and cost, so the
     * order of selection does not matter. For example, a base of 10.00 with add-ons of 1.50 and
     * 2.00 gives 13.50.
     */
    private void CalculatePriceCost() {
        Calculated_Price = Original_Price;
        Calculated_Cost = Original_Cost;

        DatabaseAdapter m_dbAdapter = new DatabaseAdapter(this);
        m_dbAdapter.openForRead();
        for(int iIndex=0; iIndex<Chosen_Addons_IDs.size();iIndex++)
        {
            ContentValues cv = m_dbAdapter.getAddOnPriceCost(Chosen_Addons_IDs.get(iIndex));
            Calculated_Price += cv.getAsDouble("AddOn_Price");
            Calculated_Cost += cv.getAsDouble("AddOn_Cost");
        }
        m_dbAdapter.close();

        TextView tv_Item_Price =  findViewById(R.id.tv_Item_Price);
        // The recalculated price uses df_currency, not the item's own format pattern.
        tv_Item_Price.setText(df_currency.format(Calculated_Price) + " " + Currency_Abbreviations);

        Log.d("Calculated_Cost", String.valueOf(Calculated_Cost));

    }

    /**
     * Sets the app locale to Current_Language and then builds the layout again, so strings and
     * layout direction follow that language.
     */
    private void ChangeDirection()
    {
        Locale locale = new Locale(Current_Language);
        // Makes the chosen locale the default as well, so later Locale-dependent formatting in the
        // process uses it.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_add_to_basket);
        // Colors are applied after the layout is built, so they reach the buttons that stay on
        // screen.
        ApplyColors();
    }

    /**
     * Reads four hex color strings from the "Tablet Design Colors" parameters and applies them to
     * the text and background of the OK and Cancel buttons through Common.HexToColor.
     */
    private void ApplyColors()
    {
        DatabaseAdapter m_dbAdapter = new DatabaseAdapter(this);
        m_dbAdapter.openForRead();
        String Tablet_Confirm_Button_Text_Color = m_dbAdapter.GetParameterValue("Tablet Design Colors", "Confirm Button Text Color");
        String Tablet_Confirm_Button_Background_Color = m_dbAdapter.GetParameterValue("Tablet Design Colors", "Confirm Button Background Color");
        String Tablet_Cancel_Button_Text_Color = m_dbAdapter.GetParameterValue("Tablet Design Colors", "Cancel Button Text Color");
        String Tablet_Cancel_Button_Background_Color = m_dbAdapter.GetParameterValue("Tablet Design Colors", "Cancel Button Background Color");
        m_dbAdapter.close();
        Button btn_Cancel = findViewById(R.id.btn_Cancel);
        Button btn_OK = findViewById(R.id.btn_OK);

        btn_OK.setTextColor(Common.HexToColor(Tablet_Confirm_Button_Text_Color));
        btn_OK.setBackgroundColor(Common.HexToColor(Tablet_Confirm_Button_Background_Color));

        btn_Cancel.setTextColor(Common.HexToColor(Tablet_Cancel_Button_Text_Color));
        btn_Cancel.setBackgroundColor(Common.HexToColor(Tablet_Cancel_Button_Background_Color));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The getResources() call runs only on API levels 21 to 25, and always before the base
        // class applies the override configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            {
                getResources();
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
