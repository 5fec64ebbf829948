/*
 * Shows the driver's orders in a pager of three OrderListFragment tabs, where page p lists status
 * p+1. The toolbar edit button flips the whole screen between today and all. The choice lives in
 * the intent extra Constant.LAUNCH_TAG, read back by getLaunchTag with today as the default, so it
 * survives recreation. A flip rewrites that extra, then passes the new tag to the presenter and to
 * each fragment the pager has instantiated.
 */
package com.telbetra.hct_driver.ui.orderList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.ui.orderList.fragment.OrderListFragment;

import nucleus.factory.RequiresPresenter;

/**
 * Orders of today or of all days, one tab per order status (1, 2, 3). The toolbar edit button
 * switches between today and all.
 */
@RequiresPresenter(ActOrderListPresenter.class)
public class ActOrderLsitActivity extends BaseActivity<ActOrderListPresenter> {

    public enum LaunchTag {
        today,
        all
    }

    /**
     * Its length sets the tab count, the fragment array size and the offscreen limit.
     */
    private static final int[] TAB_TITLES = {R.string.status_1, R.string.status_2, R.string.status_3};

    @BindView(R.id.toolbar_edit)
    TextView toolbar_edit;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mSmartTabLayout;

    /**
     * A slot stays null until the pager instantiates that page, and onClickEdit skips null slots.
     */
    private final OrderListFragment[] fragments = new OrderListFragment[TAB_TITLES.length];

    @Override
    protected int getLayoutResId() {
        return R.layout.act_orderlist_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(getLaunchTag() == LaunchTag.today ? R.string.today_order : R.string.all_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar_edit is used right after super.onCreate, so the views must be bound by then.
        toolbar_edit.setVisibility(View.VISIBLE);
        showLaunchTag();

        // With 3 tabs the limit is 2, so from any tab the other two are kept.
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length - 1); // every list stays alive and reloads on a switch
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives status 1, 1 gives 2, and 2 gives 3. The today flag is read only
                // when the fragment is made; later flips reach it through switchLaunchTag.
                return OrderListFragment.newInstance(position + 1, getLaunchTag() == LaunchTag.today);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Also hands back fragments the manager restored.
                fragments[position] = (OrderListFragment) super.instantiateItem(container, position);
                return fragments[position];
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        // Follows setAdapter, because the tab strip builds its tabs from the pager's adapter
        // titles.
        mSmartTabLayout.setViewPager(mViewPager);
    }

    /**
     * 今日/全部 切换
     */
    @OnClick(R.id.toolbar_edit)
    public void onClickEdit() {
        LaunchTag tag = getLaunchTag() == LaunchTag.today ? LaunchTag.all : LaunchTag.today;
        // Kept in the intent so a recreated screen keeps the choice.
        getIntent().putExtra(Constant.LAUNCH_TAG, tag);
        showLaunchTag();
        getPresenter().switchLaunchTag(tag);
        // A fragment not yet instantiated has a null slot and is skipped; when getItem later makes
        // it, it reads the new tag from the intent.
        for (OrderListFragment fragment : fragments) {
            if (fragment != null) {
                fragment.switchLaunchTag(tag);
            }
        }
    }

    public LaunchTag getLaunchTag() {
        // A missing extra falls back to today, for example with an intent built without
        // getCallingIntent.
        LaunchTag tag = (LaunchTag) getIntent().getSerializableExtra(Constant.LAUNCH_TAG);
        return tag == null ? LaunchTag.today : tag;
    }

    /**
     * Title names the shown orders; the edit button names the other choice.
     */
    private void showLaunchTag() {
        // toolbarTitleView comes from BaseActivity and may be null, so the title is set only when
        // it exists.
        if (toolbarTitleView != null) {
            toolbarTitleView.setText(getTitleName());
        }
        toolbar_edit.setText(getLaunchTag() == LaunchTag.today ? R.string.switch_all : R.string.switch_today);
    }

    public static Intent getCallingIntentToToday(Context context) {
        return getCallingIntent(context, LaunchTag.today);
    }

    public static Intent getCallingIntentToAll(Context context) {
        return getCallingIntent(context, LaunchTag.all);
    }

    private static Intent getCallingIntent(Context context, LaunchTag tag) {
        Intent intent = new Intent(context, ActOrderLsitActivity.class);
        intent.putExtra(Constant.LAUNCH_TAG, tag);
        return intent;
    }
}
