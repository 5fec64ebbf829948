/*
 * Shows one status's orders, today's or all, as a paged list that reloads from page 0 and grows a
 * page at a time. The status and the today flag live in the fragment's arguments, and each load
 * reads them afresh, so switchLaunchTag only has to rewrite the flag and reload. Loads go through
 * the presenter's actionLoad; onLoadOrders and onLoadError take the outcome, end both spinners and
 * clear the loading flag. A pull on either refresh layout, the retry button, a today/all switch
 * and a bus event all lead to a reload of page 0, while scrolling to the bottom asks for the next
 * page.
 */
package com.telbetra.hct_driver.ui.orderList.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kennyc.view.MultiStateView;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.OrderEntity;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.adapter.OrderListItemView;
import com.telbetra.hct_driver.common.base.BaseSupportFragment;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.module.EventObj.EventSwitchDateType;
import com.telbetra.hct_driver.ui.orderList.ActOrderLsitActivity;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

/**
 * The orders of one status (1 待确认, 2 待完成, 3 已完成), today's or all. Pull to refresh, more
 * pages on scrolling to the end, empty and error views.
 */
@RequiresPresenter(FraOrderListPresenter.class)
public class OrderListFragment extends BaseSupportFragment<FraOrderListPresenter> {
    /**
     * Keys into the fragment arguments; Android keeps the arguments when it recreates the
     * fragment, so the list comes back with the same status and flag.
     */
    private static final String ARG_ORDER_STATUS = "order_status";
    private static final String ARG_IS_TODAY = "is_today";

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshView;
    @BindView(R.id.empty_refresh)
    MaterialRefreshLayout empty_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView orderListView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Rows handed to the adapter in onViewCreated; onLoadOrders clears them for page 0 and appends
     * to them for later pages.
     */
    private final List<OrderEntity> orders = new ArrayList<>();
    private RecyclerMultiAdapter adapter;
    /**
     * Last page number delivered to onLoadOrders; a scroll to the bottom asks for the one after
     * it.
     */
    private int pageIndex;
    /**
     * True only while the last delivered page was full.
     */
    private boolean hasMore;
    /**
     * Set by load and cleared by finishLoad, so scrolling does not send a second request while one
     * is running.
     */
    private boolean loading;

    public static OrderListFragment newInstance(int orderStatus, boolean isToday) {
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_STATUS, orderStatus);
        args.putBoolean(ARG_IS_TODAY, isToday);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fra_orderlist_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory is wrapped before Nucleus makes the presenter, so it is injected first.
        final PresenterFactory<FraOrderListPresenter> superPresenterFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<FraOrderListPresenter>() {
            @Override
            public FraOrderListPresenter createPresenter() {
                FraOrderListPresenter presenter = superPresenterFactory.createPresenter();
                // Injection happens before the presenter is returned, so its API dependencies are
                // set before the fragment gets it.
                App.getInstance().getApiComponent().inject(presenter);
                return presenter;
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onSwitchDate only runs while the
        // views exist.
        BusProvider.getInstance().register(this);

        orderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = SmartAdapter.empty()
                .map(OrderEntity.class, OrderListItemView.class)
                .listener(new ViewEventListener<OrderEntity>() {
                    @Override
                    public void onViewEvent(int actionId, OrderEntity item, int position, View view) {
                        // Only a plain click on an order that has a driver order opens its detail;
                        // other actions, and orders without a driver order, do nothing.
                        if (actionId == ClickType.CLICK_TYPE_NORMAL_CLICKED && item.getDriverOrder() != null) {
                            App.getInstance().getAppComponent().navigator().navigateToOrderDetail(getActivity(),
                                    item.getDriverOrder().getId(), LaunchType.LAUNCH_TYPE_FROM_NOMEL);
                        }
                    }
                })
                .into(orderListView);
        adapter.setItems(orders);
        orderListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is requested only when scrolling down, the last page was full, no
                // load is running and the list cannot scroll further down. For example, after a
                // full page 2 has arrived, reaching the bottom calls load(3).
                if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    load(pageIndex + 1);
                }
            }
        });

        // One listener serves both layouts, so pulling on the empty view also reloads page 0.
        MaterialRefreshListener listener = new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                load(0);
            }
        };
        refreshView.setMaterialRefreshListener(listener);
        empty_refresh.setMaterialRefreshListener(listener);
        // The first page is requested through this auto refresh, the same way reload does it.
        refreshView.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    private void load(int page) {
        // The flag is set first, so a scroll event that arrives before the reply does not ask
        // again.
        loading = true;
        // The arguments are read on each call, so a flag changed by switchLaunchTag applies to the
        // next load.
        getPresenter().actionLoad(getArguments().getBoolean(ARG_IS_TODAY), getArguments().getInt(ARG_ORDER_STATUS), page);
    }

    /**
     * Loads page 0 again, showing the list's spinner.
     */
    public void reload() {
        // Until refreshView is set, the call is dropped, since there is no view to refresh.
        if (refreshView != null) {
            // Switching back to the content state makes the pull spinner visible even when the
            // error or empty view was showing.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            refreshView.autoRefresh();
        }
    }

    @OnClick(R.id.retry)
    public void retry() {
        reload();
    }

    /**
     * Today / all changed: keeps the choice in the arguments and reloads.
     */
    public void switchLaunchTag(ActOrderLsitActivity.LaunchTag tag) {
        // Any tag other than today means all orders.
        getArguments().putBoolean(ARG_IS_TODAY, tag == ActOrderLsitActivity.LaunchTag.today);
        reload();
    }

    /**
     * An order changed state (e.g. confirmed or completed in its detail).
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(EventSwitchDateType.TAG)})
    public void onSwitchDate(EventSwitchDateType event) {
        reload();
    }

    /**
     * Page 0 replaces the rows, later pages are appended; an empty list shows the empty view.
     */
    public void onLoadOrders(List<OrderEntity> list, int page) {
        // Both spinners and the loading flag end before the rows change.
        finishLoad();
        if (page == 0) {
            orders.clear();
        }
        if (list != null) {
            orders.addAll(list);
        }
        pageIndex = page;
        // A page with at least Constant.Page_size items lets scrolling ask for more; a shorter,
        // empty or null page stops it until the next page 0.
        hasMore = list != null && list.size() >= Constant.Page_size;
        adapter.notifyDataSetChanged();
        // The empty state depends on all rows, not on this page, so an empty page 3 keeps the
        // earlier rows on screen.
        multiStateView.setViewState(orders.isEmpty() ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * A failed first page shows the error view (its retry loads again); a failed later page keeps
     * the rows.
     */
    public void onLoadError(int page) {
        // A failed later page leaves pageIndex and hasMore as they were, so the next scroll to the
        // bottom asks for the same page again.
        finishLoad();
        if (page == 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Both layouts are finished because a load may have started from either one.
     */
    private void finishLoad() {
        loading = false;
        refreshView.finishRefresh();
        empty_refresh.finishRefresh();
    }
}
