/*
 * Serves live match cards as ViewPager pages, one CanliMac per page, with the same livescore_item
 * layout and bindings as the list adapter. instantiateItem inflates each page fresh, adds it to
 * the container and returns the view itself as the page's key. destroyItem removes that same view,
 * and isViewFromObject matches a page by comparing the view with that key.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.List;

public class LiveScoreViewPagerAdapter extends PagerAdapter {

	private Activity context;
	private List<CanliMac> livescores;
	private LayoutInflater inflater;
	private MynetImageLoader loader;
	
	public LiveScoreViewPagerAdapter(List<CanliMac> canliMacList, Activity activity) {
		livescores = canliMacList;
		loader = new MynetImageLoader(activity); 
		context = activity;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A null list gives zero pages.
		return livescores == null ? 0 : livescores.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View vi;
        // No view is reused here; each call builds a new page.
        vi = inflater.inflate(R.layout.livescore_item, null);
        
        CanliMac cm = livescores.get(position);
        
        TextView iddaaCode = (TextView)vi.findViewById(R.id.tvIddaaId);
        ImageView team1Logo = (ImageView)vi.findViewById(R.id.ivTeam1Logo);
        TextView team1Name = (TextView)vi.findViewById(R.id.tvTeam1Name);
        TextView team1Result = (TextView)vi.findViewById(R.id.tvTeam1Result);
        ImageView team2Logo = (ImageView)vi.findViewById(R.id.ivTeam2Logo);
        TextView team2Name = (TextView)vi.findViewById(R.id.tvTeam2Name);
        TextView team2Result = (TextView)vi.findViewById(R.id.tvTeam2Result);
        TextView matchSituation = (TextView)vi.findViewById(R.id.tvMatchSituation);
        
        iddaaCode.setText(cm.getMAC_IDDAAID());
        // The logo URL is set as the view's tag before the image load starts for that view.
        team1Logo.setTag(cm.getTAKIM1_LOGO_KUCUK());
        loader.loadImageFromUrl(cm.getTAKIM1_LOGO_KUCUK(), context, team1Logo);
        team1Name.setText(cm.getTAKIM1());
        team1Result.setText(cm.getSONUC1());
        team2Logo.setTag(cm.getTAKIM2_LOGO_KUCUK());
        loader.loadImageFromUrl(cm.getTAKIM2_LOGO_KUCUK(), context, team2Logo);
        team2Name.setText(cm.getTAKIM2());
        team2Result.setText(cm.getSONUC2());
        matchSituation.setText(cm.getDK_DURUM());
		
		// PagerAdapter leaves adding the page to instantiateItem, so the view is added here. The
		// returned view is the key later handed to destroyItem.
		container.addView(vi);
		
		return vi;        
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
}
