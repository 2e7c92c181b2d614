/*
 * Keeps a position-to-fragment map beside FragmentStatePagerAdapter so callers can fetch the
 * fragment that is live at a position. getItem reads the map before asking the subclass's
 * createItem for a new fragment. instantiateItem records whatever fragment the superclass hands
 * back, including fragments it restored from saved state rather than created through getItem.
 * destroyItem drops the entry before the superclass removes the fragment.
 */
package com.lorneto.android.mynetapp.customviews;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A {@link FragmentStatePagerAdapter} that provides {@link #getFragmentAt(int)},
 * which can be used to get an existing fragment for a position.
 *
 */
public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter
{
  private SparseArray<Fragment> mPages;

  public CacheFragmentStatePagerAdapter(FragmentManager fm)
  {
    super(fm);
    mPages = new SparseArray<Fragment>();
  }

  @Override
  public Fragment getItem(int position)
  {
    // A cached fragment is reused, so createItem runs only for positions with no entry.
    Fragment fragment = mPages.get(position);
    if (fragment == null)
    {
      fragment = createItem(position);
      mPages.put(position, fragment);
    }

    return fragment;
  }

  public abstract Fragment createItem(int position);

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    Object retValue = super.instantiateItem(container, position);
    if ((retValue != null) && (retValue instanceof Fragment))
    {
      // Overwrites any entry from getItem with the instance the superclass actually attached.
      mPages.put(position, (Fragment) retValue);
    }

    return retValue;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    mPages.remove(position);
    super.destroyItem(container, position, object);
  }

  public Fragment getFragmentAt(int position)
  {
    // Gives null for a position never instantiated or already destroyed.
    return mPages.get(position);
  }

  public SparseArray<Fragment> getFragments()
  {
    // Hands out the live map, so changes made by a caller alter the cache itself.
    return mPages;
  }
}
