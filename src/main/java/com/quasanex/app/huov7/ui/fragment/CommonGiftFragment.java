/*
 * Builds a ListView of gifts for the gameId held in its arguments. onCreateView posts gameId and
 * type() to game/giftList. On success it shows each returned row's name and content in a two-line
 * SimpleAdapter. Both callbacks end in found(), which posts a CommonGiftEvent only while type()
 * returns 1. An override of type() changes the listed gifts and stops the event. withGameId is
 * generic and package-visible, so it can attach the same argument to any Fragment type.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommonGiftEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/** The common gifts of one game (game/giftList type 1), a name and content per row; tells the welfare page whether there are any. */
public class CommonGiftFragment extends Fragment {
    public static CommonGiftFragment newInstance(String gameId) {
        return withGameId(new CommonGiftFragment(), gameId);
    }

    static <F extends Fragment> F withGameId(F fragment, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The gift type this page lists: 1 common, 2 time-limited. */
    protected int type() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(inflater.getContext());
        HttpParams params = AppApi.getCommonHttpParams("game/giftList");
        // getArguments() must hold a Bundle, so the fragment has to be made through newInstance or
        // withGameId; otherwise this line throws.
        params.put("gameId", getArguments().getString("gameId"));
        params.put("type", type());
        RxVolley.post(AppApi.getUrl("game/giftList"), params, new HttpCallbackDecode<List<Map<String, String>>>(getContext(), "") {
            @Override
            public void onDataSuccess(List<Map<String, String>> gifts) {
                // A null list leaves the ListView without an adapter. An empty list gets an
                // adapter with no rows, and both still report no gift.
                if (gifts != null) {
                    list.setAdapter(new SimpleAdapter(list.getContext(), gifts, android.R.layout.simple_list_item_2,
                            new String[]{"name", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
                }
                found(gifts != null && !gifts.isEmpty());
            }

            @Override
            public void onFailure(String code, String msg) {
                found(false);
            }
        });
        return list;
    }

    /**
     * The flag reaches EventBus only for type 1. For example, a type 1 page with three gifts posts
     * CommonGiftEvent(true), and a failed request posts CommonGiftEvent(false).
     */
    private void found(boolean hasGift) {
        if (type() == 1) {
            EventBus.getDefault().post(new CommonGiftEvent(hasGift));
        }
    }
}
