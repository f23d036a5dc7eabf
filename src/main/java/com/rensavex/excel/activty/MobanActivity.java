/*
 * Shows template categories as five swipeable pages with a horizontal menu above them, each page a
 * RecyclerViewFragment given one category id. Pager and menu stay in step both ways: a menu tap
 * moves the pager, and a page change highlights the menu item and scrolls the menu to it. start
 * opens the screen on a chosen page, which is applied after the pager's first layout.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rensavex.excel.adapter.MenuAdapter;
import com.rensavex.excel.base.TabFragment;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.fragment.RecyclerViewFragment;
import com.rensavex.excel.view.HorizontalListView;

import com.luck.picture.lib.tools.ScreenUtils;

import excel.jdkoqdfg.my.R;

import java.util.ArrayList;
import java.util.List;

public class MobanActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    HorizontalListView list1;
    @BindView(R.id.contentViewPager)
    QMUIViewPager mContentViewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private int initialIndex;

    /**
     * index is the zero-based page to show first, one of the five pages built in loadFragments.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MobanActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moban_ui;
    }

    @Override
    protected void initData() {
        topbar.setTitle("精选模版");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // A missing extra opens the first page.
        initialIndex = getIntent().getIntExtra("index", 0);
        loadFragments();
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void loadFragments() {
        // Entry i of ids feeds page i and must line up with entry i of menuTitles, since the pager
        // and the menu use the same position for a tab.
        String[] ids = new String[]{"46","49","47","48","56"};
        List<TabFragment> fragmentList = new ArrayList<>();
        RecyclerViewFragment fragment1 = new RecyclerViewFragment();
        fragment1.setCategory(ids[0]);
        RecyclerViewFragment fragment2 = new RecyclerViewFragment();
        fragment2.setCategory(ids[1]);
        RecyclerViewFragment fragment3 = new RecyclerViewFragment();
        fragment3.setCategory(ids[2]);
        RecyclerViewFragment fragment4 = new RecyclerViewFragment();
        fragment4.setCategory(ids[3]);
        RecyclerViewFragment fragment5 = new RecyclerViewFragment();
        fragment5.setCategory(ids[4]);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        mContentViewPager.setAdapter(new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList));
        // Posted so the jump happens after the pager has laid out; false skips the scroll
        // animation.
        mContentViewPager.post(new Runnable() {
            @Override
            public void run() {
                mContentViewPager.setCurrentItem(initialIndex, false);
            }
        });
        // The menu scrolls to this width times the page, so page 3 scrolls by 258 dp converted to
        // pixels.
        int listItemWidth = ScreenUtils.dip2px(MobanActivity.this, 86);
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                list1.setSelection(position);
                list1.scrollToX(listItemWidth * position);
                // The menu adapter is read from the field when this fires; it is assigned further
                // down in this method, before the posted jump can run.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        String[] menuTitles = new String[]{"人事行政", "财务运营", "销售采购", "教育党政", "医疗体系"
        };
        adapter = new MenuAdapter(this, menuTitles);
        list1.setAdapter(adapter);
        list1.setOnItemClickListener((adapterView, view, i, l) -> onListItemClick(adapterView, view, i, l));
    }

    private MenuAdapter adapter;

    private void onListItemClick(AdapterView adapterView, View view, int i, long l) {
        mContentViewPager.setCurrentItem(i);
    }

    /**
     * Serves a fixed list of fragments, built in advance, by position; the page count is the list
     * size.
     */
    private class FragmentPagerListAdapter extends FragmentPagerAdapter {

        private List<TabFragment> pages;

        public FragmentPagerListAdapter(FragmentManager fm, List<TabFragment> fragments) {
            super(fm);
            this.pages = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
