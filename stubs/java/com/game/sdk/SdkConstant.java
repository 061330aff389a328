// Stand-in for the game SDK's shared settings and flags, with the fields the app reads and writes.
package com.game.sdk;

import com.quasanex.app.huov7.model.VipInfo;
import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;

public class SdkConstant {
    public static VipInfo vipInfo;
    public static ExtentionMonthCardInfo monthlycardInfo;
}
