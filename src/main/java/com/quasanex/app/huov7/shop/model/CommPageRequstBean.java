package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/** Common request body; the callers send it with no fields set (e.g. user/isLogin). */
public class CommPageRequstBean extends BaseRequestBean {
}
