/*
 * Looks up the top bar, the menu list, the pager and the banner container by id in the given view
 * and assigns them to the activity's fields. findRequiredViewAsType reports the quoted field name
 * when a view is missing or of another type. unbind leaves the fields as they are.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rensavex.excel.view.HorizontalListView;

import excel.jdkoqdfg.my.R;

public class MobanActivity_ViewBinding implements Unbinder {
    public MobanActivity_ViewBinding(MobanActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", HorizontalListView.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", QMUIViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
