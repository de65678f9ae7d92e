/*
 * Supplies basket rows to a ListView and turns each row's delete, plus and minus buttons into
 * database updates. Rows come from the list built by BasketActivity, and getView binds one item
 * per row with click handlers that capture its list position. Removing a row deletes its record,
 * drops it from the list and rewrites the summary text from database sums. Changing a quantity
 * stores the new quantity and line total, then, when the context is a BasketActivity, calls
 * FillListsWithFav so every row is reloaded from the database with a fresh adapter.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class BasketItemsAdapter extends BaseAdapter {

    //Global variables
    static private ArrayList<BasketItemsSearch> searchArrayList;
    /**
     * Picks the language that getBasketValueCostQty builds its totals for after a row is removed.
     */
    private final String Current_Language;
    private LayoutInflater mInflater;
    private Context ctx;
    /**
     * Summary line owned by the activity; only RemoveFavRow writes it here, since quantity changes
     * refresh it through FillListsWithFav.
     */
    private TextView tv_Total;

    //Constructor
    BasketItemsAdapter(Context context, ArrayList<BasketItemsSearch> results, TextView tv_Total, String Current_Language) {
        // searchArrayList is static, so this assignment replaces the list for every instance. The
        // list object is the caller's own, so removals in RemoveFavRow change the caller's list
        // too.
        this.ctx = context;
        this.tv_Total = tv_Total;
        this.Current_Language = Current_Language;
        //Sets the searchArrayList with the BasketItemsSearch objects read by BasketActivity
        searchArrayList = results;
        mInflater = LayoutInflater.from(context);
    }

    // Method that returns how many items there are in the ListView
    @Override
    public int getCount() {
        return searchArrayList.size();
    }

    // Method that returns an object (BasketItemsSearch) at a certain position (index) in the searchArrayList
    @Override
    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    // Method that returns the ID of the database record for the item
    private long getFavRec_ID(int position){
        return searchArrayList.get(position).getRec_ID();
    }

    // Method that returns an id of the object in the ListView, from its absolute position in the ListView
    @Override
    public long getItemId(int position) {
        // Returns the list position, not the database record id; code that needs the record uses
        // getFavRec_ID.
        return position;
    }

    // Method that gets the layout (row_basket_item.xml) that will be used
    // to display a BasketItemsSearch object from the searchArrayList
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;



        // A recycled row already carries its ViewHolder as its tag, so the child lookups run only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_basket_item, parent, false);
            // Creates a holder for the row_basket_item.xml layout in the layout folder
            holder = new ViewHolder();
            holder.item_nameTxt = convertView.findViewById(R.id.item_nameTxt);
            holder.item_AddOns = convertView.findViewById(R.id.item_AddOns);
            holder.item_Remarks = convertView.findViewById(R.id.item_Remarks);
            holder.priceTxt = convertView.findViewById(R.id.tv_Item_Price);
            holder.qtyTxt = convertView.findViewById(R.id.tv_Item_Qty);
            holder.totalTxt = convertView.findViewById(R.id.tv_Item_Total);
            holder.btn_Delete = convertView.findViewById(R.id.btn_Fav_Delete);
            holder.btn_Inc = convertView.findViewById(R.id.btn_Fav_Inc);
            holder.btn_Dec = convertView.findViewById(R.id.btn_Fav_Dec);

            // Tags the holder to the row
            // in order to enable it to be read later
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_nameTxt.setText(searchArrayList.get(position).getMenu_Item_Name());
        // Add-ons and instructions are hidden with GONE when their text is empty, so a recycled
        // row never shows text left over from an earlier item.
        if (!searchArrayList.get(position).getOrdered_Item_AddOns_Names().isEmpty()) {
            holder.item_AddOns.setText(searchArrayList.get(position).getOrdered_Item_AddOns_Names());
            holder.item_AddOns.setVisibility(View.VISIBLE);
        } else {
            holder.item_AddOns.setVisibility(View.GONE);
        }
        if (!searchArrayList.get(position).getOrdered_Item_Instructions().isEmpty()) {
            holder.item_Remarks.setText(searchArrayList.get(position).getOrdered_Item_Instructions());
            holder.item_Remarks.setVisibility(View.VISIBLE);
        } else {
            holder.item_Remarks.setVisibility(View.GONE);
        }
        holder.priceTxt.setText(searchArrayList.get(position).getOrdered_Item_Price_String());
        holder.qtyTxt.setText(searchArrayList.get(position).getOrdered_Item_Qty_String());
        holder.totalTxt.setText(searchArrayList.get(position).getOrdered_Item_Total_String());

        // Listeners are set again on every bind; otherwise a recycled row would still act on the
        // position it showed before.
        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoveFavRow(position);
            }
        });
        holder.btn_Inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncFavRow(position);
            }
        });
        holder.btn_Dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecFavRow(position);
            }
        });
        return convertView;
    }


    // Class ViewHolder for all the subviews/controls in the row_basket_item.xml layout in the layout folder
    static class ViewHolder
    {
        TextView item_nameTxt, item_AddOns, item_Remarks, priceTxt, qtyTxt, totalTxt;
        ImageButton btn_Delete, btn_Inc, btn_Dec;
    }

    /**
     * The record id is looked up from the list position through getFavRec_ID.
     */
    private void RemoveFavRow(int position){
        DatabaseAdapter favAdapter;

        favAdapter = new DatabaseAdapter(ctx);
        favAdapter.open();
        // The record id must be read before searchArrayList.remove below, because removal shifts
        // later items down and the position would then name another row.
        favAdapter.dbDeleteBasketRecord(String.valueOf(getFavRec_ID(position)));

        ContentValues Basket_Value_Cost_Qty;
        // Totals are read from the database after the delete, so they count only the records that
        // remain.
        Basket_Value_Cost_Qty = favAdapter.getBasketValueCostQty(Current_Language);

        String total_Bill_String = Basket_Value_Cost_Qty.getAsString("total_Bill_String");
        int total_Qty = Basket_Value_Cost_Qty.getAsInteger("total_Qty");

        favAdapter.close();

        searchArrayList.remove(position);
        notifyDataSetChanged();

        String finalText = String.format("%d %s %s %s", total_Qty, ctx.getString(R.string.txt_ItemInList_Prefix_With_Price), total_Bill_String, ctx.getString(R.string.txt_ItemInList_Suffix));
        tv_Total.setText(finalText);
    }

    private void IncFavRow(int position){
        DatabaseAdapter favAdapter;
        String newQty;
        String newTotal;

        int oldQty = searchArrayList.get(position).getOrdered_Item_Qty();
        // Example: quantity 2, unit price 3.5 and line total 7.0 give quantity 3 and total 10.5.
        // The item object itself is not changed here; the reload through FillListsWithFav picks up
        // the stored values.
        newQty = String.valueOf(oldQty + 1);
        double unitPrice = searchArrayList.get(position).getOrdered_Item_Price_Double();
        newTotal = String.valueOf(searchArrayList.get(position).getOrdered_Item_Total_Double() + unitPrice);
        favAdapter = new DatabaseAdapter(ctx);
        favAdapter.open();
        favAdapter.dbIncDecBasketRecord(String.valueOf(getFavRec_ID(position)), newQty, newTotal);
        favAdapter.close();
        notifyDataSetChanged();

        // FillListsWithFav reloads all rows and the summary line from the database and installs a
        // new adapter, which also replaces searchArrayList.
        if (ctx instanceof BasketActivity){
            BasketActivity basketActivity = (BasketActivity) ctx;
            basketActivity.FillListsWithFav();
        }
    }

    private void DecFavRow(int position){
        DatabaseAdapter favAdapter;
        String newQty;
        String newTotal;

        int oldQty = searchArrayList.get(position).getOrdered_Item_Qty();
        newQty = String.valueOf(oldQty - 1);
        double unitPrice = searchArrayList.get(position).getOrdered_Item_Price_Double();
        newTotal = String.valueOf(searchArrayList.get(position).getOrdered_Item_Total_Double() - unitPrice);
        // Example: quantity 1, price 3.5 and total 3.5 give quantity 0, so the record is deleted
        // through RemoveFavRow instead of being stored with quantity 0 and total 0.0.
        if (Integer.valueOf(newQty) == 0){
            RemoveFavRow(position);
        } else {
            favAdapter = new DatabaseAdapter(ctx);
            favAdapter.open();
            favAdapter.dbIncDecBasketRecord(String.valueOf(getFavRec_ID(position)), newQty, newTotal);
            favAdapter.close();
            notifyDataSetChanged();

            if (ctx instanceof BasketActivity){
                BasketActivity basketActivity = (BasketActivity) ctx;
                basketActivity.FillListsWithFav();
            }
        }

    }
}
