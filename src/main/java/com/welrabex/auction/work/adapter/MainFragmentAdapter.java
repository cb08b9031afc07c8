/*
 * Backs a four-page pager with fixed fragments: HomeFragment, ServiceFragment, CollectionFragment
 * and MineFragment at positions 0 to 3. Each fragment is built on its first request and cached in
 * a field. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, while
 * the others stay at most started.
 */
package com.welrabex.auction.work.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrabex.auction.work.ui.CollectionFragment;
import com.welrabex.auction.work.ui.HomeFragment;
import com.welrabex.auction.work.ui.MineFragment;
import com.welrabex.auction.work.ui.ServiceFragment;

public class MainFragmentAdapter extends FragmentPagerAdapter {

    private HomeFragment fragmentHome;
    private ServiceFragment fragmentService;
    private CollectionFragment fragmentCollection;
    private MineFragment fragmentMine;

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the page
     * yet; a page restored by the manager never passes through here, so its field may stay null.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                if (fragmentHome == null)
                    fragmentHome = HomeFragment.newInstance();
                return fragmentHome;

            case 1:
                if (fragmentService == null)
                    fragmentService = ServiceFragment.newInstance();
                return fragmentService;

            case 2:
                if (fragmentCollection == null)
                    fragmentCollection = CollectionFragment.newInstance();
                return fragmentCollection;

            case 3:
                if (fragmentMine == null)
                    fragmentMine = MineFragment.newInstance();
                return fragmentMine;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
