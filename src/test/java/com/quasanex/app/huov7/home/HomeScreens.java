/*
 * Shared helpers for the home tests. layout measures an activity's whole window at 1080x8000 so
 * long lists bind their rows. texts walks a view tree depth-first and collects the text of each
 * visible TextView in child order. game builds a NewGameAssistDataBean with two fixed coupons for
 * the adapter-level tests.
 */
package com.quasanex.app.huov7.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.model.NewGameAssistDataBean;
import com.quasanex.app.huov7.model.WelfareCouponBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screen reading for the home tests: lays the window out tall and collects its texts. */
final class HomeScreens {
    private HomeScreens() {
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 8000);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view cuts off its whole subtree, so no text inside a GONE or INVISIBLE parent
        // is collected, even where the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Recursion follows child index order, so the list order matches the on-screen order only
        // when layouts place children in that order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A game with one coupon to take and one sold out. */
    static NewGameAssistDataBean game(int id, String name) {
        WelfareCouponBean open = new WelfareCouponBean(11, 1, 30, 10, 5, "B11", "满50可用", false);
        WelfareCouponBean soldOut = new WelfareCouponBean(12, 1, 20, 0, 8, "B12", "满80可用", false);
        return new NewGameAssistDataBean(id, name, "", 12345, "8.6", 1700000000L,
                Arrays.asList("角色", "仙侠"), new ArrayList<>(Arrays.asList(open, soldOut)));
    }
}
