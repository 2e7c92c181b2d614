/*
 * Binds MenuItem entries to menulist_item rows that show each item's name, bitmap logo and update
 * date, recycling rows through a ViewHolder kept in the view's tag.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.items.MenuItem;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter{
	
	private Activity activity;
    private ArrayList<MenuItem> menuItemArray;
    /**
     * Per instance, so each adapter uses the inflater of its own activity.
     */
    private LayoutInflater inflater=null;
    
    public MenuAdapter(Activity activity, ArrayList<MenuItem> menuItemArrayList) {
    	
        this.activity = activity;
        // The list is held by reference, not copied, and getCount and getView read it directly.
        menuItemArray = menuItemArrayList;
        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public int getCount() {
		return menuItemArray.size();
	}

	@Override
	public Object getItem(int position) {
		return menuItemArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
        // A null convertView means a new row is inflated and its three child views are cached in a
        // holder; a recycled row returns its holder through getTag.
        if(view==null){
            view = inflater.inflate(R.layout.menulist_item, null);
            holder = new ViewHolder();
            
            holder.menuItemLogo = (ImageView)view.findViewById(R.id.menuItemLogo);
            holder.menuItemName = (TextView)view.findViewById(R.id.menuItemName);
            holder.menuItemDate = (TextView)view.findViewById(R.id.menuItemDate);
            
            view.setTag(holder);
        }
        else{
        	holder = (ViewHolder) view.getTag();
        }
        // All three fields are set on every call, because a recycled row would otherwise keep the
        // previous item's name, logo and date.
        holder.menuItemName.setText(menuItemArray.get(position).getMenuName());
        holder.menuItemLogo.setImageBitmap(menuItemArray.get(position).getMenuImage());
        holder.menuItemDate.setText(menuItemArray.get(position).getUpdateDate());
        
		return view;
	}
	
	public static class ViewHolder {
		public TextView menuItemName;
		public ImageView menuItemLogo;
		public TextView menuItemDate;
	}

}
