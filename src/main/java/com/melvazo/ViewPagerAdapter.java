/*
 * Supplies a two-page pager in which position 0 builds DisplayAttractionFragment1 and position 1
 * builds DisplayAttractionFragment2. getCount reports PAGE_COUNT, which keeps the requested
 * positions within 0 and 1.
 */
package com.melvazo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	 
    final int PAGE_COUNT = 2;
 


    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
 

    @Override
    public Fragment getItem(int position) {
    	
    	SherlockFragment fragmenttab = null;
 
        switch (position) {
 
        // First page
        case 0:
        	fragmenttab = new DisplayAttractionFragment1();
            break;
 
        // Second page
        case 1:
        	fragmenttab = new DisplayAttractionFragment2();
            break;
 
        }
        // Any position other than 0 or 1 falls through the switch and returns null.
        return fragmenttab;
    }
 

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
 
	
}
