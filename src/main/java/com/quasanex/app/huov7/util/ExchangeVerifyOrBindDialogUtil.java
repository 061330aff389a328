package com.quasanex.app.huov7.util;

import android.content.Context;

import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil;

/** Asks the user to verify their identity or bind a phone before a purchase: the same dialog as the coupon claims'. */
public class ExchangeVerifyOrBindDialogUtil {
    private static final ExchangeVerifyOrBindDialogUtil INSTANCE = new ExchangeVerifyOrBindDialogUtil();

    public static ExchangeVerifyOrBindDialogUtil getInstance() {
        return INSTANCE;
    }

    /** type: the kind of exchange asking (3 from the goods detail). */
    public void show(Context context, int type) {
        new TreasureVerifyOrBindDialogUtil().show(context);
    }
}
