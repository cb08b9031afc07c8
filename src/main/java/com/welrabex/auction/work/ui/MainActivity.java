/*
 * Hosts a ViewPager of four fragment pages from MainFragmentAdapter above four text tabs. A tab
 * click only moves the pager with setCurrentItem; the page-change listener then recolours the
 * tabs, so swipes and clicks follow the same path. The explicit selectTab(0) colours the first tab
 * because ViewPager does not report the initial page to a listener.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.work.adapter.MainFragmentAdapter;

/**
 * Main screen: four pages (home, service, collection, mine) switched by the bottom tabs.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_pager)
    ViewPager pager;
    @BindView(R.id.main_tab_home)
    TextView tabHome;
    @BindView(R.id.main_tab_service)
    TextView tabService;
    @BindView(R.id.main_tab_collection)
    TextView tabCollection;
    @BindView(R.id.main_tab_mine)
    TextView tabMine;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        pager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    /**
     * The indices here must stay in step with the tabs array in selectTab: home 0, service 1,
     * collection 2, mine 3.
     */
    @OnClick({R.id.main_tab_home, R.id.main_tab_service, R.id.main_tab_collection, R.id.main_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_home:
                pager.setCurrentItem(0);
                break;
            case R.id.main_tab_service:
                pager.setCurrentItem(1);
                break;
            case R.id.main_tab_collection:
                pager.setCurrentItem(2);
                break;
            case R.id.main_tab_mine:
                pager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Colours the tab of the current page and greys the others.
     */
    private void selectTab(int position) {
        // Array order is the page index: position 2 colours tabCollection #007AFF and the other
        // three #999999, and a position outside 0 to 3 greys all four.
        TextView[] tabs = {tabHome, tabService, tabCollection, tabMine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#007AFF" : "#999999"));
        }
    }
}
