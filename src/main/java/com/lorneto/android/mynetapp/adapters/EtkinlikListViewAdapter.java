/*
 * Feeds a ListView with Etkinlik rows, one etkinlik_row layout per item. getView inflates a row
 * only when the ListView has none to recycle. It caches the row's four child views in a ViewHolder
 * kept as the row's tag, then rebinds the image, title, date and description for the given
 * position and sets the background by position parity. Images go through the image loader, except
 * an empty image string, which shows the fotograf_yok drawable instead.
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

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.Etkinlik;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.ArrayList;

/**
 * Etkinlikleri listeleyen adapter.
 */
public class EtkinlikListViewAdapter extends BaseAdapter {

    /** Etkinlik listesi. */
    private ArrayList<Etkinlik> etkinlikList;
    /** LayoutInflater instance. */
    private LayoutInflater inflater = null;
    /** This is activity context. */
    private Activity context;
    /** MynetImageLoader instance. */
    private MynetImageLoader loader;

    /**
     * Constructor.
     * @param context is activity
     * @param etkinlikList is etkinlik list
     */
    public EtkinlikListViewAdapter(Activity context, ArrayList<Etkinlik> etkinlikList) {
        this.context = context;
        this.etkinlikList = etkinlikList;
        this.loader = new MynetImageLoader(context);
        // Each adapter keeps its own inflater from its own activity.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing on size().
        return etkinlikList == null ? 0 : etkinlikList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return etkinlikList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no stable ids to the ListView.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // view lookups are cached once. Otherwise the holder stored earlier in the tag is reused,
        // which saves the findViewById calls on every scroll.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.etkinlik_row, null);

            holder = new ViewHolder();
            holder.ivEtkinlikRowImage = (ImageView) vi.findViewById(R.id.ivEtkinlikRowImage);
            holder.tvEtkinlikRowName = (TextView) vi.findViewById(R.id.tvEtkinlikRowName);
            holder.tvEtkinlikRowDate = (TextView) vi.findViewById(R.id.tvEtkinlikRowDate);
            holder.tvEtkinlikRowDetay = (TextView) vi.findViewById(R.id.tvEtkinlikRowDetay);

            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // An empty image string shows the placeholder. Clearing through Glide first cancels any
        // load still pending on this recycled ImageView, so an image requested for an earlier
        // position cannot land over the placeholder.
        if (etkinlikList.get(position).getEventImage().equals("")) {
            Glide.with(context).clear(holder.ivEtkinlikRowImage);
            holder.ivEtkinlikRowImage.setImageResource(R.drawable.fotograf_yok);
        } else {
            // The URL is stored on the ImageView before the load is requested, so on a recycled
            // row the tag is replaced with the image this position wants.
            holder.ivEtkinlikRowImage.setTag(etkinlikList.get(position).getEventImage());
            loader.loadImageFromUrl(etkinlikList.get(position).getEventImage(), context, holder.ivEtkinlikRowImage);
        }

        holder.tvEtkinlikRowName.setText(etkinlikList.get(position).getTitle());
        holder.tvEtkinlikRowDate.setText(etkinlikList.get(position).getEventDate());
        holder.tvEtkinlikRowDetay.setText(etkinlikList.get(position).getEventDescription());

        // alternate list items with different colors
        if (position % 2 == 1) {
            // Both branches set a color because a recycled row keeps its old background. Position
            // 0 gets White, 1 white_smoke and 2 White again.
            vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke)); // odd
        } else {
            vi.setBackgroundColor(context.getResources().getColor(R.color.White)); // even
        }

        return vi;
    }

    /**
     * ViewHolder class for etkinlik list adapter.
     */
    public static class ViewHolder {
        public ImageView ivEtkinlikRowImage;
        public TextView tvEtkinlikRowName;
        public TextView tvEtkinlikRowDate;
        public TextView tvEtkinlikRowDetay;
    }
}
