/*
 * Shows a single server row fed by game/serverList. The first onResume after each view creation
 * calls onRefresh, and every swipe calls it too. The reply's list is wrapped in one
 * FutureOpenServerBean that replaces the adapter's items. onDestroyView clears the binding and the
 * loaded flag, so a recreated view loads again and a reply that arrives after the view is gone
 * changes nothing.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.databinding.FragmentGameStartserverBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.FutureOpenServerProvider;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Tab 1: the server list from game/serverList, loaded when first shown, in the recommend page's
 * server row; the swipe reloads.
 */
public class GameCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /** The list's sub-tab; sub-tab 0 plays videos. */
    public static int selectedIndex = 0;

    private FragmentGameStartserverBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * True once a load has started for the current view. It keeps onResume from reloading every
     * time the fragment comes back.
     */
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameStartserverBinding.inflate(inflater, container, false);
        adapter = new MultiTypeAdapter();
        adapter.register(FutureOpenServerBean.class, new FutureOpenServerProvider());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            // The flag is set before the request, so another onResume while it is in flight starts
            // nothing new.
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        loaded = false;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The request parameters come from MainFragment.startServerParams(), so this list uses the
        // same query that method builds for the main page.
        RxVolleyUtil.request(AppApi.getUrl("game/serverList"), MainFragment.startServerParams(),
                new HttpJsonCallBackDialog<StartServerGameList>() {
                    @Override
                    public void onDataSuccess(StartServerGameList obj) {
                        // The reply can land after onDestroyView, when binding is null, and it is
                        // then dropped.
                        if (binding == null) {
                            return;
                        }
                        binding.swipeRefresh.setRefreshing(false);
                        // A reply without data or a list stops the spinner but keeps the rows
                        // already shown.
                        if (obj.getData() != null && obj.getData().getList() != null) {
                            FutureOpenServerBean servers = new FutureOpenServerBean();
                            servers.setGames(obj.getData().getList());
                            // The whole list is a single adapter item, so notifyDataSetChanged
                            // redraws that one row.
                            adapter.setItems(Collections.singletonList(servers));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String code) {
                        if (binding != null) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }
}
