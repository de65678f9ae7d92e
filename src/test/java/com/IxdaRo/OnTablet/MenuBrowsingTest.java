/*
 * Exercises the menu screens (categories, items, item info, add to basket and the basket) on a
 * large landscape configuration, with data synced before each test by TestSupport.syncedLaunch.
 * Activities are started directly from an intent that carries Current_Language "en" plus key and
 * value string extras, not by navigating from the main screen. Rows are read from RecyclerView
 * view holders or ListView adapters, icons are identified by the resource their drawable was
 * created from, and stored state is read back through DatabaseAdapter. The addToBasket helper
 * writes basket rows that later checks depend on, such as the full-cart icon and the basket
 * totals.
 */
package com.IxdaRo.OnTablet;

import static com.IxdaRo.OnTablet.TestSupport.answerPrompt;
import static com.IxdaRo.OnTablet.TestSupport.context;
import static com.IxdaRo.OnTablet.TestSupport.follow;
import static com.IxdaRo.OnTablet.TestSupport.latestToast;
import static com.IxdaRo.OnTablet.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Jobs 7 to 11: categories, items, item info, add to basket and the basket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MenuBrowsingTest {

    @Before
    public void sync() {
        // Runs before each test so the database holds the synced menu; the intent it returns is
        // not needed here.
        TestSupport.syncedLaunch(TestSupport.LICENCE_CODE);
    }

    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(context(), type).putExtra("Current_Language", "en");
        // Extras come as alternating keys and values: ("Cat_ID", "1") adds one extra, and an odd
        // count fails at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int recycler, int position) {
        RecyclerView list = activity.findViewById(recycler);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so any row a test reads must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int resource(ImageView view) {
        // The shadow records the resource the drawable was inflated from, so icons are compared by
        // resource id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String setting(String kind, String code) {
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.openForRead();
        String value = db.GetSettingValue(kind, code);
        // Closed after the single lookup so the helper leaves no connection open.
        db.close();
        return value;
    }

    /**
     * Each int is a child index within an add-on group: the multiple-choice list when it is
     * visible, otherwise the single-choice radio group. Clicking a child selects it.
     */
    private static void addToBasket(String itemId, boolean promotion, int... addOnChildren) {
        Intent intent = intent(AddToBasketActivity.class, "Selected_Item_ID", itemId).putExtra("isUnderPromotion", promotion);
        AddToBasketActivity add = start(AddToBasketActivity.class, intent);
        for (int child : addOnChildren) {
            ViewGroup group = add.findViewById(R.id.ly_Multiple_AddOns);
            if (group.getVisibility() != View.VISIBLE) {
                group = add.findViewById(R.id.rg_Single_AddOn);
            }
            group.getChildAt(child).performClick();
        }
        add.findViewById(R.id.btn_OK).performClick();
        // The add screen finishing shows that the row was accepted; a refusal leaves it open.
        assertTrue(add.isFinishing());
    }

    @Test
    public void categoriesShowTheKindsInTheDataAndOpenTheirItems() {
        CatsActivity cats = start(CatsActivity.class, intent(CatsActivity.class));
        LinearLayout kinds = cats.findViewById(R.id.ly_Category_Kinds);
        // One entry per child of the kinds bar, in order: kinds 0, 1 and 3 are shown and the rest
        // are hidden.
        int[] visible = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
        for (int i = 0; i < visible.length; i++) {
            assertEquals("kind " + i, visible[i], kinds.getChildAt(i).getVisibility());
        }
        RecyclerView grid = cats.findViewById(R.id.rv_Categories);
        // The default kind holds three categories.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Starters", text(row(cats, R.id.rv_Categories, 0), R.id.tv_Category_Name));
        ImageView image = row(cats, R.id.rv_Categories, 1).findViewById(R.id.img_Category);
        assertEquals(48, image.getDrawable().getIntrinsicWidth());
        // Before anything is added, the basket button shows the empty cart.
        assertEquals(R.drawable.ic_cart_empty, resource(cats.findViewById(R.id.btn_Go_Basket)));

        cats.findViewById(R.id.btn_Go_Beverages).performClick();
        // Idling the main looper runs the work queued by the tap, so the grid is refreshed before
        // it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Hot drinks", text(row(cats, R.id.rv_Categories, 0), R.id.tv_Category_Name));

        cats.findViewById(R.id.btn_Flipper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 now reads Starters in Arabic, so the flip reloads the grid in the new language as
        // well as changing its text.
        assertEquals("المقبلات", text(row(cats, R.id.rv_Categories, 0), R.id.tv_Category_Name));

        row(cats, R.id.rv_Categories, 1).findViewById(R.id.tv_Category_Name).performClick();
        Intent items = shadowOf(cats).getNextStartedActivity();
        assertEquals(ItemsActivity.class.getName(), items.getComponent().getClassName());
        // The tapped row passes on its category id and the language in use, which is Arabic after
        // the flip.
        assertEquals("2", items.getStringExtra("Cat_ID"));
        assertEquals("ar", items.getStringExtra("Current_Language"));

        addToBasket("3001", false);
        // After the add, the flip redraws the basket button, which now shows the full cart.
        cats.findViewById(R.id.btn_Flipper).performClick();
        assertEquals(R.drawable.ic_cart_full, resource(cats.findViewById(R.id.btn_Go_Basket)));
    }

    @Test
    public void itemsShowPricesPromotionsTagsAndAnnouncementsInTurn() {
        ItemsActivity starters = start(ItemsActivity.class, intent(ItemsActivity.class, "Cat_ID", "1"));
        // Opening category 1 stores its promotion as the last one shown and displays it in a
        // dialog.
        assertEquals("1", setting("Local_Parameter", "Last_Shown_Promo"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_Promotion));
        View hummus = row(starters, R.id.items_gridview, 0);
        assertEquals("Hummus", text(hummus, R.id.item_nameTxt));
        // Prices are shown with two decimals followed by " QR".
        assertEquals("18.00 QR", text(hummus, R.id.tv_Item_Price));
        assertEquals(View.GONE, hummus.findViewById(R.id.item_UnderPromotion).getVisibility());
        assertEquals(View.VISIBLE, hummus.findViewById(R.id.tv_New_Item).getVisibility());
        ViewGroup signs = hummus.findViewById(R.id.ly_signs);
        // Hummus carries one tag, shown with the veg icon.
        assertEquals(1, signs.getChildCount());
        assertEquals("Vegetarian", text(signs.getChildAt(0), R.id.tv_Tag_Text));
        assertEquals(R.drawable.veg, resource(signs.getChildAt(0).findViewById(R.id.img_Tag_Icon)));
        View soup = row(starters, R.id.items_gridview, 1);
        assertEquals("15.00 QR", text(soup, R.id.tv_Item_Price));
        // Soup is under promotion, so its badge is visible and its price is the promotion price,
        // 15.00.
        assertEquals(View.VISIBLE, soup.findViewById(R.id.item_UnderPromotion).getVisibility());
        View halal = ((ViewGroup) soup.findViewById(R.id.ly_signs)).getChildAt(0);
        assertEquals("Halal", text(halal, R.id.tv_Tag_Text));
        // The Halal tag has text but no icon drawable.
        assertNull(((ImageView) halal.findViewById(R.id.img_Tag_Icon)).getDrawable());

        hummus.findViewById(R.id.img_Camera).performClick();
        VideoView video = ShadowDialog.getLatestDialog().findViewById(R.id.mp4_Preview);
        assertEquals("file://" + new File(context().getFilesDir(), "hummus.mp4").getPath(), shadowOf(video).getVideoURIString());

        soup.findViewById(R.id.img_Share).performClick();
        Intent info = shadowOf(starters).getNextStartedActivity();
        assertEquals(ItemInfoActivity.class.getName(), info.getComponent().getClassName());
        // The promotion flag travels with the item to its info screen.
        assertTrue(info.getBooleanExtra("isUnderPromotion", false));
        soup.findViewById(R.id.img_Order).performClick();
        Intent order = shadowOf(starters).getNextStartedActivity();
        assertEquals(AddToBasketActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1002", order.getStringExtra("Selected_Item_ID"));

        ItemsActivity mains = start(ItemsActivity.class, intent(ItemsActivity.class, "Cat_ID", "2"));
        // Category 2 stores its own promotion; category 3 then leaves the stored value at 1.
        assertEquals("2", setting("Local_Parameter", "Last_Shown_Promo"));
        View chicken = row(mains, R.id.items_gridview, 0);
        assertEquals("45.00 QR", text(chicken, R.id.tv_Item_Price));
        assertEquals(View.GONE, chicken.findViewById(R.id.item_UnderPromotion).getVisibility());
        TextView warning = ((ViewGroup) chicken.findViewById(R.id.ly_signs)).getChildAt(0).findViewById(R.id.tv_Tag_Text);
        // This tag's text uses the red colour resource.
        assertEquals(context().getColor(R.color.Bridge_Text_Color_Red), warning.getCurrentTextColor());
        start(ItemsActivity.class, intent(ItemsActivity.class, "Cat_ID", "3"));
        assertEquals("1", setting("Local_Parameter", "Last_Shown_Promo"));
    }

    @Test
    public void aPromotionRunsThroughItsEndDate() {
        // Today's date in yyyy-MM-dd form, the same form as the promotion date columns.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ContentValues oneDay = new ContentValues();
        oneDay.put("Menu_Promotion_Start_Date", today);
        oneDay.put("Menu_Promotion_End_Date", today);
        SQLiteDatabase db = new DatabaseOpenHelper(context()).getWritableDatabase();
        // Gives item 2001 a promotion that starts and ends today.
        db.update("tbl_MenuOfOutlet", oneDay, "Menu_Item_ID = ?", new String[] {"2001"});
        db.close();
        View chicken = row(start(ItemsActivity.class, intent(ItemsActivity.class, "Cat_ID", "2")), R.id.items_gridview, 0);
        // The price drops from 45.00 to 35.00 on the end date itself, so the end date counts as
        // part of the promotion.
        assertEquals("35.00 QR", text(chicken, R.id.tv_Item_Price));
        assertEquals(View.VISIBLE, chicken.findViewById(R.id.item_UnderPromotion).getVisibility());
    }

    @Test
    public void itemInfoShowsTheCardPlaysTheVideoAndOrdersAtThePriceShown() {
        ItemInfoActivity hummus = start(ItemInfoActivity.class, intent(ItemInfoActivity.class, "Selected_Item_ID", "1001"));
        // text takes a View, so the window's decor view is used to search the whole screen.
        assertEquals("Hummus", text(hummus.getWindow().getDecorView(), R.id.item_nameTxt));
        assertEquals("Calories: 250.00", text(hummus.getWindow().getDecorView(), R.id.item_CaloriesTxt));
        assertEquals(View.GONE, hummus.findViewById(R.id.item_CholesterolTxt).getVisibility());
        assertEquals("Vegetarian", text(((ViewGroup) hummus.findViewById(R.id.ly_signs)).getChildAt(0), R.id.tv_Tag_Text));
        hummus.findViewById(R.id.img_Camera).performClick();
        VideoView video = ShadowDialog.getLatestDialog().findViewById(R.id.mp4_Preview);
        // Only the suffix is checked, since the directory part of the path depends on the
        // environment.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/hummus.mp4"));

        Intent soupInfo = intent(ItemInfoActivity.class, "Selected_Item_ID", "1002").putExtra("isUnderPromotion", true);
        ItemInfoActivity soup = start(ItemInfoActivity.class, soupInfo);
        soup.findViewById(R.id.btn_Add).performClick();
        AddToBasketActivity add = follow(soup, AddToBasketActivity.class);
        // The promotion flag is passed on to the add screen, so it shows 15.00 rather than the
        // normal price.
        assertEquals("15.00 QR", text(add.getWindow().getDecorView(), R.id.tv_Item_Price));
    }

    @Test
    public void addToBasketWorksOutThePriceAndWritesTheRow() {
        Intent intent = intent(AddToBasketActivity.class, "Selected_Item_ID", "1002").putExtra("isUnderPromotion", true);
        AddToBasketActivity add = start(AddToBasketActivity.class, intent);
        EditText quantity = add.findViewById(R.id.edt_Qty);
        // Minus at a quantity of 1 leaves it at 1.
        add.findViewById(R.id.btn_Minus).performClick();
        assertEquals("1", quantity.getText().toString());
        add.findViewById(R.id.btn_Add).performClick();
        assertEquals("2", quantity.getText().toString());
        LinearLayout optional = add.findViewById(R.id.ly_Multiple_AddOns);
        assertEquals(2, optional.getChildCount());
        ((CheckBox) optional.getChildAt(0)).setChecked(true);
        ((CheckBox) optional.getChildAt(1)).setChecked(true);
        // The two add-ons raise the unit price from 15.00 to 20.50; the price shown is per unit,
        // not multiplied by the quantity of 2.
        assertEquals("20.50 QR", text(add.getWindow().getDecorView(), R.id.tv_Item_Price));
        ((EditText) add.findViewById(R.id.edt_AddOn_Remarks)).setText("No onions");
        add.findViewById(R.id.btn_OK).performClick();
        assertTrue(add.isFinishing());

        DatabaseAdapter db = new DatabaseAdapter(context());
        db.openForRead();
        Cursor row = db.GetTableData("tbl_Basket");
        assertTrue(row.moveToFirst());
        assertEquals(2, row.getInt(row.getColumnIndexOrThrow("Ordered_Item_Qty")));
        assertEquals(20.5, row.getDouble(row.getColumnIndexOrThrow("Ordered_Item_Price")), 0.001);
        // The total is quantity times unit price: 2 × 20.50 = 41.00.
        assertEquals(41.0, row.getDouble(row.getColumnIndexOrThrow("Ordered_Item_Total")), 0.001);
        assertEquals(6.5, row.getDouble(row.getColumnIndexOrThrow("Ordered_Item_Cost")), 0.001);
        // The add-on ids are joined with commas in child order, and their names are listed under
        // "Add-Ons:" with bullets.
        assertEquals("51,52", row.getString(row.getColumnIndexOrThrow("Ordered_Item_AddOns_IDs")));
        assertEquals("Add-Ons:\n• Bread\n• Cheese", row.getString(row.getColumnIndexOrThrow("Ordered_Item_AddOns_Names_PL")));
        assertEquals("No onions", row.getString(row.getColumnIndexOrThrow("Ordered_Item_Instructions")));
        row.close();
        db.close();
    }

    @Test
    public void addToBasketRefusesAMissingMandatoryAddOnOrQuantity() {
        AddToBasketActivity add = start(AddToBasketActivity.class, intent(AddToBasketActivity.class, "Selected_Item_ID", "2001"));
        RadioGroup mandatory = add.findViewById(R.id.rg_Single_AddOn);
        // Item 2001 offers its add-ons as a single required choice.
        assertEquals(View.VISIBLE, mandatory.getVisibility());
        add.findViewById(R.id.btn_OK).performClick();
        assertEquals(add.getString(R.string.msg_Choose_One_Add_On), latestToast());
        // The refusal keeps the screen open so the guest can make a choice.
        assertFalse(add.isFinishing());

        ((RadioButton) mandatory.getChildAt(1)).setChecked(true);
        // The chosen add-on is added to the 45.00 base price, giving 51.00.
        assertEquals("51.00 QR", text(add.getWindow().getDecorView(), R.id.tv_Item_Price));
        ((EditText) add.findViewById(R.id.edt_Qty)).setText("");
        // An empty quantity is refused in the same way.
        add.findViewById(R.id.btn_OK).performClick();
        assertEquals(add.getString(R.string.msg_Please_Define_QTY), latestToast());
        assertFalse(add.isFinishing());
        add.findViewById(R.id.btn_Minus).performClick();
        add.findViewById(R.id.btn_Add).performClick();
        // Starting from an empty field, minus and then add ends at 1.
        assertEquals("1", ((EditText) add.findViewById(R.id.edt_Qty)).getText().toString());
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.openForRead();
        // Neither refusal wrote a basket row.
        assertEquals(0, db.GetTableCount("tbl_Basket"));
        db.close();
    }

    @Test
    public void basketShowsRowsChangesThemAndClears() {
        addToBasket("1001", false);
        // Child 0 of chicken's radio group is the rice add-on that the basket shows later.
        addToBasket("2001", false, 0);
        BasketActivity basket = start(BasketActivity.class, intent(BasketActivity.class));
        TextView total = basket.findViewById(R.id.tv_TotalItems);
        // 18.00 for hummus plus 50.00 for chicken with rice gives 68.00; the text ends with a
        // space.
        assertEquals("2 items, total 68.00 QR ", total.getText().toString());
        ListView list = basket.findViewById(R.id.lv_BasketItems);
        // Two basket rows give three entries, and one entry remains after the basket is cleared,
        // so the list holds one entry besides the rows.
        assertEquals(3, list.getAdapter().getCount());
        View chicken = list.getAdapter().getView(2, null, list);
        assertEquals("Grilled chicken", text(chicken, R.id.item_nameTxt));
        assertEquals("Add-Ons:\n• Rice", text(chicken, R.id.item_AddOns));

        chicken.findViewById(R.id.btn_Fav_Inc).performClick();
        // The adapter is read again from the list after a change rather than reusing the earlier
        // reference.
        ListAdapter rows = ((ListView) basket.findViewById(R.id.lv_BasketItems)).getAdapter();
        // Incrementing the chicken row gives 18.00 + 2 × 50.00 = 118.00 over 3 items.
        assertEquals("3 items, total 118.00 QR ", total.getText().toString());
        rows.getView(2, null, list).findViewById(R.id.btn_Fav_Dec).performClick();
        assertEquals("2 items, total 68.00 QR ", total.getText().toString());
        rows = ((ListView) basket.findViewById(R.id.lv_BasketItems)).getAdapter();
        rows.getView(1, null, list).findViewById(R.id.btn_Fav_Delete).performClick();
        // Deleting the hummus row leaves only the chicken row at 50.00.
        assertEquals("1 items, total 50.00 QR ", total.getText().toString());

        // A long press on the table number opens a prompt, and the label then shows the answer
        // through the string format.
        basket.findViewById(R.id.tv_Table_Number).performLongClick();
        answerPrompt("7");
        assertEquals(basket.getString(R.string.tv_Table_Number, "7"), text(basket.getWindow().getDecorView(), R.id.tv_Table_Number));

        basket.findViewById(R.id.btn_Clear_Basket).performClick();
        assertEquals("0 items, total 0.00 QR ", total.getText().toString());
        assertEquals(1, ((ListView) basket.findViewById(R.id.lv_BasketItems)).getAdapter().getCount());
    }
}
