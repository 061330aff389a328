/*
 * Shows the new-game list in a bare vertical RecyclerView built in code, with data fetched from
 * homepage/newGameAssist. The first onResume after each view creation triggers one load. Every
 * NewGameUpdateEvent on the default EventBus triggers another while the view exists, because
 * registration lasts from onCreateView to onDestroyView. Each successful response replaces the
 * adapter with a new one.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.adapter.NewGameAssistAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameAssistResultBean;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Home sub-page 0: the new games with their coupons, loaded when first shown and on NewGameUpdateEvent. */
public class NewGameAssistListFragment extends Fragment {
    private RecyclerView list;
    /**
     * Reset in onDestroyView, so a re-created view loads again on its next resume.
     */
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Paired with the unregister in onDestroyView, so events only arrive while list exists.
        EventBus.getDefault().register(this);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            load();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // With list nulled, a response that arrives after the view is gone skips the adapter
        // update.
        list = null;
        loaded = false;
        super.onDestroyView();
    }

    /**
     * MAIN delivery runs load on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameUpdateEvent(NewGameUpdateEvent event) {
        load();
    }

    private void load() {
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/newGameAssist"), AppApi.getCommonHttpParams("homepage/newGameAssist"),
                new HttpJsonCallBackDialog<NewGameAssistResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameAssistResultBean obj) {
                        // A response with no data list leaves the current adapter in place rather
                        // than clearing it.
                        if (list != null && obj.getData() != null) {
                            list.setAdapter(new NewGameAssistAdapter(obj.getData()));
                        }
                    }
                });
    }
}
