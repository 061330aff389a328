package com.quasanex.app.huov7.ui.fragment;

/** The time-limited gifts of one game (game/giftList type 2). */
public class TimeLimitGiftFragment extends CommonGiftFragment {
    public static TimeLimitGiftFragment newInstance(String gameId) {
        return withGameId(new TimeLimitGiftFragment(), gameId);
    }

    @Override
    protected int type() {
        return 2;
    }
}
